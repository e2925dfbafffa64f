/*
 * Collects the parameters of a backlog list request: paging (pageNum, pageSize), a search string,
 * a sort type, organization and project ids, a view group type, and two nested filter objects.
 * Boolean switches record whether the main filter, the extra filter object and a user filter are
 * applied. These flags are independent of the objects, so either one can be set without the other.
 * available and totalSize are plain ints stored alongside the request values. No method checks or
 * combines fields; each accessor only reads or writes its own field.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class ProjectBackLogFilterPostDAO extends BaseDAO {

    private int sortType;

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }


    private int organizationId;

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    private String viewGroupType;

    public String getViewGroupType() {
        return viewGroupType;
    }

    public void setViewGroupType(String viewGroupType) {
        this.viewGroupType = viewGroupType;
    }

    /**
     * Package-private, so code in this package can reach it without the accessors; null until set.
     */
    BackLogPostObjectDAO filterObject;

    public BackLogPostObjectDAO getFilterObject() {
        return filterObject;
    }

    public void setFilterObject(BackLogPostObjectDAO filterObject) {
        this.filterObject = filterObject;
    }

    private boolean applyExtrafilterObject;

    public boolean isApplyExtrafilterObject() {
        return applyExtrafilterObject;
    }

    public void setApplyExtrafilterObject(boolean applyExtrafilterObject) {
        this.applyExtrafilterObject = applyExtrafilterObject;
    }

    /**
     * Stored apart from applyExtrafilterObject; setting this object does not turn that flag on.
     */
    private ExtrafilterObjectBackLogDAO extrafilterObject;

    public ExtrafilterObjectBackLogDAO getExtrafilterObject() {
        return extrafilterObject;
    }

    public void setExtrafilterObject(ExtrafilterObjectBackLogDAO extrafilterObject) {
        this.extrafilterObject = extrafilterObject;
    }

    private int projectId;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    /**
     * The accessors drop the field's is prefix, so under JavaBeans naming the property is
     * userFilterApplied.
     */
    private boolean isUserFilterApplied;

    public boolean isUserFilterApplied() {
        return isUserFilterApplied;
    }

    public void setUserFilterApplied(boolean userFilterApplied) {
        isUserFilterApplied = userFilterApplied;
    }

    private int available;

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    private int totalSize;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    private boolean isFilterApplied;

    public boolean isFilterApplied() {
        return isFilterApplied;
    }

    public void setFilterApplied(boolean filterApplied) {
        isFilterApplied = filterApplied;
    }

    private String search;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * Both pageNum and pageSize default to 0 when unset; nothing here requires pageSize to be
     * positive or pageNum to start from a particular base.
     */
    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    private int pageSize;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static String BUNDLE_KEY = "ProjectBackLogFilterPostDAO";
}
