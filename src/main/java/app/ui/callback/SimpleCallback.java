package app.ui.callback;

/**
 * An action with no value, given as a method reference.
 */
public interface SimpleCallback extends ActionCallback {
}
