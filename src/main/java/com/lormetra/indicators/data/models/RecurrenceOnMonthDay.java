/*
 * Serializable holder of two nullable Integer values, WeekDay and WeekDayOccurrence, read and
 * written through plain getters and setters that apply no range or null checks.
 */
package com.lormetra.indicators.data.models;

import java.io.Serializable;

public class RecurrenceOnMonthDay implements Serializable{

    private Integer WeekDay;
    private Integer WeekDayOccurrence;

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
