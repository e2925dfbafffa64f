/*
 * Carries the query state for a project's requirement list: paging counts, search text, a sort
 * code, a view grouping, and a RequirementsPostObjectDAO plus an ExtrafilterObjectRequirementDAO,
 * each with a flag. Unlike the bug and deliverable variants, it has getters for most settings, so
 * callers can read back the page size, sort type, search and both filter objects. projectId,
 * filterApplied and applyExtrafilterObject have no getter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ExtrafilterObjectRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.RequirementsPostObjectDAO;

public class ProjectRequirementFilterPostDAO extends BaseDAO {

    /**
     * Static key text matching the class name, shared by all instances.
     */
    public static String BUNDLE_KEY = "ProjectRequirementFilterPostDAO";
    private boolean applyExtrafilterObject;
    private int available;
    private ExtrafilterObjectRequirementDAO extrafilterObject;
    private boolean filterApplied;
    private RequirementsPostObjectDAO filterObject;
    /**
     * Backs isApplyExtrafilterObject() and is written by setApplyExtrafilterObject.
     */
    private boolean isApplyExtrafilterObject;
    private boolean isUserFilterApplied;
    private int pageNum;
    private int pageSize;
    /**
     * Project id; 0 until set, and no getter reads it back here.
     */
    private int projectId;
    private String search;
    /**
     * Sort code read back by getSortType; 0 if never set.
     */
    private int sortType;
    private int totalSize;
    private String viewGroupType;

    public int getAvailable() {
        return available;
    }

    /**
     * Returns the stored reference, which is null until setExtrafilterObject runs.
     */
    public ExtrafilterObjectRequirementDAO getExtrafilterObject() {
        return extrafilterObject;
    }

    public RequirementsPostObjectDAO getFilterObject() {
        return filterObject;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Returns pageSize as stored, or 0 if setPageSize was never called.
     */
    public int getPageSize() {
        return pageSize;
    }

    public String getSearch() {
        return search;
    }

    public int getSortType() {
        return sortType;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public String getViewGroupType() {
        return viewGroupType;
    }

    public boolean isApplyExtrafilterObject() {
        return isApplyExtrafilterObject;
    }

    public boolean isUserFilterApplied() {
        return isUserFilterApplied;
    }

    /**
     * Writes isApplyExtrafilterObject, so the value set here is what isApplyExtrafilterObject()
     * later returns.
     */
    public void setApplyExtrafilterObject(boolean applyExtrafilterObject) {
        this.isApplyExtrafilterObject = applyExtrafilterObject;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setExtrafilterObject(ExtrafilterObjectRequirementDAO extrafilterObject) {
        this.extrafilterObject = extrafilterObject;
    }

    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    public void setFilterObject(RequirementsPostObjectDAO filterObject) {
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

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Writes the is-prefixed user-filter field that isUserFilterApplied reads.
     */
    public void setUserFilterApplied(boolean isUserFilterApplied) {
        this.isUserFilterApplied = isUserFilterApplied;
    }

    public void setViewGroupType(String viewGroupType) {
        this.viewGroupType = viewGroupType;
    }
}
