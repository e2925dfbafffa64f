/*
 * Collects the filters for a requirement list: for created-by users, personas, sets and states it
 * keeps a list of ids next to a list of titles, and labels, priorities and tags pair an id list
 * with projectLabelTitles, projectPriorityTitles and projectTagsTitles. Each setter stores the
 * caller's list reference and each getter returns that same reference, so changes a caller makes
 * to a list after setting it, or to one it got back, show up in this object. requirementIds and
 * the considerRequirementIdInFilter flag can be set but not read back. Nothing keeps an id list
 * and its title list the same length or in the same order.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;
import java.util.ArrayList;

public class RequirementsPostObjectDAO implements Serializable {

    /**
     * A primitive boolean, so it is false unless set, whereas every list field is null until set.
     */
    private boolean considerRequirementIdInFilter;
    /**
     * A null list and an empty list are different states here: no setter replaces null with an
     * empty list, so code reading a getter must handle both.
     */
    private ArrayList<Integer> createdByIds;
    private ArrayList<String> createdbyTitle;
    private ArrayList<Integer> labels;
    private ArrayList<Integer> personaIds;
    private ArrayList<String> personaTitles;
    private ArrayList<Integer> priority;
    private ArrayList<String> projectLabelTitles;
    private ArrayList<String> projectPriorityTitles;
    private ArrayList<String> projectTagsTitles;
    private ArrayList<Integer> requirementIds;
    private ArrayList<Integer> sets;
    private ArrayList<String> setsTitle;
    /**
     * Like priority, state is a list of ids despite its singular name, paired with stateTitles.
     */
    private ArrayList<Integer> state;
    private ArrayList<String> stateTitles;
    private ArrayList<Integer> tags;

    public ArrayList<Integer> getCreatedByIds() {
        return createdByIds;
    }

    public ArrayList<String> getCreatedbyTitle() {
        return createdbyTitle;
    }

    public ArrayList<Integer> getLabels() {
        return labels;
    }

    public ArrayList<Integer> getPersonaIds() {
        return personaIds;
    }

    public ArrayList<String> getPersonaTitles() {
        return personaTitles;
    }

    public ArrayList<Integer> getPriority() {
        return priority;
    }

    public ArrayList<String> getProjectLabelTitles() {
        return projectLabelTitles;
    }

    public ArrayList<String> getProjectPriorityTitles() {
        return projectPriorityTitles;
    }

    public ArrayList<String> getProjectTagsTitles() {
        return projectTagsTitles;
    }

    public ArrayList<Integer> getSets() {
        return sets;
    }

    public ArrayList<String> getSetsTitle() {
        return setsTitle;
    }

    public ArrayList<Integer> getState() {
        return state;
    }

    public ArrayList<String> getStateTitles() {
        return stateTitles;
    }

    public ArrayList<Integer> getTags() {
        return tags;
    }

    public void setConsiderRequirementIdInFilter(boolean considerRequirementIdInFilter) {
        this.considerRequirementIdInFilter = considerRequirementIdInFilter;
    }

    public void setCreatedByIds(ArrayList<Integer> createdByIds) {
        this.createdByIds = createdByIds;
    }

    public void setCreatedbyTitle(ArrayList<String> createdbyTitle) {
        this.createdbyTitle = createdbyTitle;
    }

    public void setLabels(ArrayList<Integer> labels) {
        this.labels = labels;
    }

    public void setPersonaIds(ArrayList<Integer> personaIds) {
        this.personaIds = personaIds;
    }

    public void setPersonaTitles(ArrayList<String> personaTitles) {
        this.personaTitles = personaTitles;
    }

    public void setPriority(ArrayList<Integer> priority) {
        this.priority = priority;
    }

    public void setProjectLabelTitles(ArrayList<String> projectLabelTitles) {
        this.projectLabelTitles = projectLabelTitles;
    }

    public void setProjectPriorityTitles(ArrayList<String> projectPriorityTitles) {
        this.projectPriorityTitles = projectPriorityTitles;
    }

    public void setProjectTagsTitles(ArrayList<String> projectTagsTitles) {
        this.projectTagsTitles = projectTagsTitles;
    }

    public void setRequirementIds(ArrayList<Integer> requirementIds) {
        this.requirementIds = requirementIds;
    }

    public void setSets(ArrayList<Integer> sets) {
        this.sets = sets;
    }

    public void setSetsTitle(ArrayList<String> setsTitle) {
        this.setsTitle = setsTitle;
    }

    public void setState(ArrayList<Integer> state) {
        this.state = state;
    }

    public void setStateTitles(ArrayList<String> stateTitles) {
        this.stateTitles = stateTitles;
    }

    public void setTags(ArrayList<Integer> tags) {
        this.tags = tags;
    }
}
