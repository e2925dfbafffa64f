/*
 * Draws three sine curves across the padded area and animates them by advancing a shared phase
 * from a runnable that reschedules itself. The runnable is posted when the view is attached or
 * made visible, and removed when it is detached or hidden. That keeps at most one copy queued and
 * requests no frames while the view is hidden or detached. Each frame rebuilds one reused path per
 * wave from the current phase.
 */
package com.lormetra.indicators.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The moving waves under a voice note's timer: a few sine waves of falling height, drawn across the
 * view and shifted a little on every refresh while the view is shown. The main app's voice-note
 * screens show it too.
 */
public class WaveView extends View {

    private static final int WAVE_COUNT = 3;
    private static final long REFRESH_INTERVAL = 30;
    private static final float PHASE_STEP = 0.15f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    /**
     * Each tick moves the phase by 0.15 radians and queues the next tick 30 ms later, about 5
     * radians per second.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            phase += PHASE_STEP;
            invalidate();
            postDelayed(this, REFRESH_INTERVAL);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        TypedValue value = new TypedValue();
        boolean themed = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
        paint.setColor(themed ? value.data : Color.DKGRAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a second copy from being queued if one is already pending.
        removeCallbacks(refresh);
        post(refresh);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(refresh);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any pending tick is cancelled first, and the loop restarts only when the view is both
        // visible and attached.
        removeCallbacks(refresh);
        if (visibility == VISIBLE && isAttachedToWindow()) {
            post(refresh);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float middle = getPaddingTop() + height / 2f;
        int alpha = paint.getAlpha();
        for (int wave = 0; wave < WAVE_COUNT; wave++) {
            // Each further wave is lower, fainter and a little out of step with the one before.
            float amplitude = height / 2f * (WAVE_COUNT - wave) / WAVE_COUNT;
            float shift = phase + wave * (float) Math.PI / WAVE_COUNT;
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                // Dividing x by the width and multiplying by 2 fits two full periods across it.
                // Points are 4 px apart, so the last one falls on the largest multiple of 4 not
                // above the width.
                float y = middle + amplitude * (float) Math.sin(2 * Math.PI * x / width * 2 + shift);
                if (x == 0) {
                    path.moveTo(left, y);
                } else {
                    path.lineTo(left + x, y);
                }
            }
            // At a base alpha of 255 the three waves get 255, 170 and 85.
            paint.setAlpha(alpha * (WAVE_COUNT - wave) / WAVE_COUNT);
            canvas.drawPath(path, paint);
        }
        // The base alpha is restored so the next frame scales from the same value.
        paint.setAlpha(alpha);
    }
}
