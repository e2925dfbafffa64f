/*
 * Lays six wheel pickers side by side in one horizontal row and turns their values into a Date.
 * The constructor adds all six, hides the year, month and day-of-month wheels, and sets every
 * wheel to now. A change of year or month resizes the day-of-month wheel through fitDaysOfMonth.
 * getDate reads the day wheel when it is visible and the three calendar wheels otherwise, then
 * applies the hour and minute and clamps the result to minDate.
 */
package com.belralor.lormetra.core.helper.view.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget.WheelDayOfMonthPicker;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget.WheelDayPicker;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget.WheelHourPicker;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget.WheelMinutePicker;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget.WheelMonthPicker;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget.WheelYearPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A row of wheels that picks a date and a time: a day wheel (days around today) or year, month and day-of-month
 * wheels, then hour and minute wheels; each wheel shows when its display flag is set. The date it gives is never
 * before the minimum date, when one is set.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    private final WheelDayPicker daysPicker;
    private final WheelYearPicker yearPicker;
    private final WheelMonthPicker monthPicker;
    private final WheelDayOfMonthPicker daysOfMonthPicker;
    private final WheelHourPicker hoursPicker;
    private final WheelMinutePicker minutesPicker;
    /**
     * Read only by getDate; null means no bound, and the wheels themselves can still show earlier
     * values.
     */
    private Date minDate;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        daysPicker = add(new WheelDayPicker(context));
        daysOfMonthPicker = add(new WheelDayOfMonthPicker(context));
        monthPicker = add(new WheelMonthPicker(context));
        yearPicker = add(new WheelYearPicker(context));
        hoursPicker = add(new WheelHourPicker(context));
        minutesPicker = add(new WheelMinutePicker(context));
        // A new month or year can change the month's length, so the day-of-month range is refitted
        // on each change.
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> fitDaysOfMonth());
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> fitDaysOfMonth());
        // By default only the day wheel and the hour and minute wheels show.
        setDisplayDaysOfMonth(false);
        setDisplayMonth(false);
        setDisplayYears(false);
        setDefaultDate(new Date());
    }

    private <T extends View> T add(T wheel) {
        // Zero width with weight 1 shares the row equally among the visible wheels, and GONE
        // wheels take no share.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** The day-of-month wheel ends at the last day of the chosen month. */
    private void fitDaysOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only year, month and day 1 count; April (value
        // 3) gives 30, and a leap-year February gives 29.
        calendar.clear();
        calendar.set(yearPicker.getCurrentValue(), monthPicker.getCurrentValue(), 1);
        daysOfMonthPicker.setRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDisplayDays(boolean display) {
        daysPicker.setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayDaysOfMonth(boolean display) {
        daysOfMonthPicker.setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayMonth(boolean display) {
        monthPicker.setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayYears(boolean display) {
        yearPicker.setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayHours(boolean display) {
        hoursPicker.setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayMinutes(boolean display) {
        minutesPicker.setVisibility(display ? VISIBLE : GONE);
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public Date getMinDate() {
        return minDate;
    }

    /** Turns every wheel to the given date and time. */
    public void setDefaultDate(Date date) {
        if (date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        yearPicker.setCurrentValue(calendar.get(Calendar.YEAR));
        monthPicker.setCurrentValue(calendar.get(Calendar.MONTH));
        // Runs after year and month are set and before the day, so the day is set against the
        // range of the month being shown.
        fitDaysOfMonth();
        daysOfMonthPicker.setCurrentValue(calendar.get(Calendar.DAY_OF_MONTH));
        hoursPicker.setCurrentValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutesPicker.setCurrentValue(calendar.get(Calendar.MINUTE));
        Calendar today = Calendar.getInstance();
        // Counts the days from midnight to midnight. Rounding instead of truncating absorbs a 23-
        // or 25-hour day at a daylight-saving change, so tomorrow at 09:00 gives 1 whatever the
        // current hour.
        long days = Math.round((startOfDay(calendar) - startOfDay(today)) / 86400000d);
        daysPicker.setCurrentValue((int) days);
    }

    private static long startOfDay(Calendar source) {
        // Works on a clone so the caller's calendar keeps its time fields.
        Calendar calendar = (Calendar) source.clone();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The date and time the wheels show (the day wheel when it shows, else year, month and day), at least the minimum date. */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // When the day wheel is visible it decides the date, even if the calendar wheels show too.
        if (daysPicker.getVisibility() == VISIBLE) {
            calendar.setTime(WheelDayPicker.dayFromToday(daysPicker.getCurrentValue()));
        } else {
            // The calendar starts at now, so seconds and milliseconds are reset below; the month
            // is 0-based, as the month wheel is.
            calendar.set(yearPicker.getCurrentValue(), monthPicker.getCurrentValue(), daysOfMonthPicker.getCurrentValue());
        }
        calendar.set(Calendar.HOUR_OF_DAY, hoursPicker.getCurrentValue());
        calendar.set(Calendar.MINUTE, minutesPicker.getCurrentValue());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = calendar.getTime();
        // An earlier pick is replaced by minDate itself, including that date's hour and minute.
        return minDate != null && date.before(minDate) ? minDate : date;
    }
}
