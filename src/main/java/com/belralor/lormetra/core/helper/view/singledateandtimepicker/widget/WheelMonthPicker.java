/*
 * Month wheel that holds Calendar's 0-based month numbers and labels them with the default
 * locale's full month names.
 */
package com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DateFormatSymbols;
import java.util.Locale;

/** The month wheel (January is 0, as in Calendar). */
public class WheelMonthPicker extends WheelPicker {

    public WheelMonthPicker(Context context) {
        super(context);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int minValue() {
        return 0;
    }

    @Override
    protected int maxValue() {
        return 11;
    }

    @Override
    protected String label(int value) {
        // The value indexes the month-name array directly, and the bounds of 0 to 11 keep it
        // within the twelve named months.
        return new DateFormatSymbols(Locale.getDefault()).getMonths()[value];
    }
}
