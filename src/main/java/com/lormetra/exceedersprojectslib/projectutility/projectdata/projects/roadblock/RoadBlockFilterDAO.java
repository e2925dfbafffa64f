/*
 * Bundles a project id, paging values, search text, a user-filter flag and a nested road block
 * filter object into one serializable request.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock;

import java.io.Serializable;

public class RoadBlockFilterDAO implements Serializable {

    /**
     * Static, so it is not written during serialization; its value matches the simple class name.
     */
    public static String BUNDLE_KEY = "RoadBlockFilterDAO";
    private RoadBlockFilterObjectDAO filterObject;
    private int pageNum;
    private int pageSize;
    private int projectId;
    private String search;
    private boolean userFilterApplied;

    /**
     * Returns the same nested object that setFilterObject stored, or null if none was set.
     */
    public RoadBlockFilterObjectDAO getFilterObject() {
        return filterObject;
    }

    public void setFilterObject(RoadBlockFilterObjectDAO filterObject) {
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
