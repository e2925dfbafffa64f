package com.lormetra.indicators.utils;

import java.util.Calendar;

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
