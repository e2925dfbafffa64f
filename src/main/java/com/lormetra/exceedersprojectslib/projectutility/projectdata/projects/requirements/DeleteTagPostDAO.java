/*
 * Carries only the id of a tag, written through its single setter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;

public class DeleteTagPostDAO implements Serializable {

    private int tagId;

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
