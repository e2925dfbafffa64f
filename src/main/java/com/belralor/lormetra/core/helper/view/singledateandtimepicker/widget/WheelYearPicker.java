/*
 * Sets the year wheel to span 100 years before and after the current year, as read from the device
 * calendar, and shows each year as its plain number.
 */
package com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/** The year wheel. */
public class WheelYearPicker extends WheelPicker {

    public WheelYearPicker(Context context) {
        super(context);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int minValue() {
        // Read when the base constructor sets the range; with current year Y the wheel holds Y-100
        // to Y+100, which is 201 values.
        return Calendar.getInstance().get(Calendar.YEAR) - 100;
    }

    @Override
    protected int maxValue() {
        return Calendar.getInstance().get(Calendar.YEAR) + 100;
    }

    @Override
    protected String label(int value) {
        return String.valueOf(value);
    }
}
