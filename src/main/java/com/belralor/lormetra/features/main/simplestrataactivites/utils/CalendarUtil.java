package com.belralor.lormetra.features.main.simplestrataactivites.utils;

import java.util.Calendar;

/**
 * The default dates of the activity forms, the same as the indicators module's: each call gives a new calendar.
 */
public class CalendarUtil {
    private static final CalendarUtil instance = new CalendarUtil();

    private CalendarUtil() {
    }

    public static CalendarUtil getInstance() {
        return instance;
    }

    public Calendar getCalendarInstance() {
        return com.lormetra.indicators.utils.CalendarUtil.getInstance().getCalendarInstance();
    }

    public Calendar getDueDateDefaultDate() {
        return com.lormetra.indicators.utils.CalendarUtil.getInstance().getDueDateDefaultDate();
    }
}
