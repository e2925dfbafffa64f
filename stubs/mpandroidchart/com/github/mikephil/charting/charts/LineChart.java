// Stands in for MPAndroidChart's LineChart: draws each line of its LineData on a Canvas (straight or
// as a horizontal bezier curve, with circles and value labels), scaled to the view, animates the
// lines in along x, and highlights the point nearest a tap.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChart extends View {
    private LineData data;
    /**
     * The three axes hold only an enabled flag, and onDraw never reads it. No axis lines, labels
     * or grid lines are drawn, unlike MPAndroidChart, which draws them for enabled axes.
     */
    private final AxisBase xAxis = new AxisBase();
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private Description description = new Description();
    private boolean drawGridBackground = true;
    private boolean highlightPerTap = true;
    private float phaseX = 1f;
    private Entry highlighted;
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Path path = new Path();
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.rgb(240, 240, 240));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Call after the data's entries changed. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Draws the lines in from left to right over durationMillis. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(Easing.getEasingFunctionFromOption(easing));
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The content area is the view inset by a fixed 15 dp on every side. MPAndroidChart
        // instead sizes its offsets to fit axis labels, the legend and the description.
        viewPortHandler.setChartDimens(w, h, 15 * density);
    }

    private float toX(float x, RectF r) {
        float range = data.getXMax() - data.getXMin();
        return range == 0 ? r.centerX() : r.left + (x - data.getXMin()) / range * r.width();
    }

    private float toY(float y, RectF r) {
        float range = data.getYMax() - data.getYMin();
        return range == 0 ? r.centerY() : r.bottom - (y - data.getYMin()) / range * r.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = viewPortHandler.getContentRect();
        if (drawGridBackground) canvas.drawRect(r, gridPaint);
        if (data == null || data.getEntryCount() == 0) return;
        float xLimit = data.getXMin() + (data.getXMax() - data.getXMin()) * phaseX;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            List<Entry> values = set.getValues();
            if (values.isEmpty()) continue;
            path.reset();
            Entry prev = null;
            int drawn = 0;
            for (Entry e : values) {
                if (e.getX() > xLimit) break;
                float x = toX(e.getX(), r), y = toY(e.getY(), r);
                if (prev == null) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER || set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float px = toX(prev.getX(), r), py = toY(prev.getY(), r), mid = px + (x - px) / 2f;
                    path.cubicTo(mid, py, mid, y, x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, toY(prev.getY(), r));
                    path.lineTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                prev = e;
                drawn++;
            }
            if (set.isDrawFilledEnabled() && prev != null) {
                Path fill = new Path(path);
                fill.lineTo(toX(prev.getX(), r), r.bottom);
                fill.lineTo(toX(values.get(0).getX(), r), r.bottom);
                fill.close();
                fillPaint.setColor(set.getColor());
                fillPaint.setAlpha(85);
                canvas.drawPath(fill, fillPaint);
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            linePaint.setPathEffect(set.isDashedLineEnabled() && set instanceof LineDataSet
                    ? new DashPathEffect(((LineDataSet) set).getDashIntervals(), ((LineDataSet) set).getDashPhase()) : null);
            canvas.drawPath(path, linePaint);
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(set.getValueTextSize() * density);
            for (int i = 0; i < drawn; i++) {
                Entry e = values.get(i);
                float x = toX(e.getX(), r), y = toY(e.getY(), r);
                if (set.isDrawCirclesEnabled()) {
                    fillPaint.setAlpha(255);
                    fillPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() * density, fillPaint);
                    fillPaint.setColor(set.getCircleColorHole());
                    canvas.drawCircle(x, y, set.getCircleRadius() * density / 2f, fillPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    // With no formatter set, a label is String.valueOf(y), for example 12.0.
                    // MPAndroidChart's data sets instead fall back to a default formatter that is
                    // never null.
                    String label = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(e.getY(), e, s, viewPortHandler)
                            : String.valueOf(e.getY());
                    canvas.drawText(label, x, y - set.getCircleRadius() * density - 4 * density, textPaint);
                }
                // A highlighted entry gets a translucent circle three times the circle radius.
                // MPAndroidChart draws highlight lines instead, and the data set's highlight
                // indicator flags are not read here.
                if (e == highlighted) {
                    fillPaint.setColor(set.getColor());
                    fillPaint.setAlpha(90);
                    canvas.drawCircle(x, y, set.getCircleRadius() * density * 3f, fillPaint);
                    fillPaint.setAlpha(255);
                }
            }
        }
        if (description != null && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(10 * density);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), r.right, getHeight() - 4 * density, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift is handled here, so the chart never drags or zooms, as
        // MPAndroidChart's line chart does by default.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (highlightPerTap && data != null && data.getEntryCount() > 0) {
                highlighted = nearest(event.getX());
                invalidate();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Entry nearest(float touchX) {
        RectF r = viewPortHandler.getContentRect();
        Entry best = null;
        float bestDistance = Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                float d = Math.abs(toX(e.getX(), r) - touchX);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                }
            }
        }
        return best;
    }
}
