package com.lormetra.indicators.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How far the users an activity is shared with have got: counts per state, null when the answer leaves one out.
 */
public class SharedStats implements Serializable {
    @SerializedName("NotStartedCount")
    private Integer NotStartedCount;
    @SerializedName("StartedCount")
    private Integer StartedCount;
    @SerializedName("CompletedCount")
    private Integer CompletedCount;
    @SerializedName("CancelledCount")
    private Integer CancelledCount;

    public Integer getNotStartedCount() {
        return NotStartedCount;
    }

    public Integer getStartedCount() {
        return StartedCount;
    }

    public Integer getCompletedCount() {
        return CompletedCount;
    }

    public Integer getCancelledCount() {
        return CancelledCount;
    }
}
