/*
 * Carries an entity id, a module name, paging values and a delete permission flag as one
 * serializable request object.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import java.io.Serializable;

public class RisksPostInputDAO implements Serializable {

    public static String BUNDLE_KEY = "RisksPostInputDAO";
    private boolean canDelete;
    private int entityId;
    private boolean isCanDelete;
    private String module;
    private int pageNo;
    private int pageSize;

    public int getEntityId() {
        return entityId;
    }

    public String getModule() {
        return module;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * setCanDelete stores into isCanDelete, the field this getter reads, so a value set there is
     * the one returned.
     */
    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.isCanDelete = canDelete;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Page number and size are ints with no bounds check; zero or negative values are kept
     * unchanged.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
