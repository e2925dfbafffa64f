// Stands in for ClickablePieChart's view: draws the PieChart's slices as a ring, tells the chart's
// listener which slice was tapped, and can list the slices in a legend below another layout.
package com.faskn.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faskn.lib.legend.LegendAdapter;

public class ClickablePieChart extends View {
    private PieChart pieChart;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ClickablePieChart(Context context) {
        this(context, null);
    }

    public ClickablePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setPieChart(PieChart pieChart) {
        this.pieChart = pieChart;
        invalidate();
    }

    /** Shows the slices in a list inside rootLayout, each row made by adapter. */
    public void showLegend(ViewGroup rootLayout, LegendAdapter adapter) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setup(pieChart == null ? new java.util.ArrayList<>() : pieChart.getSlices());
        list.setAdapter(adapter);
        rootLayout.removeAllViews();
        rootLayout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pieChart == null || pieChart.getTotal() <= 0) return;
        float width = Math.min(pieChart.getSliceWidth() * getResources().getDisplayMetrics().density,
                Math.min(getWidth(), getHeight()) / 2f);
        float size = Math.min(getWidth(), getHeight()) - width;
        oval.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        paint.setStrokeWidth(width);
        float start = pieChart.getSliceStartPoint();
        for (Slice slice : pieChart.getSlices()) {
            float sweep = 360f * slice.getDataPoint() / pieChart.getTotal();
            paint.setColor(ContextCompat.getColor(getContext(), slice.getColor()));
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && pieChart != null && pieChart.getTotal() > 0) {
            double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
            float at = (float) (((angle - pieChart.getSliceStartPoint()) % 360 + 360) % 360);
            float start = 0;
            for (Slice slice : pieChart.getSlices()) {
                float sweep = 360f * slice.getDataPoint() / pieChart.getTotal();
                if (at >= start && at < start + sweep) {
                    if (pieChart.getClickListener() != null) {
                        pieChart.getClickListener().onSliceClick(slice, 100f * slice.getDataPoint() / pieChart.getTotal());
                    }
                    break;
                }
                start += sweep;
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
