/*
 * Write-only request naming an int entity id and a module, each set through a setter with no
 * getter here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectsAssCategoryPostDAO implements Serializable {

    private int entityId;
    private String module;

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
