package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for Firebase Analytics (a hosted Google service that nothing here reaches): it keeps
 * the user id and sends nothing.
 */
public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
    }
}
