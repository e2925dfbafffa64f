/*
 * Serializable input carrying an int entity id and a module name, with a getter and setter for
 * each.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class HistoryAllPostInputDAO implements Serializable {

    /**
     * BUNDLE_KEY holds the class's simple name as a string; being static, one value is shared by
     * all instances.
     */
    public static String BUNDLE_KEY = "HistoryAllPostInputDAO";
    private int entityId;
    private String module;

    public int getEntityId() {
        return entityId;
    }

    public String getModule() {
        return module;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
