package com.belralor.lormetra.core.ion.responsebeans.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The working hours of a calendar: the days, the start and end times and their time zone.
 */
public class WorkingHours {
    @SerializedName("daysOfWeek")
    @Expose
    private ArrayList<String> daysOfWeek;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("timeZone")
    @Expose
    private TimeZone timeZone;

    public ArrayList<String> getDaysOfWeek() {
        return daysOfWeek;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }
}
