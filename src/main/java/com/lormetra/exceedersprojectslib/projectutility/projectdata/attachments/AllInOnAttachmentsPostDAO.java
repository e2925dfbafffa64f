/*
 * Paged, searchable attachment query for one project that nests an
 * AllInOnAttachmentsFilterObjectPostDAO. userFilterApplied is a separate flag and is never derived
 * from the filter's contents, so callers must keep the two consistent.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments;

import java.io.Serializable;

public class AllInOnAttachmentsPostDAO implements Serializable {

    public static String BUNDLE_KEY = "AllInOnAttachmentsPostDAO";
    /**
     * Held by reference; getFilterObject returns null when no filter was set.
     */
    private AllInOnAttachmentsFilterObjectPostDAO filterObject;
    /**
     * Of the paging and search values, only pageSize can be read back; pageNum, projectId, search
     * and userFilterApplied are write-only.
     */
    private int pageNum;
    private int pageSize;
    private int projectId;
    private String search;
    private boolean userFilterApplied;

    public AllInOnAttachmentsFilterObjectPostDAO getFilterObject() {
        return filterObject;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setFilterObject(AllInOnAttachmentsFilterObjectPostDAO filterObject) {
        this.filterObject = filterObject;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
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

    public void setUserFilterApplied(boolean userFilterApplied) {
        this.userFilterApplied = userFilterApplied;
    }
}
