package com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The day wheel: days before and after today (0 is today), each shown with its weekday and date. */
public class WheelDayPicker extends WheelPicker {

    public WheelDayPicker(Context context) {
        super(context);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int minValue() {
        return -365;
    }

    @Override
    protected int maxValue() {
        return 365;
    }

    @Override
    protected String label(int value) {
        return new SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(dayFromToday(value));
    }

    /** The date that lies the given number of days from today. */
    public static java.util.Date dayFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }
}
