package com.rocky.moreapps;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the maker's cross-promotion library (ad service, not rebuilt here): it would follow
 * the activity while an ad shows; the stand-in shows none.
 */
public class MoreAppsLifecycleObserver {
    public final Activity activity;
    public final LifecycleOwner owner;
    public final Object appType;
    public final f.h.a.p callback;

    public MoreAppsLifecycleObserver(Activity activity, LifecycleOwner owner, Object appType, f.h.a.p callback) {
        this.activity = activity;
        this.owner = owner;
        this.appType = appType;
        this.callback = callback;
    }
}
