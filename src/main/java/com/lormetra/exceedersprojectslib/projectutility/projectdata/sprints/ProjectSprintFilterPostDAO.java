/*
 * Holds the query for a sprint listing: project, search text, page number and size, current
 * date-time text, view group type, and two nested filter objects that each have their own applied
 * flag. Counts can be both set and read through available and totalSize, so the same object can
 * carry them back to the caller. Only the count, page-number, view-group, user-filter and
 * filter-object fields have getters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class ProjectSprintFilterPostDAO extends BaseDAO {

    /**
     * Static and not final, with the class's simple name as its value; it is not part of an
     * instance's serialized state.
     */
    public static String BUNDLE_KEY = "ProjectSprintFilterPostDAO";
    /**
     * This flag and extrafilterObject are set separately, and nothing here checks that the object
     * is present when the flag is true.
     */
    private boolean applyExtrafilterObject;
    private int available;
    private String currentDateTime;
    private ExtrafilterObjectSprintDAO extrafilterObject;
    /**
     * Set apart from filterObject; an applied flag with a null filterObject is not rejected.
     */
    private boolean filterApplied;
    /**
     * Stored by reference, so edits made to the passed object after setFilterObject are visible
     * through getFilterObject.
     */
    private ProjectSprintFilterObjectDAO filterObject;
    /**
     * Written by setUserFilterApplied and read by isUserFilterApplied().
     */
    private boolean isUserFilterApplied;
    /**
     * The page number and size are not range-checked, and both are 0 until set.
     */
    private int pageNum;
    private int pageSize;
    private int projectId;
    private String search;
    private int totalSize;
    private boolean userFilterApplied;
    private String viewGroupType;

    public int getAvailable() {
        return available;
    }

    public ProjectSprintFilterObjectDAO getFilterObject() {
        return filterObject;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public String getViewGroupType() {
        return viewGroupType;
    }

    public boolean isUserFilterApplied() {
        return isUserFilterApplied;
    }

    public void setApplyExtrafilterObject(boolean applyExtrafilterObject) {
        this.applyExtrafilterObject = applyExtrafilterObject;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public void setExtrafilterObject(ExtrafilterObjectSprintDAO extrafilterObject) {
        this.extrafilterObject = extrafilterObject;
    }

    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    public void setFilterObject(ProjectSprintFilterObjectDAO filterObject) {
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

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void setUserFilterApplied(boolean userFilterApplied) {
        this.isUserFilterApplied = userFilterApplied;
    }

    public void setViewGroupType(String viewGroupType) {
        this.viewGroupType = viewGroupType;
    }
}
