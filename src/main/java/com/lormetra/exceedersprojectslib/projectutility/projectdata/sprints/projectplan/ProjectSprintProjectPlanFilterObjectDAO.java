/*
 * Serializable filter holding two string lists, sprint sign statuses and sprint statuses. Each
 * setter stores the list reference it receives, and no getters are declared.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.projectplan;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjectSprintProjectPlanFilterObjectDAO implements Serializable {

    private ArrayList<String> sprintSignStatus;
    private ArrayList<String> sprintStatus;

    public void setSprintSignStatus(ArrayList<String> sprintSignStatus) {
        this.sprintSignStatus = sprintSignStatus;
    }

    public void setSprintStatus(ArrayList<String> sprintStatus) {
        this.sprintStatus = sprintStatus;
    }
}
