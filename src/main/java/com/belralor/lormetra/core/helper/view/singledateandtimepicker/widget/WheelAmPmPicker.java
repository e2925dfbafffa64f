/*
 * A wheel with two values, labelled with the default locale's AM and PM strings; 0 is the first
 * string, matching Calendar.AM.
 */
package com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DateFormatSymbols;
import java.util.Locale;

/** The AM/PM wheel (0 is AM, as Calendar.AM_PM). */
public class WheelAmPmPicker extends WheelPicker {

    public WheelAmPmPicker(Context context) {
        super(context);
    }

    public WheelAmPmPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int minValue() {
        return 0;
    }

    @Override
    protected int maxValue() {
        return 1;
    }

    @Override
    protected String label(int value) {
        // The value indexes the array directly, so the bounds of 0 and 1 keep it in range.
        return new DateFormatSymbols(Locale.getDefault()).getAmPmStrings()[value];
    }
}
