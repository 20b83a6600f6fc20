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

import j.a.d_2;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit service for the backend. Relative paths resolve against the client's base URL, and
 * every POST sends its map as form fields.
 */
public interface WebserviceBuilder {

    /**
     * Names for each call, kept apart from the paths. Two names don't match their path:
     * resetPassword maps to reset_password and subscriptions to get_payment.
     */
    enum ApiEndpoint {
        login, forgotPassword, signup, resetPassword,
        changePassword, addFCMToken, updateProfile,

        standards, subjects, chapters, lessons, mcqDetails, saveResult, offlineData, results,
        saveResults, demoVideos, subscriptions, generatePaytmOrder, savePayment, config,
    }

    /**
     * An absolute URL skips the base URL, so this status check hits its own host.
     */
    @GET("https://mock-api.example/status")
    d_2<GeneralModel<Boolean>> check();

    /**
     * Also absolute, so configuration loads from its own host whatever the base URL is.
     */
    @GET("https://portal.example/admin/configuration")
    d_2<GeneralModel<Configs>> getConfig();

    @POST("login")
    @FormUrlEncoded
    d_2<GeneralModel<User>> login(@FieldMap HashMap<String, String> credentials);

    @POST("forgot_password")
    @FormUrlEncoded
    d_2<GeneralModel> forgotPassword(@FieldMap HashMap<String, String> credentials);

    @POST("register")
    @FormUrlEncoded
    d_2<GeneralModel<User>> signUp(@FieldMap HashMap<String, String> credentials);

    @POST("reset_password")
    @FormUrlEncoded
    d_2<GeneralModel> updatePassword(@FieldMap HashMap<String, String> credentials);

    @POST("change_password")
    @FormUrlEncoded
    d_2<GeneralModel> changePassword(@FieldMap HashMap<String, String> credentials);

    @POST("update_fcm_token")
    @FormUrlEncoded
    d_2<GeneralModel> addFCMToken(@FieldMap HashMap<String, String> credentials);

    @POST("update_profile")
    @FormUrlEncoded
    d_2<GeneralModel<User>> updateProfile(@FieldMap HashMap<String, String> credentials);

    @POST("standards")
    @FormUrlEncoded
    d_2<GeneralModel<ArrayList<Standard>>> standards(@FieldMap HashMap<String, String> credentials);

    @POST("subjects")
    @FormUrlEncoded
    d_2<GeneralModel<ArrayList<Subject>>> subjects(@FieldMap HashMap<String, String> params);

    @POST("chapters")
    @FormUrlEncoded
    d_2<GeneralModel<ArrayList<Chapter>>> chapters(@FieldMap HashMap<String, String> params);

    @POST("lessons")
    @FormUrlEncoded
    d_2<GeneralModel<Lesson>> lessons(@FieldMap HashMap<String, String> params);

    @POST("mcq_detail")
    @FormUrlEncoded
    d_2<GeneralModel<Test>> mcqDetails(@FieldMap HashMap<String, String> params);

    /**
     * save_result and save_results are distinct endpoints; keep the singular and plural forms
     * apart.
     */
    @POST("save_result")
    @FormUrlEncoded
    d_2<GeneralModel> saveResult(@FieldMap HashMap<String, String> params);

    @POST("save_results")
    @FormUrlEncoded
    d_2<GeneralModel> saveResults(@FieldMap HashMap<String, String> params);

    @POST("get_offline_data")
    @FormUrlEncoded
    d_2<GeneralModel<OfflineContainer>> offlineData(@FieldMap HashMap<String, String> params);

    @POST("get_results")
    @FormUrlEncoded
    d_2<GeneralModel<ArrayList<Result>>> results(@FieldMap HashMap<String, String> params);

    @POST("demo_videos")
    @FormUrlEncoded
    d_2<GeneralModel<ArrayList<VideoContainer>>> demoVideos(@FieldMap HashMap<String, String> params);

    @POST("get_payment")
    @FormUrlEncoded
    d_2<GeneralModel<ArrayList<Subscription>>> subscriptions(@FieldMap HashMap<String, String> params);

    /**
     * The reply carries the order details needed to start the payment step.
     */
    @POST("start_transaction")
    @FormUrlEncoded
    d_2<GeneralModel<OrderDetail>> generatePaytmOrder(@FieldMap HashMap<String, String> params);

    @POST("save_payment")
    @FormUrlEncoded
    d_2<GeneralModel<SavePaymentModel>> savePayment(@FieldMap HashMap<String, String> params);
}
