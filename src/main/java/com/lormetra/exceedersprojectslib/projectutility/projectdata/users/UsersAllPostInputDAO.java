/*
 * Serializable request for a paged user list: an entity id, a module string, a page number, a page
 * size and a visible mode. All fields have setters. Page number, page size and visible mode also
 * have getters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.users;

import java.io.Serializable;

public class UsersAllPostInputDAO implements Serializable {

    /**
     * Public static and not final. It holds the class's simple name as a string.
     */
    public static String BUNDLE_KEY = "UsersAllPostInputDAO";
    private int entityId;
    private String module;
    private int pageNo;
    private int pageSize;
    private int visibleMode;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getVisibleMode() {
        return visibleMode;
    }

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

    public void setVisibleMode(int visibleMode) {
        this.visibleMode = visibleMode;
    }
}
