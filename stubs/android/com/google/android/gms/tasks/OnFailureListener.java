package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services tasks (not served from Maven Central): failure callback.
 */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
