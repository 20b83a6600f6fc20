/*
 * Click listener that dismisses the stored dialog first and then passes the same view to an
 * optional listener. The forwarded handler therefore runs after dismiss has been called, and a
 * null listener only closes the dialog.
 */
package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

	public final androidx.appcompat.app.AlertDialog dialog;
	public final OnViewClickListener listener;

	public DismissClickListener(final androidx.appcompat.app.AlertDialog dialog, final OnViewClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public final void onClick(final View view) {
		this.dialog.dismiss();
		if (this.listener != null) {
			this.listener.onClick(view);
		}
	}

}
