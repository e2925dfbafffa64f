/*
 * Carries a project id and a project phase id, both set only; either one stays 0 when its setter
 * is not called.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class GetProjectPhaseSectionPost implements Serializable {

    private int projectId;
    private int projectPhaseId;

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }
}
