package com.lormetra.indicators.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "SharedGroup" of a followed-activities answer: the counts of the activities shared with the user, shown
 * as the list's first row when there are any. Counts are null when the answer leaves them out.
 */
public class SharedGroup implements Serializable {

    @Expose
    @SerializedName("ActivityCount")
    private Integer ActivityCount;
    @Expose
    @SerializedName("OverdueCount")
    private Integer OverdueCount;
    @Expose
    @SerializedName("NotClaimedCount")
    private Integer NotClaimedCount;

    public Integer getActivityCount() {
        return ActivityCount;
    }

    public Integer getOverdueCount() {
        return OverdueCount;
    }

    public Integer getNotClaimedCount() {
        return NotClaimedCount;
    }
}
