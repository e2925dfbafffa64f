/*
 * Holds a tracker listing response made of a list of TrackerDAO entries and one
 * RequirementDetailCounts object. Each is set and read through plain accessors.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.RequirementDetailCounts;

import java.util.List;

public class ProjectTrackersListResultDAO extends ResponseDAO {
    /**
     * Default bundle key for passing this object in a bundle
     */
    public static String BUNDLE_KEY = "ProjectTrackersListResultDAO";

    /**
     * Stays null until setOtherObject is called. Nothing here links it to the result list.
     */
    private RequirementDetailCounts otherObject;
    private List<TrackerDAO> result;

    public RequirementDetailCounts getOtherObject() {
        return otherObject;
    }

    public void setOtherObject(RequirementDetailCounts otherObject) {
        this.otherObject = otherObject;
    }

    public List<TrackerDAO> getResult() {
        return result;
    }

    public void setResult(List<TrackerDAO> result) {
        // Keeps the caller's list reference itself, so later edits to that list show through
        // getResult.
        this.result = result;
    }
}
