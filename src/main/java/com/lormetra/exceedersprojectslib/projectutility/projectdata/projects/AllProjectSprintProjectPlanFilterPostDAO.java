/*
 * Carries a filtered, paged query for sprint project plans: project ids and names, a search text,
 * paging counters, a grouping type, flags and two nested filter objects. Sprint status lists live
 * in an AllProjectSprintProjectPlanFilterObjectDAO, and extra criteria live in an
 * ExtrafilterObjectAlllProjectSprintDAO. The applyExtrafilterObject boolean is a separate switch
 * for that extra object, and nothing here checks that the object is set when the switch is on.
 * Every accessor is a plain field read or write with no checks, so the code that fills it keeps
 * flags, lists and paging numbers consistent.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.util.List;

public class AllProjectSprintProjectPlanFilterPostDAO extends BaseDAO {

    public static String BUNDLE_KEY = "AllProjectSprintProjectPlanFilterPostDAO";

    /**
     * projectId and projectIdsNames are separate lists, and nothing here keeps them the same
     * length or in matching order, so a caller that pairs them by index must build both together.
     */
    private List<Integer> projectId;
    private List<String> projectIdsNames;
    private String search;
    /**
     * The paging ints default to 0 and accept any value, including zero or negative sizes;
     * totalSize and available are stored as given and are not worked out from pageNum and
     * pageSize.
     */
    private int pageNum;
    private int pageSize;
    private int totalSize;
    private int available;
    private String viewGroupType;
    /**
     * The field names start with is while the accessors are isFilterApplied and setFilterApplied,
     * so JavaBeans-based mapping sees the property filterApplied, whereas field-based mapping sees
     * isFilterApplied.
     */
    private boolean isFilterApplied;
    private boolean isUserFilterApplied;
    private boolean applyExtrafilterObject;
    /**
     * This field is package-private, unlike its neighbours, so classes in this package can read or
     * replace it without the accessors; it is null until set.
     */
    AllProjectSprintProjectPlanFilterObjectDAO filterObject;
    private ExtrafilterObjectAlllProjectSprintDAO extrafilterObject;
    private String currentDateTime;


    public List<Integer> getProjectId() {
        return projectId;
    }

    public void setProjectId(List<Integer> projectId) {
        this.projectId = projectId;
    }

    public List<String> getProjectIdsNames() {
        return projectIdsNames;
    }

    public void setProjectIdsNames(List<String> projectIdsNames) {
        this.projectIdsNames = projectIdsNames;
    }

    public String getViewGroupType() {
        return viewGroupType;
    }

    public void setViewGroupType(String viewGroupType) {
        this.viewGroupType = viewGroupType;
    }

    public boolean isFilterApplied() {
        return isFilterApplied;
    }

    public void setFilterApplied(boolean filterApplied) {
        isFilterApplied = filterApplied;
    }

    public boolean isUserFilterApplied() {
        return isUserFilterApplied;
    }

    public void setUserFilterApplied(boolean userFilterApplied) {
        isUserFilterApplied = userFilterApplied;
    }

    public boolean isApplyExtrafilterObject() {
        return applyExtrafilterObject;
    }

    public void setApplyExtrafilterObject(boolean applyExtrafilterObject) {
        this.applyExtrafilterObject = applyExtrafilterObject;
    }

    public ExtrafilterObjectAlllProjectSprintDAO getExtrafilterObject() {
        return extrafilterObject;
    }

    public void setExtrafilterObject(ExtrafilterObjectAlllProjectSprintDAO extrafilterObject) {
        this.extrafilterObject = extrafilterObject;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public AllProjectSprintProjectPlanFilterObjectDAO getFilterObject() {
        return filterObject;
    }

    public void setFilterObject(AllProjectSprintProjectPlanFilterObjectDAO filterObject) {
        this.filterObject = filterObject;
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

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }
}
