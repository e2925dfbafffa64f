/*
 * Hour wheel with the values 0 to 23, in the same form as Calendar.HOUR_OF_DAY, which the picker
 * reads and sets.
 */
package com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/** The hour wheel (24 hours). */
public class WheelHourPicker extends WheelPicker {

    public WheelHourPicker(Context context) {
        super(context);
    }

    public WheelHourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int minValue() {
        return 0;
    }

    @Override
    protected int maxValue() {
        return 23;
    }

    @Override
    protected String label(int value) {
        // Zero-padded to two digits, so 7 shows as 07; the locale chooses the digit characters.
        return String.format(Locale.getDefault(), "%02d", value);
    }
}
