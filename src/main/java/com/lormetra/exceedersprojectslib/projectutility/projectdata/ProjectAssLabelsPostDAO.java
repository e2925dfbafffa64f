/*
 * Carries a tag link for one entity: callers fill entityId, module, tagAssociationId and tagId
 * through setters, and with no getters the values can be read only by serialization or reflection.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class ProjectAssLabelsPostDAO implements Serializable {

    private int entityId;
    private String module;
    /**
     * Both ids start at 0, so an id whose setter is never called is sent as 0 rather than left
     * out.
     */
    private int tagAssociationId;
    private int tagId;

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setTagAssociationId(int tagAssociationId) {
        this.tagAssociationId = tagAssociationId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
