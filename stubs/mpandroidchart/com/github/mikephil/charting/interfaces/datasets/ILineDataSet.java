// Stands in for MPAndroidChart's ILineDataSet: what a line chart reads from one line's data and style.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

/**
 * This declares only part of MPAndroidChart's ILineDataSet, which has many more getters.
 */
public interface ILineDataSet {
    List<Entry> getValues();

    int getEntryCount();

    String getLabel();

    int getColor();

    float getLineWidth();

    LineDataSet.Mode getMode();

    float getCubicIntensity();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor();

    int getCircleColorHole();

    boolean isDrawFilledEnabled();

    boolean isDashedLineEnabled();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    float getValueTextSize();

    IValueFormatter getValueFormatter();
}
