/*
 * Holds an entity id, a module name, a page number and a page size, each stored unchanged by its
 * setter. Getters expose the entity id, module and page size, but not the page number.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sigatures;

import java.io.Serializable;

public class SignaturesInputDAO implements Serializable {

    /**
     * Static and not final; its value is the class's simple name, and it is not part of an
     * instance's serialized state.
     */
    public static String BUNDLE_KEY = "SignaturesInputDAO";
    private int entityId;
    private String module;
    private int pageNo;
    private int pageSize;

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getModule() {
        return module;
    }

    public int getPageSize() {
        return pageSize;
    }
}
