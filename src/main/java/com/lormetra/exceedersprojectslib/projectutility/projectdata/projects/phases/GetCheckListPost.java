/*
 * Pairs a project phase id with a list of checklist ids, both set only. The list is stored as the
 * same reference that was passed in, so changes the caller makes to it later show up here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Body of api/CheckList/GetCheckLists: the phase and the checklists asked for.
 */
public class GetCheckListPost implements Serializable {

    private int projectPhaseId;
    private ArrayList<Integer> clids;

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }

    public void setClids(ArrayList<Integer> clids) {
        this.clids = clids;
    }
}
