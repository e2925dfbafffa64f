/*
 * Gathers a phase section id, project phase id, phase title and module text through setters only,
 * so nothing in Java code reads them back apart from serialization or reflection; no value is
 * validated.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class PhasesSectionsItemsPOST implements Serializable {

    private String module;
    private int phaseSectionId;
    private String phaseTitle;
    private int projectPhaseId;

    public void setModule(String module) {
        this.module = module;
    }

    public void setPhaseSectionId(int phaseSectionId) {
        this.phaseSectionId = phaseSectionId;
    }

    public void setPhaseTitle(String phaseTitle) {
        this.phaseTitle = phaseTitle;
    }

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }
}
