/*
 * Holds two lists of status strings for filtering sprints. Each list is stored and returned by
 * reference, so callers share the same list object.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectSprintFilterObjectDAO implements Serializable {

    /**
     * This list is typed as ArrayList while sprintStatus is typed as List, so its setter accepts
     * only ArrayList instances. Both lists are null until set.
     */
    private ArrayList<String> sprintSignStatus;
    private List<String> sprintStatus;

    public ArrayList<String> getSprintSignStatus() {
        return sprintSignStatus;
    }

    public List<String> getSprintStatus() {
        return sprintStatus;
    }

    public void setSprintSignStatus(ArrayList<String> sprintSignStatus) {
        this.sprintSignStatus = sprintSignStatus;
    }

    public void setSprintStatus(List<String> sprintStatus) {
        this.sprintStatus = sprintStatus;
    }
}
