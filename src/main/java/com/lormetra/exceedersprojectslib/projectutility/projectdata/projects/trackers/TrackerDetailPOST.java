package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;

/**
 * DAO FOR TRACKING ONE TRACKER ALL DETAILS
 */
public class TrackerDetailPOST extends BaseDAO implements Serializable {
    /**
     * Default bundle key for passing this object in a bundle
     */
    public static String BUNDLE_KEY = "TrackerDetailPOST";
    /**
     * Defaults to 0 when never set; nothing here rejects 0 or negative ids.
     */
    private int trackerId;

    // GETTER
    public int getTrackerId() {
        return trackerId;
    }
    // SETTER
    public void setTrackerId(int trackerId) {
        this.trackerId = trackerId;
    }
}
