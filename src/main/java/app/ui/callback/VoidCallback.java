package app.ui.callback;

/**
 * A success callback written as invoke().
 */
public interface VoidCallback extends SuccessCallback {
	void invoke();

	@Override
	default void onAction() {
		// Routes onAction, and through it onSuccess, to invoke.
		invoke();
	}
}
