/*
 * Formats chart values as whole numbers by casting the float to int, which truncates toward zero,
 * so 3.9 shows as "3" and -2.7 as "-2".
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class IntValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return String.valueOf((int)value);
    }
}
