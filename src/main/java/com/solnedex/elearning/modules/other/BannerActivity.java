/*
 * Shows a full-screen banner for ten seconds while a horizontal progress bar fills. initData picks
 * the image: the signed-in user's tablet or mobile banner URL, or a fixed URL when nobody is
 * signed in. One ValueAnimator drives the bar and carries a BannerAnimatorListener built with this
 * activity. The skip button ends that animator early, and onDestroy strips its listeners before
 * cancelling it.
 */
package com.solnedex.elearning.modules.other;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.user.UserDataUtil;

import app.ui.AppHelpers;
import app.listener.BannerAnimatorListener;

public class BannerActivity extends CoreActivity<BannerActivity> {

    public AppCompatImageView bannerImage;
    public ProgressBar progressBar2;
    public MaterialButton skipButton;
    public ValueAnimator progressAnimator;

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        bannerImage = findViewById(R.id.img_banner);
        progressBar2 = findViewById(R.id.progress_horizontal);
        skipButton = findViewById(R.id.btn_skip);

        // Load banner.
        AppHelpers.loadImage(bannerImage,
                UserDataUtil.isLoggedIn()
                        ? AppHelpers.isTablet(this)
                        ? UserDataUtil.getUser().tvBannerUrl
                        : UserDataUtil.getUser().mobileBannerUrl
                        : "https://media-host.example/admin/public/uploads/banner/banner.png",
                0, false, false
        );

        // Setup and start progress animator.
        progressAnimator = ValueAnimator.ofInt(0, 10000);
        progressAnimator.setDuration(10000L);
        progressAnimator.addUpdateListener(animation -> progressBar2.setProgress((int) animation.getAnimatedValue()));
        // The listener receives this activity, so whatever it does when the animation finishes
        // acts on this screen.
        progressAnimator.addListener(new BannerAnimatorListener(this));
        progressAnimator.start();

    }

    @Override
    public void setTaskRunning(boolean running) {
        if (running) {
            // end() jumps straight to 10000 and notifies listeners as a finished run would, so
            // skipping behaves like waiting out the timer.
            skipButton.setOnClickListener(skip -> progressAnimator.end());
        } else {
            // With the listener removed, taps do nothing while the screen is not running.
            skipButton.setOnClickListener(null);
        }
    }

    @Override
    public void onDestroy() {
        // The animator stops with the screen, without its end listener, so a closed banner opens
        // nothing later.
        progressAnimator.removeAllListeners();
        // Animator.cancel() also delivers an end callback to listeners still attached, so they
        // must be removed first.
        progressAnimator.cancel();
        super.onDestroy();
    }

    @Override
    public LinearLayout getContentLayout() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is hidden before the base class builds the layout.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setupActivity(this, R.layout.activity_banner);
    }
}
