package app.ui.callback;

/**
 * Runs when a step has succeeded; as a dialog action it runs on the button.
 */
public interface SuccessCallback extends ActionCallback {
	default void onSuccess() {
		// Success and the plain action are one call, so onSuccess needs no override.
		onAction();
	}
}
