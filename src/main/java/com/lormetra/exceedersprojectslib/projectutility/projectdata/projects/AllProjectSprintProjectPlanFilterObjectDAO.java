/*
 * Holds two lists of sprint status strings that AllProjectSprintProjectPlanFilterPostDAO reaches
 * through its filterObject field. The setters keep the caller's list references as given, so later
 * edits to those lists show through the getters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.util.List;

public class AllProjectSprintProjectPlanFilterObjectDAO extends BaseDAO {

    public static String BUNDLE_KEY = "ProjectSprintProjectPlanFilterObjectDAO";

    private List<String> sprintStatus;
    private List<String> sprintSignStatus;

    public List<String> getSprintStatus() {
        return sprintStatus;
    }

    public void setSprintStatus(List<String> sprintStatus) {
        this.sprintStatus = sprintStatus;
    }

    public List<String> getSprintSignStatus() {
        return sprintSignStatus;
    }

    public void setSprintSignStatus(List<String> sprintSignStatus) {
        this.sprintSignStatus = sprintSignStatus;
    }
}
