package app.ui;

import app.ui.callback.ActionCallback;

/**
 * Adapts an optional ActionCallback to the granted listener and ignores the result argument.
 */
public final class ActionCallbackAdapter implements f.e.b.a.d.a {

	public final ActionCallback callback;

	public ActionCallbackAdapter(final ActionCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void a(final f.e.b.a.b permissionResult) {
		if (this.callback != null) {
			this.callback.onAction();
		}
	}

}
