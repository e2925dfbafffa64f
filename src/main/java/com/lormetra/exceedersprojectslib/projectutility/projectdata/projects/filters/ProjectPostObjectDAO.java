/*
 * Collects the detailed criteria for a project list filter: id lists with matching title lists for
 * categories, groups, owners, states and statuses, label ids and titles, three due-date strings, a
 * scope code and title, and three index ranges held in their own small objects. Values go in
 * through setters, and only the status ids and titles can be read back. Nothing here ties an id
 * list to its title list; each one is replaced on its own.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectPostObjectDAO implements Serializable {

    /**
     * Setters store the caller's list reference directly, so changing that list afterwards changes
     * what this object holds.
     */
    private ArrayList<Integer> categories;
    private ArrayList<String> categoriesTitles;
    /**
     * Due-date values are plain strings; this class neither parses nor checks any format.
     */
    private String dueDate;
    private String dueDateFrom;
    private String dueDateTo;
    /**
     * Label ids; their titles are kept in projectLabelTitles.
     */
    private ArrayList<Integer> labels;
    /**
     * The three index-range objects stay null until their setters run, so an unset range is absent
     * here rather than 0 to 0.
     */
    private ProjectFilterOverallIndexPostDAO overallIndex;
    private ProjectFilterProgressIndexPostDAO progressIndex;
    private ArrayList<Integer> projectGroupIds;
    private ArrayList<String> projectGroupTitles;
    private ArrayList<String> projectLabelTitles;
    private ArrayList<String> projectOwnerTitles;
    private ArrayList<Integer> projectOwners;
    private ArrayList<String> projectStateTitles;
    private ArrayList<Integer> projectStates;
    /**
     * The status lists are typed as List rather than ArrayList, so setProjectStatus and
     * setProjectStatusTitles accept any List implementation.
     */
    private List<Integer> projectStatus;
    private List<String> projectStatusTitles;
    /**
     * Scope code, 0 by default; scope_title holds its separately set text.
     */
    private int scope;
    private String scope_title;
    /**
     * Set through setStatisfactionIndex; null until then.
     */
    private ProjectFilterSatisfactionIndexPostDAO statisfactionIndex;

    /**
     * Returns the held list reference, or null if setProjectStatus was never called.
     */
    public List<Integer> getProjectStatus() {
        return projectStatus;
    }

    public List<String> getProjectStatusTitles() {
        return projectStatusTitles;
    }

    public void setCategories(ArrayList<Integer> categories) {
        this.categories = categories;
    }

    public void setCategoriesTitles(ArrayList<String> categoriesTitles) {
        this.categoriesTitles = categoriesTitles;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setDueDateFrom(String dueDateFrom) {
        this.dueDateFrom = dueDateFrom;
    }

    public void setDueDateTo(String dueDateTo) {
        this.dueDateTo = dueDateTo;
    }

    public void setLabels(ArrayList<Integer> labels) {
        this.labels = labels;
    }

    public void setOverallIndex(ProjectFilterOverallIndexPostDAO overallIndex) {
        this.overallIndex = overallIndex;
    }

    public void setProgressIndex(ProjectFilterProgressIndexPostDAO progressIndex) {
        this.progressIndex = progressIndex;
    }

    public void setProjectGroupIds(ArrayList<Integer> projectGroupIds) {
        this.projectGroupIds = projectGroupIds;
    }

    public void setProjectGroupTitles(ArrayList<String> projectGroupTitles) {
        this.projectGroupTitles = projectGroupTitles;
    }

    public void setProjectLabelTitles(ArrayList<String> projectLabelTitles) {
        this.projectLabelTitles = projectLabelTitles;
    }

    public void setProjectOwnerTitles(ArrayList<String> projectOwnerTitles) {
        this.projectOwnerTitles = projectOwnerTitles;
    }

    public void setProjectOwners(ArrayList<Integer> projectOwners) {
        this.projectOwners = projectOwners;
    }

    public void setProjectStateTitles(ArrayList<String> projectStateTitles) {
        this.projectStateTitles = projectStateTitles;
    }

    public void setProjectStates(ArrayList<Integer> projectStates) {
        this.projectStates = projectStates;
    }

    public void setProjectStatus(List<Integer> projectStatus) {
        this.projectStatus = projectStatus;
    }

    public void setProjectStatusTitles(List<String> projectStatusTitles) {
        this.projectStatusTitles = projectStatusTitles;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setScope_title(String scope_title) {
        this.scope_title = scope_title;
    }

    public void setStatisfactionIndex(ProjectFilterSatisfactionIndexPostDAO statisfactionIndex) {
        this.statisfactionIndex = statisfactionIndex;
    }
}
