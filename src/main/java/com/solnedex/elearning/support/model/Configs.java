/*
 * Holds the server's configuration reply as strings, each one bound by Gson to the snake_case JSON
 * key in its @SerializedName.
 */
package com.solnedex.elearning.support.model;

import com.google.gson.annotations.SerializedName;

public class Configs {

    @SerializedName("about_us")
    public String aboutUs;
    @SerializedName("contact_us")
    public String contactUs;
    @SerializedName("privacy_link")
    public String privacyLink;
    @SerializedName("terms_and_conditions")
    public String terms;
    @SerializedName("web_site")
    public String webSite;
    @SerializedName("subscription_request")
    public String subscriptionRequest;
}
