/*
 * Hides the on-screen keyboard for the window a given view belongs to, through the system input
 * method service.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void hideKeyboard(View view) {
        Context context = view.getContext();
        InputMethodManager inputManager = context != null ?
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)
        : null;
        // Flags of 0 set no hide conditions such as HIDE_IMPLICIT_ONLY.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
