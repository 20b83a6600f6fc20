/*
 * A clickable text span that draws its link in a fixed colour and bold, and on a tap passes the
 * tapped view and its link text to an optional callback.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ColorClickableSpan extends ClickableSpan {
    public final AppUtils.ClickCallback callback;
    public final String linkText;
    public final int linkColor;

    public ColorClickableSpan(AppUtils.ClickCallback callback, String linkText, int linkColor) {
        this.callback = callback;
        this.linkText = linkText;
        this.linkColor = linkColor;
    }

    @Override
    public void onClick(View textView) {
        // A null callback makes taps do nothing.
        if (callback != null) {
            callback.onClick(textView, linkText);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) { // override updateDrawState
        ds.setColor(linkColor); // set text color
        ds.setFakeBoldText(true); // set bold text
    }
}
