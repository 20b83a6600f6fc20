package app.ui.callback;

/**
 * Receives the result of a step.
 */
public interface ResultCallback<T> {
	/**
	 * Single abstract method, so lambdas and method references fit here.
	 */
	void onResult(T result);
}
