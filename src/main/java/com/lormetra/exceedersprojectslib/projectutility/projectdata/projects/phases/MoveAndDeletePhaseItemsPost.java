/*
 * Identifies phase section items by a list of association ids, a project phase id, a project phase
 * section id and a section item id. All four values are set only, and the list is kept by
 * reference.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.List;

public class MoveAndDeletePhaseItemsPost implements Serializable {

    private List<Integer> associationIds;
    private int projectPhaseId;
    /**
     * A boxed Integer, unlike the other ids, so it can hold null, which tells "not set" apart from
     * 0.
     */
    private Integer projectPhaseSectionsItemId;
    private int projectPhaseSectionId;

    public void setAssociationIds(List<Integer> associationIds) {
        this.associationIds = associationIds;
    }

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }

    public void setProjectPhaseSectionsItemId(Integer projectPhaseSectionsItemId) {
        this.projectPhaseSectionsItemId = projectPhaseSectionsItemId;
    }

    public void setProjectPhaseSectionId(int projectPhaseSectionId) {
        this.projectPhaseSectionId = projectPhaseSectionId;
    }
}
