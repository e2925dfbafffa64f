// Stands in for ClickablePieChart's PieChart: the slices of a pie with where the first slice starts
// (degrees, 0 = three o'clock) and the ring's width in dp, plus what to do when a slice is tapped.
package com.faskn.lib;

import java.util.ArrayList;
import java.util.List;

public class PieChart {

    public interface OnSliceClickListener {
        void onSliceClick(Slice slice, float percent);
    }

    private final List<Slice> slices;
    private final OnSliceClickListener clickListener;
    private final float sliceStartPoint;
    private final float sliceWidth;

    public PieChart(List<Slice> slices, OnSliceClickListener clickListener, float sliceStartPoint, float sliceWidth) {
        this.slices = new ArrayList<>(slices);
        this.clickListener = clickListener;
        this.sliceStartPoint = sliceStartPoint;
        this.sliceWidth = sliceWidth;
    }

    public PieChart build() {
        return this;
    }

    public List<Slice> getSlices() {
        return slices;
    }

    public OnSliceClickListener getClickListener() {
        return clickListener;
    }

    public float getSliceStartPoint() {
        return sliceStartPoint;
    }

    public float getSliceWidth() {
        return sliceWidth;
    }

    public float getTotal() {
        float total = 0;
        for (Slice s : slices) total += s.getDataPoint();
        return total;
    }
}
