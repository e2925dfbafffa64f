/*
 * Serializable link between an entity in a module and a type, holding an association id, type id
 * and type text.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectsAssCategoriesDAO implements Serializable {

    private int entityId;
    private String module;
    private int typeAssociationId;
    /**
     * typeId is an Integer, not an int, so it can be null, and unboxing a null typeId into an int
     * throws NullPointerException.
     */
    private Integer typeId;
    private String typeText;

    public int getTypeAssociationId() {
        return typeAssociationId;
    }

    public Integer getTypeId() {
        return typeId;
    }

    /**
     * typeText has a getter but no setter in this class, while entityId and module have setters
     * but no getters.
     */
    public String getTypeText() {
        return typeText;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setTypeAssociationId(int typeAssociationId) {
        this.typeAssociationId = typeAssociationId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }
}
