/*
 * Opens BannerActivity only when two conditions hold: a 3-second delay has run, and permission
 * consent was given now or on an earlier launch (kept under INITIAL_PERMISSIONS in
 * PreferenceStore). initData compares the value m_2.a returns for this launch count with NONE. On
 * NONE the delay starts at once; otherwise waitingForAd is set and the callback is passed on, so
 * the delay starts later. The delay callback and the consent button both end in proceedIfReady.
 * proceedIfReady checks delayElapsed, finished and waitingForAd, then either navigates or shows
 * the consent dialog.
 */
package com.solnedex.elearning.modules.other;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rocky.moreapps.MoreAppsLifecycleObserver;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.base.CoreActivity;

import app.ui.AppHelpers;
import f.h.a.c0.c_2;
import f.h.a.g_2;
import f.h.a.m_2;
import f.h.a.p;
import app.ui.PreferenceStore;

public class SplashActivity extends CoreActivity<SplashActivity> {

    public boolean delayElapsed;
    public boolean permissionsAccepted = false;
    public boolean permissionDialogShown = false;
    public boolean waitingForAd;
    public boolean finished;

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        p callback = new p() {
            @Override
            public void a() {
                // waitingForAd is cleared before the delay is posted, so the proceedIfReady that
                // follows the delay is not blocked by it.
                waitingForAd = false;
                // The 3000 ms count starts when a() runs, not when the screen opens. The posted
                // call still fires after the screen is gone, and only the finished flag stops it.
                new Handler().postDelayed(
                        SplashActivity.this::onDelayElapsed,
                        3000L
                );
            }
        };

        // Check for MoreApps live ad.
        m_2.a appType = m_2.a(
                this,
                AppHelpers.countLaunch(this, c_2.b(this))
        );

        if (appType == m_2.a.NONE) {
            // With nothing to wait for, the delay starts right away.
            callback.a();
        } else {
            // Register MoreApps lifecycle observer to track activity ordering.
            MoreAppsLifecycleObserver observer = new MoreAppsLifecycleObserver(
                    this, this, appType, callback
            );
            // Set before handing off, so any proceedIfReady call made before the callback runs
            // does nothing.
            waitingForAd = true;
            m_2.e(this, new g_2(observer, callback));
        }

    }

    @Override
    public void setTaskRunning(boolean running) {

    }

    @Override
    public LinearLayout getContentLayout() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setupActivity(this, R.layout.activity_splash);
    }

    @Override
    public void onDestroy() {
        // A delay still running when the user leaves opens nothing.
        finished = true;
        super.onDestroy();
    }

    public void onDelayElapsed() {
        delayElapsed = true;
        proceedIfReady();
    }

    public void onPermissionAccepted(DialogInterface dialogInterface, int optionId) {
        // The in-memory flag serves this run, and the stored value lets later launches skip the
        // dialog.
        permissionsAccepted = true;
        PreferenceStore.getInstance().putValue(
                false,
                "INITIAL_PERMISSIONS",
                true
        );
        proceedIfReady();
    }

    public void proceedIfReady() {
        // Both callers can land here in either order; the call that finds every flag satisfied is
        // the one that moves on.
        if (delayElapsed && !finished && !waitingForAd) {
            boolean initialPermissions = PreferenceStore.getInstance().getValue(
                    false,
                    "INITIAL_PERMISSIONS",
                    false
            );
            if (permissionsAccepted || initialPermissions) {
                // finished is set before navigating, so a later call (the other trigger, or one
                // after onDestroy) cannot open a second banner.
                finished = true;
                startActivity(new Intent(this, BannerActivity.class).putExtras(Bundle.EMPTY));
                finish();

            } else if (!permissionDialogShown) {
                // Prompt for permissions.
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                dialogBuilder.setTitle(R.string.initial_permission_dialog_title);
                // API 23 (M) and above get their own message text.
                dialogBuilder.setMessage(
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                ? R.string.initial_permission_dialog_message_23
                                : R.string.initial_permission_dialog_message
                );
                dialogBuilder.setPositiveButton(R.string.initial_permission_dialog_positive, this::onPermissionAccepted);
                // Declining closes the splash without opening anything.
                dialogBuilder.setNegativeButton(R.string.initial_permission_dialog_negative, (d, i) -> finish());

                // Back and outside taps cannot close it, so the user must pick one of the two
                // buttons.
                dialogBuilder.setCancelable(false);
                dialogBuilder.setOnDismissListener(dialog -> {
                    dialog.dismiss();
                    permissionDialogShown = false;
                });
                dialogBuilder.show();
                // Marked after show(), and cleared again by the dismiss listener above.
                permissionDialogShown = true;
            }
        }
    }
}
