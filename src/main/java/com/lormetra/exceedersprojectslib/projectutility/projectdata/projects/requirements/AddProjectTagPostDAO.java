/*
 * Builds a tag creation request: tag text, color, module and the ids of the entity, organization
 * and user, plus a creation timestamp string. Only setters exist, so values leave the object only
 * through serialization or reflection, and nothing checks the color format or that the text is
 * non-empty.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;

public class AddProjectTagPostDAO implements Serializable {

    private String color;
    private String createdOn;
    private int entityId;
    private String module;
    private int organizationId;
    private String text;
    private int userId;

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
