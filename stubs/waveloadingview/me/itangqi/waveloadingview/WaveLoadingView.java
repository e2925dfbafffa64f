// Stands in for WaveLoadingView: a circle filled with a moving wave up to the progress level, with a
// title drawn in its centre.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private int progressValue = 50;
    private String centerTitle;
    private float shift;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of the view's custom XML attributes. Title, progress and colours set in
     * a layout are ignored, so only the setters change them. The WaveLoadingView library reads
     * those attributes from attrs in its constructor.
     */
    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
        borderPaint.setColor(Color.parseColor("#4FC3F7"));
        wavePaint.setColor(Color.parseColor("#804FC3F7"));
        titlePaint.setColor(Color.DKGRAY);
        titlePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Fill level, 0 to 100. */
    public void setProgressValue(int progress) {
        progressValue = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setCenterTitle(String title) {
        centerTitle = title;
        invalidate();
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        float r = Math.min(w, h) / 2f - borderPaint.getStrokeWidth();
        float cx = w / 2f, cy = h / 2f;
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        float level = cy + r - 2 * r * progressValue / 100f;
        float amplitude = r * 0.08f;
        wave.reset();
        wave.moveTo(cx - r, cy + r);
        for (float x = cx - r; x <= cx + r; x += 4) {
            double angle = 2 * Math.PI * (x - cx + r) / (2 * r) + shift;
            wave.lineTo(x, level + (float) (amplitude * Math.sin(angle)));
        }
        wave.lineTo(cx + r, cy + r);
        wave.close();
        canvas.drawPath(wave, wavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, r, borderPaint);
        if (centerTitle != null) {
            titlePaint.setTextSize(r / 3f);
            canvas.drawText(centerTitle, cx, cy - (titlePaint.ascent() + titlePaint.descent()) / 2f, titlePaint);
        }
        shift += 0.1f;
        if (isShown()) postInvalidateDelayed(50);
    }
}
