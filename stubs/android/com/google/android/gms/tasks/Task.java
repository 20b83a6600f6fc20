package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * Stand-in for Google Play services tasks (not served from Maven Central): an already finished
 * task that hands its result or its error to the listeners added to it.
 */
public class Task<T> {
    private final T result;
    private final Exception error;

    public Task(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        // The listener runs at once inside this call, unlike Play services, which calls it later
        // on the main thread.
        if (error == null) listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (error != null) listener.onFailure(error);
        return this;
    }
}
