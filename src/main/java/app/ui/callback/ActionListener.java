/*
 * Callback with a bind step that takes a Payload and a separate dispatch step.
 */
package app.ui.callback;

import app.ui.payload.Payload;

public interface ActionListener {
	void bind(Payload payload);

	void dispatch();
}
