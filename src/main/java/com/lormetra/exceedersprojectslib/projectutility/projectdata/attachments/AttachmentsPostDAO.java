/*
 * Write-only, paged attachment query holding an entity, module, project, search text and
 * visibility mode, readable only by serialization or reflection. Unset ints are sent as 0 and
 * unset Strings as null. A caller that skips setPageSize, for example, sends a page size of 0.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments;

import java.io.Serializable;

public class AttachmentsPostDAO implements Serializable {

    private int entityId;
    private String module;
    private int pageNo;
    private int pageSize;
    private int projectId;
    private String search;
    private int visibilityMode;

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

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setVisibilityMode(int visibilityMode) {
        this.visibilityMode = visibilityMode;
    }
}
