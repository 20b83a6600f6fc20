/*
 * Shared ValueCallback that casts its value to Throwable and records it as an Error-level
 * non-fatal; a value of any other type throws ClassCastException.
 */
package app.ui;

import app.ui.callback.ValueCallback;

public final class WorkErrorHandler implements ValueCallback {

	public static final WorkErrorHandler INSTANCE = new WorkErrorHandler();

	@Override
	public final void onValue(final Object error) {
		AppLog.logThrowable(false, "SessionWorker.java: doWork: ", (Throwable) error);
	}

}
