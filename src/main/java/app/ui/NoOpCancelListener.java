/*
 * Stateless cancel listener that does nothing when a dialog is cancelled; the single INSTANCE can
 * be shared.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpCancelListener implements DialogInterface.OnCancelListener {

	public static final NoOpCancelListener INSTANCE = new NoOpCancelListener();

	@Override
	public final void onCancel(final DialogInterface dialog) {
	}

}
