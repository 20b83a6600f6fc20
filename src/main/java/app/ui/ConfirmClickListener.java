package app.ui;

import android.content.DialogInterface;

import app.ui.callback.ResultCallback;

/**
 * Passes the stored client to the callback; a null callback makes the click a no-op.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

	public final ResultCallback callback;
	public final f.e.b.a.b client;

	public ConfirmClickListener(final ResultCallback callback, final f.e.b.a.b client) {
		this.callback = callback;
		this.client = client;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final ResultCallback callback = this.callback;
		final f.e.b.a.b client = this.client;
		if (callback != null) {
			callback.onResult(client);
		}
	}

}
