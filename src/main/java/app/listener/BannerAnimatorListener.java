package app.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solnedex.elearning.modules.other.BannerActivity;

import app.ui.AppUtils;

/**
 * When the banner's progress ends, naturally or through skip, the banner moves on to the
 * dashboard.
 */
public final class BannerAnimatorListener extends AnimatorListenerAdapter {
	public final BannerActivity activity;

	public BannerAnimatorListener(BannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// onAnimationEnd also runs after a cancel. If the banner is already finishing, the
		// dashboard is not opened a second time.
		if (!activity.isFinishing()) {
			AppUtils.openDashboard(activity);
			activity.finish();
		}
	}
}
