/*
 * Read-only pair of a tag association id and a tag id, both ints defaulting to 0.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectsAssLabelsDAO implements Serializable {

    private int tagAssociationId;
    private int tagId;

    public int getTagAssociationId() {
        return tagAssociationId;
    }

    public int getTagId() {
        return tagId;
    }
}
