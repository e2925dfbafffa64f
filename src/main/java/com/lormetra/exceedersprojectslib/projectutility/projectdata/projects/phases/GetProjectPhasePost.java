/*
 * Carries a project id and a phase section id, both set only; either one stays 0 when its setter
 * is not called.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class GetProjectPhasePost implements Serializable {

    private int phaseSectionId;
    private int projectId;

    public void setPhaseSectionId(int phaseSectionId) {
        this.phaseSectionId = phaseSectionId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
