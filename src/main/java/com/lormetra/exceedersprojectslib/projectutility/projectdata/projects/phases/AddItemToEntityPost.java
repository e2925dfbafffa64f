/*
 * Links a child item to a parent entity by id, with a module string for each side; all four fields
 * can be set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class AddItemToEntityPost implements Serializable {

    /**
     * childId is an Integer that can be null, and getChildId is the only getter, so this nullable
     * value is the one callers can inspect.
     */
    private Integer childId;
    private String moduleChild;
    private String moduleParent;
    private int parentId;

    public Integer getChildId() {
        return childId;
    }

    public void setChildId(Integer childId) {
        this.childId = childId;
    }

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
