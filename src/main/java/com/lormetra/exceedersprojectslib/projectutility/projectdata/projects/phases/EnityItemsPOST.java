/*
 * Names a parent module and a child module together with the parent's numeric id. All three values
 * are set only, and parentId stays 0 if its setter is never called.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class EnityItemsPOST implements Serializable {

    private String moduleChild;
    private String moduleParent;
    private int parentId;

    public void setModuleChild(String moduleChild) {
        this.moduleChild = moduleChild;
    }

    public void setModuleParent(String moduleParent) {
        this.moduleParent = moduleParent;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
