package com.lormetra.indicators.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The default dates of the add forms: each call gives a new calendar that the caller may change. A new job,
 * result or measure starts today and is due today until the user picks other dates.
 */
public class CalendarUtil {
    public static final CalendarUtil instance = new CalendarUtil();

    private CalendarUtil() {
    }

    public static CalendarUtil getInstance() {
        return instance;
    }

    /** The day that a date picker gives as its UTC midnight, at local midnight. */
    public Calendar getLocalDay(long utcMillis) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(utcMillis);
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    public Calendar getCalendarInstance() {
        return Calendar.getInstance();
    }

    /** Today, the due date a new item gets. */
    public Calendar getDueDateDefaultDate() {
        return Calendar.getInstance();
    }

    /** Today, the start date a new item gets. */
    public Calendar getUntillDefaultDate() {
        return Calendar.getInstance();
    }
}
