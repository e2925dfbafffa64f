/*
 * Holds a read-only pair of nullable Integer ids, associatedEntityId and childId; with no setters,
 * both stay null unless filled outside these methods.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class AssociatedEntityItemsDAO implements Serializable {

    private Integer associatedEntityId;
    private Integer childId;

    public Integer getAssociatedEntityId() {
        return associatedEntityId;
    }

    public Integer getChildId() {
        return childId;
    }
}
