/*
 * Single-method callback for anything that can be dismissed.
 */
package app.ui.callback;

public interface Dismissable {
	void dismiss();
}
