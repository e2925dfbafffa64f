/*
 * Holds filter criteria for deliverables: parallel id and title lists for sprints and statuses,
 * plus title-only lists for platforms and stages. Every field has a setter and none has a getter
 * here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables;

import java.io.Serializable;
import java.util.ArrayList;

public class DeliverablesPostObjectDAO implements Serializable {

    /**
     * Each setter stores the given ArrayList reference, not a copy, so later changes to the
     * caller's list show through.
     */
    private ArrayList<String> platformTitles;
    private ArrayList<Integer> sprintIds;
    private ArrayList<String> sprintTitles;
    private ArrayList<String> stageTitles;
    private ArrayList<Integer> statusIds;
    private ArrayList<String> statusTitles;

    public void setPlatformTitles(ArrayList<String> platformTitles) {
        this.platformTitles = platformTitles;
    }

    public void setSprintIds(ArrayList<Integer> sprintIds) {
        this.sprintIds = sprintIds;
    }

    public void setSprintTitles(ArrayList<String> sprintTitles) {
        this.sprintTitles = sprintTitles;
    }

    public void setStageTitles(ArrayList<String> stageTitles) {
        this.stageTitles = stageTitles;
    }

    public void setStatusIds(ArrayList<Integer> statusIds) {
        this.statusIds = statusIds;
    }

    public void setStatusTitles(ArrayList<String> statusTitles) {
        this.statusTitles = statusTitles;
    }
}
