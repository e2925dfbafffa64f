/*
 * Collects paging values, search text, a project id and a nested filter object for a risk listing
 * request into one serializable object.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import java.io.Serializable;

public class RisksFilterDAO implements Serializable {

    public static String BUNDLE_KEY = "RisksFilterDAO";
    /**
     * The nested filter object is stored and returned by reference, so edits made through
     * getFilterObject() change this request.
     */
    private RisksFilterObjectDAO filterObject;
    private boolean isFilterApplied;
    private int pageNum;
    private int pageSize;
    private int projectId;
    private String search;
    private boolean userFilterApplied;

    public RisksFilterObjectDAO getFilterObject() {
        return filterObject;
    }

    /**
     * Returns the stored flag; a new instance reports false, because boolean fields default to
     * false.
     */
    public boolean isFilterApplied() {
        return isFilterApplied;
    }

    public void setFilterObject(RisksFilterObjectDAO filterObject) {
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
