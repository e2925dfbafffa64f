/*
 * Serializable bug filter holding lists of ids for assignees, creators, priorities, sprints,
 * statuses, tags and types, plus lists of project tag titles and relatesTo strings. Each list has
 * a getter and setter that pass the same ArrayList through, so changes on either side are shared,
 * and a list never set is null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs;

import java.io.Serializable;
import java.util.ArrayList;

public class BugsPostObjectDAO implements Serializable {

    private ArrayList<Integer> assignedToIds;
    private ArrayList<Integer> createdByIds;
    private ArrayList<Integer> priorityIds;
    private ArrayList<String> projectTagsTitles;
    private ArrayList<String> relatesTo;
    /**
     * sprintId, status and typeId each hold a list of ints, not a single value.
     */
    private ArrayList<Integer> sprintId;
    private ArrayList<Integer> status;
    private ArrayList<Integer> tags;
    private ArrayList<Integer> typeId;

    public ArrayList<Integer> getAssignedToIds() {
        return assignedToIds;
    }

    public ArrayList<Integer> getCreatedByIds() {
        return createdByIds;
    }

    public ArrayList<Integer> getPriorityIds() {
        return priorityIds;
    }

    public ArrayList<String> getProjectTagsTitles() {
        return projectTagsTitles;
    }

    public ArrayList<String> getRelatesTo() {
        return relatesTo;
    }

    public ArrayList<Integer> getSprintId() {
        return sprintId;
    }

    public ArrayList<Integer> getStatus() {
        return status;
    }

    public ArrayList<Integer> getTags() {
        return tags;
    }

    public ArrayList<Integer> getTypeId() {
        return typeId;
    }

    public void setAssignedToIds(ArrayList<Integer> assignedToIds) {
        this.assignedToIds = assignedToIds;
    }

    public void setCreatedByIds(ArrayList<Integer> createdByIds) {
        this.createdByIds = createdByIds;
    }

    public void setPriorityIds(ArrayList<Integer> priorityIds) {
        this.priorityIds = priorityIds;
    }

    public void setProjectTagsTitles(ArrayList<String> projectTagsTitles) {
        this.projectTagsTitles = projectTagsTitles;
    }

    /**
     * setRelatesTo takes a raw ArrayList, and the annotation silences the unchecked assignment
     * into ArrayList<String>; a list with non-String elements is accepted here and only fails with
     * ClassCastException when an element is later read as a String.
     */
    @SuppressWarnings("unchecked")
    public void setRelatesTo(ArrayList relatesTo) {
        this.relatesTo = relatesTo;
    }

    public void setSprintId(ArrayList<Integer> sprintId) {
        this.sprintId = sprintId;
    }

    public void setStatus(ArrayList<Integer> status) {
        this.status = status;
    }

    public void setTags(ArrayList<Integer> tags) {
        this.tags = tags;
    }

    public void setTypeId(ArrayList<Integer> typeId) {
        this.typeId = typeId;
    }
}
