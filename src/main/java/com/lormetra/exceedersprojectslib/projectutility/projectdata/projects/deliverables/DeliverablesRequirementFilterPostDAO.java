/*
 * Carries the query state for listing deliverables under one requirement: paging values (pageNum,
 * pageSize, totalSize, available), search text, a view grouping, and two filter objects,
 * DeliverablesPostObjectDAO and ExtrafilterObjectDeliverablesDAO, each with its own flag. Only
 * available, pageNum, totalSize, viewGroupType, search and the user-filter flag can be read back;
 * the other fields are only written.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class DeliverablesRequirementFilterPostDAO extends BaseDAO {

    /**
     * Static key matching the class name, shared across all instances.
     */
    public static String BUNDLE_KEY = "DeliverablesRequirementFilterPostDAO";
    /**
     * Set by setApplyExtrafilterObject; false until then.
     */
    private boolean applyExtrafilterObject;
    private int available;
    /**
     * Null until setExtrafilterObject is called.
     */
    private ExtrafilterObjectDeliverablesDAO extrafilterObject;
    private boolean filterApplied;
    private DeliverablesPostObjectDAO filterObject;
    private boolean isUserFilterApplied;
    private int organizationId;
    private int pageNum;
    private int pageSize;
    /**
     * The requirement id; 0 unless setRequirementId is called, and write-only here.
     */
    private int requirementId;
    private String search;
    private int totalSize;
    private String viewGroupType;

    public int getAvailable() {
        return available;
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

    public void setExtrafilterObject(ExtrafilterObjectDeliverablesDAO extrafilterObject) {
        this.extrafilterObject = extrafilterObject;
    }

    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    public void setFilterObject(DeliverablesPostObjectDAO filterObject) {
        this.filterObject = filterObject;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void setViewGroupType(String viewGroupType) {
        this.viewGroupType = viewGroupType;
    }

    /**
     * Returns the stored search text as given, or null if setSearch was never called.
     */
    public String getSearch() {
        return search;
    }

    /**
     * Writes the is-prefixed field that isUserFilterApplied reads.
     */
    public void setUserFilterApplied(boolean userFilterApplied) {
        this.isUserFilterApplied = userFilterApplied;
    }
}
