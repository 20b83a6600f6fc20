/*
 * Declares the remote API as a Retrofit interface in which each method maps one HTTP endpoint to
 * an RxJava Observable that emits the response parsed into a GeneralModel wrapper around a typed
 * payload. Every POST method is form-encoded and sends its HashMap as the form fields, so the
 * caller chooses the field names and values. Relative paths resolve against the base URL of the
 * Retrofit instance, while the two GET methods use full URLs that bypass it. A request is only
 * sent when its Observable is subscribed.
 */
package com.solnedex.elearning.support.retrofit.network;

import com.solnedex.elearning.support.model.Configs;
import com.solnedex.elearning.support.model.GeneralModel;
import com.solnedex.elearning.support.model.Lesson;
import com.solnedex.elearning.support.model.OfflineContainer;
import com.solnedex.elearning.support.model.OrderDetail;
import com.solnedex.elearning.support.model.SavePaymentModel;
import com.solnedex.elearning.support.model.VideoContainer;
import com.solnedex.elearning.support.model.chpater.Chapter;
import com.solnedex.elearning.support.model.result.Result;
import com.solnedex.elearning.support.model.standard.Standard;
import com.solnedex.elearning.support.model.subject.Subject;
import com.solnedex.elearning.support.model.subscription.Subscription;
import com.solnedex.elearning.support.model.test.Test;
import com.solnedex.elearning.support.model.user.User;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface WebserviceBuilder {

    /**
     * Plain constants naming the remote operations; their spelling is not tied to any request
     * path, for example resetPassword pairs with the reset_password path, which is sent by
     * updatePassword.
     */
    enum ApiEndpoint {
        login, forgotPassword, signup, resetPassword,
        changePassword, addFCMToken, updateProfile,

        standards, subjects, chapters, lessons, mcqDetails, saveResult, offlineData, results,
        saveResults, demoVideos, subscriptions, generatePaytmOrder, savePayment, config,
    }

    /**
     * A full URL in the annotation makes this request ignore the Retrofit base URL; the payload is
     * a single Boolean inside the wrapper.
     */
    @GET("https://mock-api.example/status")
    Observable<GeneralModel<Boolean>> check();

    /**
     * Also a full URL rather than a base-relative path, so changing the base URL does not move
     * this request.
     */
    @GET("https://portal.example/admin/configuration")
    Observable<GeneralModel<Configs>> getConfig();

    @POST("login")
    @FormUrlEncoded
    Observable<GeneralModel<User>> login(@FieldMap HashMap<String, String> credentials);

    @POST("forgot_password")
    @FormUrlEncoded
    Observable<GeneralModel> forgotPassword(@FieldMap HashMap<String, String> credentials);

    @POST("register")
    @FormUrlEncoded
    Observable<GeneralModel<User>> signUp(@FieldMap HashMap<String, String> credentials);

    /**
     * Posts to reset_password even though the method is named updatePassword.
     */
    @POST("reset_password")
    @FormUrlEncoded
    Observable<GeneralModel> updatePassword(@FieldMap HashMap<String, String> credentials);

    @POST("change_password")
    @FormUrlEncoded
    Observable<GeneralModel> changePassword(@FieldMap HashMap<String, String> credentials);

    @POST("update_fcm_token")
    @FormUrlEncoded
    Observable<GeneralModel> addFCMToken(@FieldMap HashMap<String, String> credentials);

    @POST("update_profile")
    @FormUrlEncoded
    Observable<GeneralModel<User>> updateProfile(@FieldMap HashMap<String, String> credentials);

    @POST("standards")
    @FormUrlEncoded
    Observable<GeneralModel<ArrayList<Standard>>> standards(@FieldMap HashMap<String, String> credentials);

    @POST("subjects")
    @FormUrlEncoded
    Observable<GeneralModel<ArrayList<Subject>>> subjects(@FieldMap HashMap<String, String> params);

    @POST("chapters")
    @FormUrlEncoded
    Observable<GeneralModel<ArrayList<Chapter>>> chapters(@FieldMap HashMap<String, String> params);

    /**
     * Unlike the neighbouring list endpoints, lessons yields one Lesson object rather than a list.
     */
    @POST("lessons")
    @FormUrlEncoded
    Observable<GeneralModel<Lesson>> lessons(@FieldMap HashMap<String, String> params);

    @POST("mcq_detail")
    @FormUrlEncoded
    Observable<GeneralModel<Test>> mcqDetails(@FieldMap HashMap<String, String> params);

    @POST("save_result")
    @FormUrlEncoded
    Observable<GeneralModel> saveResult(@FieldMap HashMap<String, String> params);

    /**
     * Plural path beside save_result above; both return the untyped wrapper.
     */
    @POST("save_results")
    @FormUrlEncoded
    Observable<GeneralModel> saveResults(@FieldMap HashMap<String, String> params);

    @POST("get_offline_data")
    @FormUrlEncoded
    Observable<GeneralModel<OfflineContainer>> offlineData(@FieldMap HashMap<String, String> params);

    @POST("get_results")
    @FormUrlEncoded
    Observable<GeneralModel<ArrayList<Result>>> results(@FieldMap HashMap<String, String> params);

    @POST("demo_videos")
    @FormUrlEncoded
    Observable<GeneralModel<ArrayList<VideoContainer>>> demoVideos(@FieldMap HashMap<String, String> params);

    /**
     * The get_payment path is the one that returns the Subscription list.
     */
    @POST("get_payment")
    @FormUrlEncoded
    Observable<GeneralModel<ArrayList<Subscription>>> subscriptions(@FieldMap HashMap<String, String> params);

    /**
     * The start_transaction path returns an OrderDetail for the new order.
     */
    @POST("start_transaction")
    @FormUrlEncoded
    Observable<GeneralModel<OrderDetail>> generatePaytmOrder(@FieldMap HashMap<String, String> params);

    @POST("save_payment")
    @FormUrlEncoded
    Observable<GeneralModel<SavePaymentModel>> savePayment(@FieldMap HashMap<String, String> params);
}
