package com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;


/** The day-of-month wheel; the picker narrows it to the days of the chosen month. */
public class WheelDayOfMonthPicker extends WheelPicker {

    public WheelDayOfMonthPicker(Context context) {
        super(context);
    }

    public WheelDayOfMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int minValue() {
        return 1;
    }

    @Override
    protected int maxValue() {
        return 31;
    }

    @Override
    protected String label(int value) {
        return String.valueOf(value);
    }
}
