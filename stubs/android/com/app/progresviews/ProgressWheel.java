package com.app.progresviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replacement for the progress wheel view that no registry serves: an arc swept over the given
 * number of degrees (0 to 360), with a text in its middle.
 */
public class ProgressWheel extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int percentage;
    private String stepCountText = "";

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8f);
        arcPaint.setColor(0xFF1565C0);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24f);
        textPaint.setColor(0xFF212121);
    }

    /** The sweep of the arc in degrees. */
    public void setPercentage(int degrees) {
        percentage = degrees;
        invalidate();
    }

    public int getPercentage() {
        return percentage;
    }

    public void setStepCountText(String text) {
        stepCountText = text;
        invalidate();
    }

    public String getStepCountText() {
        return stepCountText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(8f, 8f, getWidth() - 8f, getHeight() - 8f);
        canvas.drawArc(bounds, -90f, percentage, false, arcPaint);
        canvas.drawText(stepCountText, getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
