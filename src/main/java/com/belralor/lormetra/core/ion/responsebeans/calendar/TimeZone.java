package com.belralor.lormetra.core.ion.responsebeans.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The time zone of working hours, by name.
 */
public class TimeZone {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
