/*
 * Forms a request body that attaches a list of associated entity ids to a phase section within a
 * project phase, along with the module, the section title and creator details. The id list is the
 * only field with a getter, so a caller can read the same list reference back after setting it.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.List;

public class AddItemToPhaseSectionPost implements Serializable {

    /**
     * Stored and returned as the same reference, so edits made through getAssociatedEntityId
     * change the body; null if never set.
     */
    private List<Integer> associatedEntityId;
    private String createdBy;
    private int createdById;
    private String createdOnDate;
    private String module;
    private int phaseSectionId;
    private String phaseSectionTitle;
    private int projectPhaseId;

    public List<Integer> getAssociatedEntityId() {
        return associatedEntityId;
    }

    public void setAssociatedEntityId(List<Integer> associatedEntityId) {
        this.associatedEntityId = associatedEntityId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPhaseSectionId(int phaseSectionId) {
        this.phaseSectionId = phaseSectionId;
    }

    public void setPhaseSectionTitle(String phaseSectionTitle) {
        this.phaseSectionTitle = phaseSectionTitle;
    }

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }
}
