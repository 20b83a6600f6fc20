package app.ui.callback;

/**
 * Receives the error of a failed step.
 */
public interface ErrorCallbackImpl {
	/**
	 * Single abstract method, so a lambda can serve as this callback.
	 */
	void onError(Throwable e);
}
