/*
 * Carries the paging, search, sort and filter settings for a bug list query, with a nested
 * BugsPostObjectDAO and ExtrafilterObjectBugsDAO for detailed criteria. Most fields can only be
 * written. Getters exist just for available, filterObject, pageNum, totalSize, viewGroupType and
 * the user-filter flag, so those are the only values that code reading this object back can see.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class ProjectBugsFilterPostDAO extends BaseDAO {

    /**
     * Static key whose text matches the class name; as a static field it is shared by all
     * instances rather than stored per object.
     */
    public static String BUNDLE_KEY = "ProjectBugsFilterPostDAO";
    private boolean applyExtrafilterObject;
    private int available;
    private int entityId;
    /**
     * Starts null, and nothing here creates it, so it stays null unless setExtrafilterObject is
     * called.
     */
    private ExtrafilterObjectBugsDAO extrafilterObject;
    private boolean filterApplied;
    private BugsPostObjectDAO filterObject;
    /**
     * Written by setUserFilterApplied and read by isUserFilterApplied.
     */
    private boolean isUserFilterApplied;
    private int organizationId;
    /**
     * pageNum, pageSize and totalSize default to 0; pageNum and totalSize can be read back, while
     * pageSize is write-only here.
     */
    private int pageNum;
    private int pageSize;
    private String relatesTo;
    private String search;
    private int sortType;
    private int totalSize;
    private String viewGroupType;

    public int getAvailable() {
        return available;
    }

    public BugsPostObjectDAO getFilterObject() {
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

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setExtrafilterObject(ExtrafilterObjectBugsDAO extrafilterObject) {
        this.extrafilterObject = extrafilterObject;
    }

    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    public void setFilterObject(BugsPostObjectDAO filterObject) {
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

    public void setRelatesTo(String relatesTo) {
        this.relatesTo = relatesTo;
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

    public void setUserFilterApplied(boolean isUserFilterApplied) {
        this.isUserFilterApplied = isUserFilterApplied;
    }

    public void setViewGroupType(String viewGroupType) {
        this.viewGroupType = viewGroupType;
    }
}
