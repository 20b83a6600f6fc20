package com.solnedex.elearning.support.widgets;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that grows to show all its lines or shrinks to a few, animated.
 */
public class ExpandableTextView extends AppCompatTextView {

    public static final TimeInterpolator EXPAND_INTERP = new DecelerateInterpolator();
    public static final TimeInterpolator COLLAPSE_INTERP = new AccelerateInterpolator();

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Animates the number of lines shown to the given count, -1 for all of them.
     */
    public void animateLines(int lines, TimeInterpolator interpolator, boolean expand) {
        // A negative count means all lines. The floor of 1 keeps the target at least one line
        // before layout, while getLineCount() is still 0.
        int target = lines < 0 ? Math.max(getLineCount(), 1) : lines;
        // Unlimited shows as Integer.MAX_VALUE, so the start becomes the real line count: 8 lines
        // collapsing to 3 animate 8 to 3. A -1 start becomes 0.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "maxLines", Math.max(getMaxLines(), 0) == Integer.MAX_VALUE ? getLineCount() : getMaxLines(), target);
        animator.setInterpolator(interpolator);
        animator.setDuration(expand ? 300L : 200L);
        animator.start();
    }
}
