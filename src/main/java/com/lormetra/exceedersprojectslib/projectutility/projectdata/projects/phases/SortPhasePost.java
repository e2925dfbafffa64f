/*
 * Carries a phase id, a project id and an old and a new sort index, each set separately; no check
 * ties the two indexes together or keeps them in range, so equal or negative values pass through
 * unchanged.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class SortPhasePost implements Serializable {

    private int newSortIndex;
    private int oldSortIndex;
    private int projectId;
    private int projectPhaseId;

    public void setNewSortIndex(int newSortIndex) {
        this.newSortIndex = newSortIndex;
    }

    public void setOldSortIndex(int oldSortIndex) {
        this.oldSortIndex = oldSortIndex;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }
}
