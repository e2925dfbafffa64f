/*
 * Holds five set-only values: project id, project phase id, project phase section id, phase
 * section id and a module string. Int values that are never set stay 0, and the module stays null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

/** Asks for the questions of one phase section, or of an entity that behaves like a phase. */
public class GetQuestioinsPost implements Serializable {

    private int projectId;
    private int projectPhaseId;
    private int projectPhaseSectionId;
    /**
     * Kept apart from projectPhaseSectionId; the two are set independently, and nothing here keeps
     * them in step.
     */
    private int phaseSectionId;
    private String module;

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }

    public void setProjectPhaseSectionId(int projectPhaseSectionId) {
        this.projectPhaseSectionId = projectPhaseSectionId;
    }

    public void setPhaseSectionId(int phaseSectionId) {
        this.phaseSectionId = phaseSectionId;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
