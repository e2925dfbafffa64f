/*
 * Gson model of per-state counts for the users an activity is shared with, exposed only through
 * getters.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How far the users an activity is shared with have got: counts per state.
 */
public class SharedStats implements Serializable {
    /**
     * Each count is a primitive int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("NotStartedCount")
    private int NotStartedCount;
    @SerializedName("StartedCount")
    private int StartedCount;
    @SerializedName("CompletedCount")
    private int CompletedCount;
    @SerializedName("CancelledCount")
    private int CancelledCount;

    public int getNotStartedCount() {
        return NotStartedCount;
    }

    public int getStartedCount() {
        return StartedCount;
    }

    public int getCompletedCount() {
        return CompletedCount;
    }

    public int getCancelledCount() {
        return CancelledCount;
    }
}
