/*
 * Callable that returns the object fixed at construction on every call, with no other work.
 */
package app.db;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {

	public final Object value;

	public ValueCallable(final Object value) {
		this.value = value;
	}

	@Override
	public final Object call() {
		return this.value;
	}

}
