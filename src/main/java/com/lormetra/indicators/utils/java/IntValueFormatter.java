package com.lormetra.indicators.utils.java;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Labels chart points with whole numbers.
 */
public class IntValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The cast truncates toward zero: 2.9 shows as "2".
        return String.valueOf((int) value);
    }
}
