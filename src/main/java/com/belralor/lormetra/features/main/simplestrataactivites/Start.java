/*
 * Holds an event start as the raw date-time and time-zone strings from the JSON.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import java.io.Serializable;

/**
 * The start of a calendar event: {"dateTime", "timeZone"}.
 */
public class Start implements Serializable {

    /**
     * With no annotations, these field names must match the JSON keys exactly.
     */
    private String dateTime;
    private String timeZone;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
