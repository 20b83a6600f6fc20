/*
 * Holds the current user's profile as public fields named for Gson, from identity and contact
 * details to banner URLs, the push token and student group data. UserDataUtil stores one instance
 * in the user table.
 */
package com.solnedex.elearning.support.model.user;

import com.google.gson.annotations.SerializedName;

public class User {
    /**
     * A value of 0 means no user: isLoggedIn compares this id with 0, and a blank User keeps that
     * default.
     */
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("api_token")
    public String apiToken;

    @SerializedName("phone")
    public String phone;

    @SerializedName("email")
    public String email;

    @SerializedName("password")
    public String password;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("mobile_banner_url")
    public String mobileBannerUrl;

    @SerializedName("tv_banner_url")
    public String tvBannerUrl;

    /**
     * Changed by UserDataUtil.setFCMToken, which saves the whole user again with only this field
     * replaced.
     */
    @SerializedName("fcm_token")
    public String fcmToken;

    @SerializedName("address")
    public String address;

    @SerializedName("parent_name")
    public String parentName;

    @SerializedName("parent_phone")
    public String parentPhone;

    @SerializedName("student_group_id")
    public String studentGroupId;

    @SerializedName("student_group_name")
    public String studentGroupName;

    @SerializedName("school")
    public String school;

}
