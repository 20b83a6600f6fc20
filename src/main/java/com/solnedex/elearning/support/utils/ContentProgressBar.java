/*
 * ProgressBar that switches between VISIBLE and GONE and reports each switch to an optional
 * VisibilityListener. The two Runnable fields wrap show and hide so they can be posted to the
 * view, and both attaching and detaching the view cancel any that are still pending.
 */
package com.solnedex.elearning.support.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class ContentProgressBar extends ProgressBar {

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * A null listener means nobody is notified; it is set through setListener.
     */
    public VisibilityListener listener;

    public final Runnable hideRunnable = this::hide;
    public final Runnable showRunnable = this::show;

    public ContentProgressBar(Context context) {
        this(context, null);
    }

    public ContentProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space; the listener is
        // told even if the bar was already hidden.
        setVisibility(View.GONE);

        if (listener != null) listener.onVisibilityChanged(false);
    }

    public void show() {
        System.currentTimeMillis();
        setVisibility(View.VISIBLE);

        if (listener != null) listener.onVisibilityChanged(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        removeCallbacks(hideRunnable);
        removeCallbacks(showRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        removeCallbacks(hideRunnable);
        removeCallbacks(showRunnable);
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }
}
