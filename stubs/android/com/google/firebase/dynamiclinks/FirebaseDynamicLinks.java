package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Dynamic Links (a hosted Google service that nothing here reaches): no
 * intent carries a dynamic link, so the lookup succeeds with none and the caller's own fallback to
 * the intent data runs.
 */
public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return new Task<>(null, null);
    }
}
