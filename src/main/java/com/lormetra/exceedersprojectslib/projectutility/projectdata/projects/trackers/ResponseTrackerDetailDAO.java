package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

/**
 * Holds a single tracker in result, which stays null until setResult is called.
 */
public class ResponseTrackerDetailDAO extends BaseDAO {
    /**
     * Default bundle key for passing this object in a bundle
     */
    public static String BUNDLE_KEY = "ResponseTrackerDetailDAO";
    private TrackerDAO result;

    public TrackerDAO getResult() {
        return result;
    }

    public void setResult(TrackerDAO result) {
        this.result = result;
    }

}
