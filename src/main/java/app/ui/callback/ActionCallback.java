package app.ui.callback;

/**
 * An action with no value, run by a dialog button or a permission grant.
 */
public interface ActionCallback {
	/**
	 * No argument, so any no-argument lambda or method reference fits here.
	 */
	void onAction();
}
