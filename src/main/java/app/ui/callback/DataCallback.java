package app.ui.callback;

/**
 * An error callback that takes the error as a plain value.
 */
public interface DataCallback extends ErrorCallbackImpl {
	void accept(Object o);

	@Override
	default void onError(Throwable e) {
		// Errors arrive at accept as plain Objects; receivers need a type check.
		accept(e);
	}
}
