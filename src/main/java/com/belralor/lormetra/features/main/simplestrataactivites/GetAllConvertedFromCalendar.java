package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The calendar events the user already turned into activities, and those the user dismissed.
 */
public class GetAllConvertedFromCalendar {
    @SerializedName("Activities")
    private List<Activity> activities;
    @SerializedName("Dismissed")
    private List<Activity> dismissed;

    public List<Activity> getActivities() {
        return activities;
    }

    public List<Activity> getDismissed() {
        return dismissed;
    }
}
