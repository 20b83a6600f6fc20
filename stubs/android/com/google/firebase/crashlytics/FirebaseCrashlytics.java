package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (a hosted Google service that nothing here reaches): reports
 * go to the Android log, and collection can be switched off.
 */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled = true;
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.w("Crashlytics", "non-fatal (user " + userId + ")", throwable);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Kept in memory only, unlike Crashlytics, which keeps this setting across app restarts.
        collectionEnabled = enabled;
    }
}
