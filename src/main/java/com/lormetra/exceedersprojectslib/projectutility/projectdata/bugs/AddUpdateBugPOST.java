/*
 * Every field is write-only and readable only by serialization or reflection. Of the five
 * linked-item ids, the requirement, deliverable, sprint, road block and risk ids, each is 0 when
 * its setter is not called.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import java.io.Serializable;

/**
 * Body of api/Bug/AddBug and api/Bug/EditBug (bugId 0 when adding): the bug's text and the
 * project item it was raised from.
 */
public class AddUpdateBugPOST implements Serializable {

    private int bugId;
    private int projectId;
    private String title;
    private String description;
    /**
     * Nothing here stops several linked-item ids from being non-zero at once; the object holds
     * whatever combination the caller set.
     */
    private int requirementId;
    private int deliverableId;
    private int sprintId;
    private int roadBlockId;
    private int riskId;

    public void setBugId(int bugId) {
        this.bugId = bugId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    public void setDeliverableId(int deliverableId) {
        this.deliverableId = deliverableId;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }

    public void setRoadBlockId(int roadBlockId) {
        this.roadBlockId = roadBlockId;
    }

    public void setRiskId(int riskId) {
        this.riskId = riskId;
    }
}
