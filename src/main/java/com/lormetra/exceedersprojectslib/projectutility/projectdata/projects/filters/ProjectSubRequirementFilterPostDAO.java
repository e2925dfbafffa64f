/*
 * Holds the parameters of a requirement-list query for one project, as a mutable bean that extends
 * BaseDAO. The fields cover paging, search text, view grouping, a sort type, the parent
 * requirement and project ids, filter flags, and two filter objects from the requirements package.
 * Getters and setters only read and write fields, and nothing checks or derives any value. Ints
 * default to 0, booleans to false and objects to null until set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ExtrafilterObjectRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.RequirementsPostObjectDAO;

public class ProjectSubRequirementFilterPostDAO extends BaseDAO {
    /**
     * The value is "ProjectRequirementFilterPostDAO", not this class's own name.
     */
    public static String BUNDLE_KEY = "ProjectRequirementFilterPostDAO";
    private String search;
    private String viewGroupType;
    private int pageNum;
    private int pageSize;
    /**
     * Plain int with no range check; 0 until set.
     */
    private int sortType;
    private int available;
    /**
     * The field name starts with a capital letter, which sets it apart from the setter parameter
     * parentRequirementId.
     */
    private int ParentRequirementId;
    /**
     * Defaults to 0, so an instance whose id was never set cannot be told apart from one set to 0.
     */
    private int projectId;
    private int totalSize;
    private boolean isFilterApplied;
    private boolean isUserFilterApplied;
    private boolean applyExtrafilterObject;
    /**
     * Package-private, so code in this package can reach it without the accessors.
     */
    RequirementsPostObjectDAO filterObject;
    /**
     * Typed for requirements, unlike the project filter's extra filter object;
     * applyExtrafilterObject does not set or clear it.
     */
    private ExtrafilterObjectRequirementDAO extrafilterObject;

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public String getViewGroupType() {
        return viewGroupType;
    }

    public void setViewGroupType(String viewGroupType) {
        this.viewGroupType = viewGroupType;
    }

    public RequirementsPostObjectDAO getFilterObject() {
        return filterObject;
    }

    public void setFilterObject(RequirementsPostObjectDAO filterObject) {
        this.filterObject = filterObject;
    }

    public boolean isApplyExtrafilterObject() {
        return applyExtrafilterObject;
    }

    public void setApplyExtrafilterObject(boolean applyExtrafilterObject) {
        this.applyExtrafilterObject = applyExtrafilterObject;
    }

    public ExtrafilterObjectRequirementDAO getExtrafilterObject() {
        return extrafilterObject;
    }

    public void setExtrafilterObject(ExtrafilterObjectRequirementDAO extrafilterObject) {
        this.extrafilterObject = extrafilterObject;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getParentRequirementId() {
        return ParentRequirementId;
    }

    public void setParentRequirementId(int parentRequirementId) {
        // Java names are case-sensitive, so ParentRequirementId and parentRequirementId are two
        // separate variables and no "this." is needed.
        ParentRequirementId = parentRequirementId;
    }

    public boolean isUserFilterApplied() {
        return isUserFilterApplied;
    }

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

}
