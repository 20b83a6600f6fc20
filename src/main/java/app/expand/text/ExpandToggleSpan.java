/*
 * Clickable span that, when tapped, reloads the text view's text from its tag as spannable text
 * and starts a line animation on that view. The expanded flag, fixed at construction, picks
 * whether the tap collapses or expands.
 */
package app.expand.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.solnedex.elearning.support.widgets.ExpandableTextView;

public class ExpandToggleSpan extends ClickableSpan{

    public final ExpandableTextView textView;
    public final boolean expanded;

    public ExpandToggleSpan(final ExpandableTextView textView, final boolean expanded) {
        super();
        this.textView = textView;
        this.expanded = expanded;
    }

    @Override
    public void onClick(final View widget) {
        // Expanded spans call animateLines with -1, the collapse interpolator and false;
        // unexpanded ones pass 3, the expand interpolator and true. In both branches getTag() must
        // be non-null, or toString throws.
        if(expanded) {
            textView.setLayoutParams(textView.getLayoutParams());
            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
            textView.invalidate();
            textView.animateLines(-1, ExpandableTextView.COLLAPSE_INTERP, false);
        }
        else {
            textView.setLayoutParams(textView.getLayoutParams());
            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
            textView.invalidate();
            textView.animateLines(3, ExpandableTextView.EXPAND_INTERP, true);
        }
    }

    /**
     * Left empty so the span keeps the surrounding paint and skips ClickableSpan's default link
     * colour and underline.
     */
    @Override
    public void updateDrawState(final TextPaint ds) {
        // Nothing
    }
}
