/*
 * Describes how to list parties for an entity within a module and child module, with page settings
 * and add and edit permission flags.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.parties;

import java.io.Serializable;

public class PartiesPostInputDAO implements Serializable {

    /**
     * Public, static and not final. This key is not part of the Java serialized form and can be
     * reassigned at runtime.
     */
    public static String BUNDLE_KEY = "PartiesPostInputDAO";
    private boolean canAdd;
    private boolean canEdit;
    private int entityId;
    private boolean isCanAdd;
    private boolean isCanEdit;
    private String module;
    private String moduleChild;
    /**
     * pageNo can be set but has no getter here, while pageSize has both.
     */
    private int pageNo;
    private int pageSize;

    public int getEntityId() {
        return entityId;
    }

    public String getModule() {
        return module;
    }

    public String getModuleChild() {
        return moduleChild;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isCanAdd() {
        return isCanAdd;
    }

    public boolean isCanEdit() {
        return isCanEdit;
    }

    /**
     * setCanAdd and setCanEdit store into isCanAdd and isCanEdit, the same fields that isCanAdd()
     * and isCanEdit() return. For example, setCanEdit(true) makes isCanEdit() return true.
     */
    public void setCanAdd(boolean canAdd) {
        this.isCanAdd = canAdd;
    }

    public void setCanEdit(boolean canEdit) {
        this.isCanEdit = canEdit;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleChild(String moduleChild) {
        this.moduleChild = moduleChild;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
