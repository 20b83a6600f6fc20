package app.ui;

import androidx.fragment.app.FragmentActivity;

import f.e.b.a.d.c_2;

import app.ui.callback.ResultCallback;

/**
 * On completion, either hands off to showPermissionRationale or returns the result straight to
 * the callback.
 */
public final class ConditionalCompletionCallback implements c_2 {

	public final boolean retryOnError;
	public final FragmentActivity activity;
	public final boolean finishAfter;
	public final ResultCallback callback;

	public ConditionalCompletionCallback(final boolean retryOnError,
		final FragmentActivity activity, final boolean finishAfter, final ResultCallback callback) {
		this.retryOnError = retryOnError;
		this.activity = activity;
		this.finishAfter = finishAfter;
		this.callback = callback;
	}

	@Override
	public final void a(final f.e.b.a.b permissionResult) {
		// With retry set, showPermissionRationale takes over and the callback is passed along, not
		// called here.
		if (retryOnError) {
			AppHelpers.showPermissionRationale(activity, finishAfter, permissionResult, callback);
		} else if (callback != null) {
			callback.onResult(permissionResult);
		}
	}

}
