/*
 * Carries one acceptance criterion to be written: its id, the entity and module it belongs to, and
 * its description. There are no getters, so the values are readable only by serialization or
 * reflection.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance;

import java.io.Serializable;

public class AddCriteraPostDAO implements Serializable {

    private int id;
    private int entityId;
    private String module;
    private String description;

    public void setId(int id) {
        this.id = id;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
