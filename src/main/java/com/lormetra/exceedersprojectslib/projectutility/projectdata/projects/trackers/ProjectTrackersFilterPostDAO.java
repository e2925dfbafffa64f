/*
 * Describes a paged tracker listing request for one entity and module as a serializable object,
 * with search text, a nested tracker filter object and a user-filter flag.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers;

import java.io.Serializable;

public class ProjectTrackersFilterPostDAO implements Serializable {

    public static String BUNDLE_KEY = "ProjectTrackersFilterPostDAO";
    private int available;
    private int entityId;
    private TrackerPostObjectDAO filterObject;
    /**
     * setUserFilterApplied stores into this field, the one isUserFilterApplied() returns, so that
     * pair round-trips.
     */
    private boolean isUserFilterApplied;
    private String module;
    private int pageNum;
    private int pageSize;
    private String search;
    /**
     * available and totalSize are kept as plain ints next to the page values, and no relation
     * between them is enforced.
     */
    private int totalSize;
    private boolean userFilterApplied;

    public int getAvailable() {
        return available;
    }

    /**
     * Returns the stored nested filter object itself, so changes made through it affect this
     * request.
     */
    public TrackerPostObjectDAO getFilterObject() {
        return filterObject;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public boolean isUserFilterApplied() {
        return isUserFilterApplied;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setFilterObject(TrackerPostObjectDAO filterObject) {
        this.filterObject = filterObject;
    }

    /**
     * module is free text and is stored as given.
     */
    public void setModule(String module) {
        this.module = module;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void setUserFilterApplied(boolean userFilterApplied) {
        this.isUserFilterApplied = userFilterApplied;
    }
}
