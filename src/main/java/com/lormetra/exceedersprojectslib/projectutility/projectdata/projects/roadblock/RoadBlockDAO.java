/*
 * Flat holder for one road block record: integer ids and counts, display strings, three flags, and
 * two String fields named as JSON that are stored as raw text and never parsed here. Each getter
 * returns its field and each setter assigns it, with no checks. Several ids come paired with a
 * display string: statusId with status, priorityId with priority, escalationId with escalation,
 * raisedById with raisedBy, createdById with createdBy, ownerId with ownerName, owningPartyId with
 * owningPartyName, and responsibleId with responsible. Nothing here keeps a pair in step, so a
 * caller that changes one must set the other. The response wrappers hold instances of it as their
 * result.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

/**
 * <b>Purpose</b> : Data Access object for a single road block of a project.<br>
 */
public class RoadBlockDAO extends BaseDAO {
    /**
     * All twelve are ints that read 0 when never set, so this class alone cannot tell an id of 0
     * from an absent one.
     */
    private int roadBlockId,createdById,statusId,deliverableCount,doneFixesCount,totalFixesCount,responsibleId,owningPartyId,raisedById,ownerId,priorityId,escalationId;
    /**
     * These nine Strings read null until set; the two dates are kept as text with no parsing or
     * format check.
     */
    private String createdOnDate,discoveryDate,title,createdBy,description,status,raisedBy,priority,escalation;
    /**
     * The flags default to false. Their accessors drop the "is" prefix of the field, so
     * setClosed(true) writes isClosed and isClosed() reads it back; the same holds for deleted and
     * roadBlock.
     */
    private boolean isClosed,isDeleted,isRoadBlock;
    /**
     * If the JSON text held in impactedAreasJson or associatedDeliverableJson is malformed, it
     * fails only where a caller decodes it, since nothing here looks inside.
     */
    private String userAction,impactedAreasJson,ownerName,owningPartyName,responsible,associatedDeliverableJson;
    /**
     * Resolves to "RoadBlockDAO".
     */
    public static String BUNDLE_KEY = RoadBlockDAO.class.getSimpleName();


    public String getAssociatedDeliverableJson() {
        return associatedDeliverableJson;
    }

    public void setAssociatedDeliverableJson(String associatedDeliverableJson) {
        this.associatedDeliverableJson = associatedDeliverableJson;
    }

    public int getResponsibleId() {
        return responsibleId;
    }

    public void setResponsibleId(int responsibleId) {
        this.responsibleId = responsibleId;
    }

    public String getResponsible() {
        return responsible;
    }

    public void setResponsible(String responsible) {
        this.responsible = responsible;
    }

    public String getImpactedAreasJson() {
        return impactedAreasJson;
    }

    public void setImpactedAreasJson(String impactedAreasJson) {
        this.impactedAreasJson = impactedAreasJson;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getOwningPartyId() {
        return owningPartyId;
    }

    public void setOwningPartyId(int owningPartyId) {
        this.owningPartyId = owningPartyId;
    }

    public String getOwningPartyName() {
        return owningPartyName;
    }

    public void setOwningPartyName(String owningPartyName) {
        this.owningPartyName = owningPartyName;
    }

    public String getDiscoveryDate() {
        return discoveryDate;
    }

    public void setDiscoveryDate(String discoveryDate) {
        this.discoveryDate = discoveryDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRaisedById() {
        return raisedById;
    }

    public void setRaisedById(int raisedById) {
        this.raisedById = raisedById;
    }

    public String getRaisedBy() {
        return raisedBy;
    }

    public void setRaisedBy(String raisedBy) {
        this.raisedBy = raisedBy;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public int getPriorityId() {
        return priorityId;
    }

    public void setPriorityId(int priorityId) {
        this.priorityId = priorityId;
    }

    public String getEscalation() {
        return escalation;
    }

    public void setEscalation(String escalation) {
        this.escalation = escalation;
    }

    public int getEscalationId() {
        return escalationId;
    }

    public void setEscalationId(int escalationId) {
        this.escalationId = escalationId;
    }

    /**
     * Returns the stored flag as set; the class never works it out from other fields.
     */
    public boolean isRoadBlock() {
        return isRoadBlock;
    }

    public void setRoadBlock(boolean roadBlock) {
        isRoadBlock = roadBlock;
    }

    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public int getRoadBlockId() {
        return roadBlockId;
    }

    public void setRoadBlockId(int roadBlockId) {
        this.roadBlockId = roadBlockId;
    }

    public String getCreatedOnDate() {
        return createdOnDate;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public int getCreatedById() {
        return createdById;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * statusId and status are stored apart, so setting the id leaves the text unchanged; the
     * caller must set both.
     */
    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Independent of statusId and status; setting this flag changes neither, so the caller keeps
     * them consistent.
     */
    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * Not checked against the entries in associatedDeliverableJson; the count and the JSON can
     * differ.
     */
    public int getDeliverableCount() {
        return deliverableCount;
    }

    public void setDeliverableCount(int deliverableCount) {
        this.deliverableCount = deliverableCount;
    }

    /**
     * doneFixesCount and totalFixesCount are never compared here. A progress figure such as 3 of
     * 5, or 60 percent, is left to the caller, who must handle a total of 0 before dividing.
     */
    public int getDoneFixesCount() {
        return doneFixesCount;
    }

    public void setDoneFixesCount(int doneFixesCount) {
        this.doneFixesCount = doneFixesCount;
    }

    public int getTotalFixesCount() {
        return totalFixesCount;
    }

    public void setTotalFixesCount(int totalFixesCount) {
        this.totalFixesCount = totalFixesCount;
    }
}
