package com.lormetra.indicators.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar for a voice note that draws the note as bars (one per slice of its bytes) under the
 * thumb: bars before the played share take the played colour, the others the second colour.
 */
public class PlayerVisualizerSeekbar extends AppCompatSeekBar {

    private static final int BARS = 40;

    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] heights;
    private float percent;

    public PlayerVisualizerSeekbar(Context context) {
        this(context, null);
    }

    public PlayerVisualizerSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        playedPaint.setColor(Color.DKGRAY);
        restPaint.setColor(Color.LTGRAY);
    }

    /** The played bars' colour and the other bars' colour. */
    public void setColors(int playedColor, int notPlayedColor) {
        playedPaint.setColor(playedColor);
        restPaint.setColor(notPlayedColor);
        invalidate();
    }

    /** Bar heights from the note's bytes: the mean loudness of each slice, scaled to the loudest. */
    public void updateVisualizer(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            heights = null;
            invalidate();
            return;
        }
        float[] bars = new float[Math.min(BARS, bytes.length)];
        int slice = bytes.length / bars.length;
        float loudest = 0;
        for (int i = 0; i < bars.length; i++) {
            long sum = 0;
            for (int j = i * slice; j < (i + 1) * slice; j++) sum += Math.abs((int) bytes[j]);
            bars[i] = sum / (float) slice;
            loudest = Math.max(loudest, bars[i]);
        }
        for (int i = 0; i < bars.length; i++) bars[i] = loudest == 0 ? 0.2f : 0.2f + 0.8f * bars[i] / loudest;
        heights = bars;
        invalidate();
    }

    /** The played share of the note, 0 to 1. */
    public void updatePlayerPercent(float percent) {
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (heights != null) {
            float left = getPaddingLeft();
            float width = getWidth() - left - getPaddingRight();
            float step = width / heights.length;
            float middle = getHeight() / 2f;
            for (int i = 0; i < heights.length; i++) {
                float half = heights[i] * (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                float x = left + i * step;
                canvas.drawRect(x + step * 0.2f, middle - half, x + step * 0.8f, middle + half,
                        (i + 0.5f) / heights.length <= percent ? playedPaint : restPaint);
            }
        }
        super.onDraw(canvas);
    }
}
