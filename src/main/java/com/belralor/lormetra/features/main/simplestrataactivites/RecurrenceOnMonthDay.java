/*
 * Serializable holder of two nullable Integers, WeekDay and WeekDayOccurrence, created empty by
 * the no-argument constructor and filled through setters; with no annotations, Gson maps it by the
 * capitalized field names.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import java.io.Serializable;

public class RecurrenceOnMonthDay implements Serializable {
    private Integer WeekDay;
    private Integer WeekDayOccurrence;

    public RecurrenceOnMonthDay() {
    }
    public Integer getWeekDay() {
        return WeekDay;
    }

    public void setWeekDay(Integer weekDay) {
        WeekDay = weekDay;
    }

    public Integer getWeekDayOccurrence() {
        return WeekDayOccurrence;
    }

    public void setWeekDayOccurrence(Integer weekDayOccurrence) {
        WeekDayOccurrence = weekDayOccurrence;
    }
}
