/*
 * Carries a tracker id with a status id and a status name as one serializable object.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers;

import java.io.Serializable;

public class TrackerActionsDAO implements Serializable {

    private int statusId;
    private String statusName;
    private int trackerId;

    /**
     * The status id and name are set separately, and nothing here keeps them in agreement.
     */
    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTrackerId(int trackerId) {
        this.trackerId = trackerId;
    }
}
