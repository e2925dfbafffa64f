/*
 * Serializable request for a project-plan view of sprints. It holds paging, a search string, a
 * current date-time string, a view group type, a project id, a nested
 * ProjectSprintProjectPlanFilterObjectDAO of status lists and an optional
 * ExtrafilterObjectSprintDAO. Every field has a setter. search is the only one that can also be
 * read back.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.projectplan;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ExtrafilterObjectSprintDAO;
import java.io.Serializable;

public class ProjectSprintProjectPlanFilterPostDAO implements Serializable {

    /**
     * Public static and not final. It holds the class's simple name as a string.
     */
    public static String BUNDLE_KEY = "ProjectSprintProjectPlanFilterPostDAO";
    /**
     * Not tied to extrafilterObject inside this class. The flag can be true while no extra filter
     * object is set.
     */
    private boolean applyExtrafilterObject;
    private int available;
    private String currentDateTime;
    private ExtrafilterObjectSprintDAO extrafilterObject;
    private boolean filterApplied;
    private ProjectSprintProjectPlanFilterObjectDAO filterObject;
    /**
     * Stored exactly as the setters receive them, with no range check on page number or size.
     */
    private int pageNum;
    private int pageSize;
    private String search;
    private String viewGroupType;
    private int projectId;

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

    public void setFilterObject(ProjectSprintProjectPlanFilterObjectDAO filterObject) {
        this.filterObject = filterObject;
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

    public void setViewGroupType(String viewGroupType) {
        this.viewGroupType = viewGroupType;
    }

    public String getSearch() {
        return search;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
