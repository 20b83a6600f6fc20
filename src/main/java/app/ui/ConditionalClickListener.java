package app.ui;

import android.content.DialogInterface;

import app.ui.callback.ResultCallback;

/**
 * Dialog button whose action depends on the state of the billing client.
 */
public final class ConditionalClickListener implements DialogInterface.OnClickListener {

	public final f.e.b.a.b billingClient;
	public final boolean retryOnError;
	public final ResultCallback callback;

	public ConditionalClickListener(final f.e.b.a.b billingClient,
		final boolean retryOnError, final ResultCallback callback) {
		this.billingClient = billingClient;
		this.retryOnError = retryOnError;
		this.callback = callback;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final f.e.b.a.b billingClient = this.billingClient;
		final boolean retryOnError = this.retryOnError;
		final ResultCallback callback = this.callback;

		// In this branch the retry flag chooses between calling a() and handing the client to the
		// callback.
		if (billingClient.c()) {
			if (retryOnError) {
				billingClient.a();
			} else if (callback != null) {
				callback.onResult(billingClient);
			}
		} else if (billingClient.b()) {
			billingClient.a.a();
		}
	}

}
