/*
 * Minute wheel with the values 0 to 59, in the same form as Calendar.MINUTE, which the picker
 * reads and sets.
 */
package com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/** The minute wheel. */
public class WheelMinutePicker extends WheelPicker {

    public WheelMinutePicker(Context context) {
        super(context);
    }

    public WheelMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int minValue() {
        return 0;
    }

    @Override
    protected int maxValue() {
        return 59;
    }

    @Override
    protected String label(int value) {
        // Zero-padded to two digits, so 5 shows as 05; the locale chooses the digit characters.
        return String.format(Locale.getDefault(), "%02d", value);
    }
}
