package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.SerializedName;

/**
 * A calendar event's link to an activity: the event's id in its calendar.
 */
public class Activity {
    @SerializedName("CalendarEventId")
    private String calendarEventId;

    public String getCalendarEventId() {
        return calendarEventId;
    }
}
