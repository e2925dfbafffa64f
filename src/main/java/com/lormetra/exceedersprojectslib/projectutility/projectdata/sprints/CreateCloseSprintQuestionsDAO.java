/*
 * Carries one entry with a title, description, discovery date, priority, escalation, owner, owning
 * party, raiser, creator, last modifier, project, position, road-block flag and id, and two
 * extra-info strings. Callers fill it through setters. Only the description, position, user action
 * and input-error flag can be read back through getters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;

public class CreateCloseSprintQuestionsDAO implements Serializable {

    private String createdBy;
    private int createdById;
    private String createdOnDate;
    private String description;
    private String discoveryDate;
    private String escalation;
    /**
     * A boxed Integer, like ownerId and raisedById, so it can stay null when no value is given.
     * The neighbouring int ids default to 0 instead.
     */
    private Integer escalationId;
    private String extraInfo1;
    private String extraInfo2;
    private String impactedAreasJson;
    /**
     * Has a getter but no setter, so it stays false unless it is filled by reflection, such as a
     * deserializer.
     */
    private boolean isInputError;
    private int modifiedById;
    private String modifiedByName;
    private String modifiedOnDate;
    private Integer ownerId;
    private String ownerName;
    private int owningPartyId;
    private String owningPartyName;
    /**
     * The position is an int with no range or uniqueness check. Entries that are sorted by it can
     * therefore share a value.
     */
    private int position;
    private String priority;
    private int priorityId;
    private int projectId;
    private String raisedBy;
    private Integer raisedById;
    /**
     * The flag and roadBlockId are set separately; nothing here ties one to the other.
     */
    private boolean roadBlock;
    private int roadBlockId;
    private String title;
    /**
     * The user action is free text that the caller sets and later reads back; no set of allowed
     * values is checked here.
     */
    private String userAction;

    public String getDescription() {
        return description;
    }

    public int getPosition() {
        return position;
    }

    public String getUserAction() {
        return userAction;
    }

    public boolean isInputError() {
        return isInputError;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscoveryDate(String discoveryDate) {
        this.discoveryDate = discoveryDate;
    }

    public void setEscalation(String escalation) {
        this.escalation = escalation;
    }

    public void setEscalationId(Integer escalationId) {
        this.escalationId = escalationId;
    }

    public void setExtraInfo1(String extraInfo1) {
        this.extraInfo1 = extraInfo1;
    }

    public void setExtraInfo2(String extraInfo2) {
        this.extraInfo2 = extraInfo2;
    }

    public void setImpactedAreasJson(String impactedAreasJson) {
        this.impactedAreasJson = impactedAreasJson;
    }

    public void setModifiedById(int modifiedById) {
        this.modifiedById = modifiedById;
    }

    public void setModifiedByName(String modifiedByName) {
        this.modifiedByName = modifiedByName;
    }

    public void setModifiedOnDate(String modifiedOnDate) {
        this.modifiedOnDate = modifiedOnDate;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwningPartyId(int owningPartyId) {
        this.owningPartyId = owningPartyId;
    }

    public void setOwningPartyName(String owningPartyName) {
        this.owningPartyName = owningPartyName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setPriorityId(int priorityId) {
        this.priorityId = priorityId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setRaisedBy(String raisedBy) {
        this.raisedBy = raisedBy;
    }

    public void setRaisedById(Integer raisedById) {
        this.raisedById = raisedById;
    }

    public void setRoadBlock(boolean roadBlock) {
        this.roadBlock = roadBlock;
    }

    public void setRoadBlockId(int roadBlockId) {
        this.roadBlockId = roadBlockId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
