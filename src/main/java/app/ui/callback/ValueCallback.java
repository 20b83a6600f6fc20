package app.ui.callback;

/**
 * An error callback that takes the error as a plain value.
 */
public interface ValueCallback extends ErrorCallbackImpl {
	void onValue(Object value);

	@Override
	default void onError(Throwable e) {
		// Errors arrive at onValue like any other value, with no separate path.
		onValue(e);
	}
}
