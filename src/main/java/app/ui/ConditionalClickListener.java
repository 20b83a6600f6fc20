package app.ui;

import android.content.DialogInterface;

import app.ui.callback.ResultCallback;

/**
 * Dialog button whose action depends on the outcome of the permission request.
 */
public final class ConditionalClickListener implements DialogInterface.OnClickListener {

	public final f.e.b.a.b permissionResult;
	public final boolean retryOnError;
	public final ResultCallback callback;

	public ConditionalClickListener(final f.e.b.a.b permissionResult,
		final boolean retryOnError, final ResultCallback callback) {
		this.permissionResult = permissionResult;
		this.retryOnError = retryOnError;
		this.callback = callback;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// In this branch the retry flag chooses between calling a() and handing the result to the
		// callback.
		if (permissionResult.c()) {
			if (retryOnError) {
				permissionResult.a();
			} else if (callback != null) {
				callback.onResult(permissionResult);
			}
		} else if (permissionResult.b()) {
			permissionResult.a.a();
		}
	}

}
