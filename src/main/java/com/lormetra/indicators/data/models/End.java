package com.lormetra.indicators.data.models;

import java.io.Serializable;

/**
 * The end of a calendar event as the calendar service takes it: the local date and time (ISO-8601) and its zone.
 */
public class End implements Serializable {
    private String dateTime;
    private String timeZone;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

}
