/*
 * Draws an arc whose sweep follows a progress value clamped to 0..100, with optional centred
 * percentage text. Each setter changes a paint or a flag and then invalidates, and onDraw reads
 * them all fresh.
 */
package com.lormetra.exceedersprojectslib.projectutility.customcontrols;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top by the progress (0 to 100), with the percentage in its middle if asked.
 */
public class CircularProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress = 0;
    private boolean showText = true;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Stroke width and text size are raw pixels, not dp.
        ringPaint.setStrokeWidth(10);
        ringPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(30);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressColor(int color) {
        ringPaint.setColor(color);
        textPaint.setColor(color);
        invalidate();
    }

    public void setProgressWidth(int width) {
        ringPaint.setStrokeWidth(width);
        invalidate();
    }

    public void showProgressText(boolean show) {
        showText = show;
        invalidate();
    }

    public void useRoundedCorners(boolean rounded) {
        ringPaint.setStrokeCap(rounded ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the ring's outer edge stays inside the view;
        // with a 10 px stroke on a 100 px view, the oval spans 5 to 95.
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // A start angle of -90 begins at the top; progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, ringPaint);
        if (showText) {
            // Subtracting the mean of descent and ascent, with ascent negative, moves the text
            // baseline so the text sits centred vertically.
            canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
