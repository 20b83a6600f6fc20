package app.ui;

import android.content.DialogInterface;

import app.ui.callback.ResultCallback;

/**
 * Passes the stored permission result to the callback; a null callback makes the click a no-op.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

	public final ResultCallback callback;
	public final f.e.b.a.b permissionResult;

	public ConfirmClickListener(final ResultCallback callback, final f.e.b.a.b permissionResult) {
		this.callback = callback;
		this.permissionResult = permissionResult;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		if (callback != null) {
			callback.onResult(permissionResult);
		}
	}

}
