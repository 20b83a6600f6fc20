/*
 * Dialog button listener that runs the stored ActionCallback on any button; a null callback makes
 * the click do nothing.
 */
package app.ui;

import android.content.DialogInterface;

import app.ui.callback.ActionCallback;

public final class CallbackClickListener implements DialogInterface.OnClickListener {

	public final ActionCallback callback;

	public CallbackClickListener(final ActionCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		if (this.callback != null) {
			this.callback.onAction();
		}
	}

}
