package app.ui;

import androidx.fragment.app.FragmentActivity;

import app.ui.callback.ResultCallback;

/**
 * Passes the activity, finish flag and callback through to showPermissionRationale together with
 * the result it receives.
 */
public final class ActivityActionCallback implements f.e.b.a.d.b {

	public final FragmentActivity activity;
	public final boolean finishAfter;
	public final ResultCallback callback;

	public ActivityActionCallback(final FragmentActivity activity,
		final boolean finishAfter, final ResultCallback callback) {
		this.activity = activity;
		this.finishAfter = finishAfter;
		this.callback = callback;
	}

	@Override
	public final void a(final f.e.b.a.b permissionResult) {
		AppHelpers.showPermissionRationale(this.activity,
			this.finishAfter, permissionResult, this.callback);
	}

}
