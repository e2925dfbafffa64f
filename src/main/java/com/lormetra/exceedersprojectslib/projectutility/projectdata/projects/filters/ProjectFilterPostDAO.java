/*
 * Holds the parameters of a project-list query and the counts that go with it, as a mutable bean
 * that extends BaseDAO. It has no logic: every getter returns its field as stored and every setter
 * stores the given value unchanged. Until a setter runs, the strings and both nested filter
 * objects are null, the ints are 0 and the booleans are false. The status filter types, search
 * text and view grouping are plain strings, so the class checks none of their values.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class ProjectFilterPostDAO extends BaseDAO {
    /**
     * Holds the string "ProjectFilterPostDAO", which is the same as the simple class name; it is
     * static, so every instance shares it.
     */
    public static String BUNDLE_KEY = "ProjectFilterPostDAO";

    /**
     * Free-form string; no set of allowed values is enforced here.
     */
    private String projectStatusFilterType;
    private String projectTemplateStatusFilterType;
    private String search;
    private String viewGroupType;
    /**
     * Any int is accepted, including 0 and negatives; nothing here checks it against pageSize or
     * totalSize.
     */
    private int pageNum;
    private int pageSize;
    private int available;
    private int totalSize;
    /**
     * These three counts are stored independently of totalSize and available; no setter updates
     * one from another.
     */
    private int current_showing;
    private int total_all;
    private int total_unhealthy;


    /**
     * The two applied flags are separate: setting one leaves the other unchanged.
     */
    private boolean isFilterApplied;
    private boolean isUserFilterApplied;
    private boolean showAll;
    /**
     * This flag and extrafilterObject are set independently, so the flag can be true while the
     * object is still null.
     */
    private boolean applyExtrafilterObject;

    /**
     * Package-private, unlike the other fields, so classes in this package can read or replace it
     * without the accessors.
     */
    ProjectPostObjectDAO filterObject;
    private ExtrafilterObjectDAO extrafilterObject;



    public String getProjectTemplateStatusFilterType() {
        return projectTemplateStatusFilterType;
    }

    public void setProjectTemplateStatusFilterType(String projectTemplateStatusFilterType) {
        this.projectTemplateStatusFilterType = projectTemplateStatusFilterType;
    }

    public int getCurrent_showing() {
        return current_showing;
    }

    public void setCurrent_showing(int current_showing) {
        this.current_showing = current_showing;
    }

    public int getTotal_all() {
        return total_all;
    }

    public void setTotal_all(int total_all) {
        this.total_all = total_all;
    }

    public int getTotal_unhealthy() {
        return total_unhealthy;
    }

    public void setTotal_unhealthy(int total_unhealthy) {
        this.total_unhealthy = total_unhealthy;
    }

    public boolean isUserFilterApplied() {
        return isUserFilterApplied;
    }

    /**
     * The field and parameter names differ, so the assignment needs no "this." prefix.
     */
    public void setUserFilterApplied(boolean userFilterApplied) {
        isUserFilterApplied = userFilterApplied;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }


    public boolean isFilterApplied() {
        return isFilterApplied;
    }

    public void setFilterApplied(boolean filterApplied) {
        isFilterApplied = filterApplied;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ProjectPostObjectDAO getFilterObject() {
        return filterObject;
    }

    public void setFilterObject(ProjectPostObjectDAO filterObject) {
        this.filterObject = filterObject;
    }

    public String getProjectStatusFilterType() {
        return projectStatusFilterType;
    }

    public void setProjectStatusFilterType(String projectStatusFilterType) {
        this.projectStatusFilterType = projectStatusFilterType;
    }

    public String getViewGroupType() {
        return viewGroupType;
    }

    public void setViewGroupType(String viewGroupType) {
        this.viewGroupType = viewGroupType;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public boolean isApplyExtrafilterObject() {
        return applyExtrafilterObject;
    }

    public void setApplyExtrafilterObject(boolean applyExtrafilterObject) {
        this.applyExtrafilterObject = applyExtrafilterObject;
    }

    public ExtrafilterObjectDAO getExtrafilterObject() {
        return extrafilterObject;
    }

    public void setExtrafilterObject(ExtrafilterObjectDAO extrafilterObject) {
        this.extrafilterObject = extrafilterObject;
    }
}
