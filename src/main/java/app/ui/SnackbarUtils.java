/*
 * Shows a Snackbar with trimmed text from a string or a string resource on the given view, and
 * returns it so callers can change or dismiss it.
 */
package app.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {

    public static Snackbar showSnackbar(final View view, final String text) {
        // Duration 0 is Snackbar.LENGTH_LONG; text must be non-null because it is trimmed.
        final Snackbar snackbar = Snackbar.make(view, text.trim(), 0);
        snackbar.show();
        return snackbar;
    }

    public static Snackbar showSnackbarResource(final View view, final int resId) {
        final String text = AppHelpers.getString(resId).trim();
        final Snackbar snackbar = Snackbar.make(view, text, 0);
        snackbar.show();
        return snackbar;
    }
}
