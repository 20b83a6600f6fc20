package app.client.main.base.ui;

import app.ui.callback.SuccessCallback;

/**
 * Dialog callbacks.
 */
public final class DialogUtils {
	/**
	 * A dialog button's action.
	 */
	public interface ActionListener extends SuccessCallback {
	}
}
