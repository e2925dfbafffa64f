/*
 * Maps an associated entity id to a project phase section item id. The entity id is a primitive
 * int that defaults to 0, while the item id is a boxed Integer that stays null when unset, so the
 * two fields show absence differently.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class AssociatedItemsDAO implements Serializable {

    private int associatedEntityId;
    private Integer projectPhaseSectionsItemId;

    public int getAssociatedEntityId() {
        return associatedEntityId;
    }

    public Integer getProjectPhaseSectionsItemId() {
        return projectPhaseSectionsItemId;
    }

    public void setAssociatedEntityId(int associatedEntityId) {
        this.associatedEntityId = associatedEntityId;
    }

    public void setProjectPhaseSectionsItemId(Integer projectPhaseSectionsItemId) {
        this.projectPhaseSectionsItemId = projectPhaseSectionsItemId;
    }
}
