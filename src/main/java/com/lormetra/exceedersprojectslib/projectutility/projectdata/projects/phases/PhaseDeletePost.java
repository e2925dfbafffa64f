/*
 * Carries an action string, a project id, a project phase id and a sort index. The action and the
 * phase id can be read back, while the project id and the sort index can only be set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class PhaseDeletePost implements Serializable {

    private String action;
    private int projectId;
    private int projectPhaseId;
    /**
     * Stays 0 when setSortIndex is not called.
     */
    private int sortIndex;

    public String getAction() {
        return action;
    }

    public int getProjectPhaseId() {
        return projectPhaseId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
