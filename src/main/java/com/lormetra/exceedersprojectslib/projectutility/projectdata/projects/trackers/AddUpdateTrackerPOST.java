/*
 * Gathers the fields of a tracker for an add or update request into one object that extends
 * BaseDAO. The fields cover ids, display names, dates as strings, cost, effort hours, planned days
 * and a module name. Every method here is a setter, so callers write the values and nothing in
 * this class reads them back.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class AddUpdateTrackerPOST extends BaseDAO {

    /**
     * cost is an int, so it holds only whole amounts; a value such as 12.5 must be rounded or
     * truncated before setCost, unlike effortHours, which is a double.
     */
    private int cost;
    private String createdBy;
    private int createdById;
    /**
     * Dates are plain strings, and no format is parsed or checked when they are set.
     */
    private String createdOnDate;
    private String currency;
    private String description;
    private String discoveryDate;
    private double effortHours;
    /**
     * entityId, ownerId and recordId are Integer, so they start as null and can be set to null;
     * the other ids are int and start at 0.
     */
    private Integer entityId;
    private int impactId;
    private String impactName;
    private int modifiedById;
    private String modifiedByName;
    private String modifiedOnDate;
    /**
     * module is free text, and its value is not checked.
     */
    private String module;
    private Integer ownerId;
    private String ownerName;
    /**
     * planDays counts whole days, while effortHours can carry fractions such as 1.5 hours.
     */
    private int planDays;
    private int projectId;
    /**
     * Each id, such as qualityId, sits next to a display name, such as qualityName; the setters
     * store them separately, so the caller must keep each pair consistent.
     */
    private int qualityId;
    private String qualityName;
    private Integer recordId;
    private String recordName;
    private int relatesToId;
    private String relatesToName;
    private int responsibleId;
    private String responsibleName;
    private String title;
    /**
     * trackerId reads 0 until setTrackerId is called.
     */
    private int trackerId;

    public void setCost(int cost) {
        this.cost = cost;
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

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscoveryDate(String discoveryDate) {
        this.discoveryDate = discoveryDate;
    }

    public void setEffortHours(double effortHours) {
        this.effortHours = effortHours;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public void setImpactId(int impactId) {
        this.impactId = impactId;
    }

    public void setImpactName(String impactName) {
        this.impactName = impactName;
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

    public void setModule(String module) {
        this.module = module;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPlanDays(int planDays) {
        this.planDays = planDays;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setQualityId(int qualityId) {
        this.qualityId = qualityId;
    }

    public void setQualityName(String qualityName) {
        this.qualityName = qualityName;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public void setRelatesToId(int relatesToId) {
        this.relatesToId = relatesToId;
    }

    public void setRelatesToName(String relatesToName) {
        this.relatesToName = relatesToName;
    }

    public void setResponsibleId(int responsibleId) {
        this.responsibleId = responsibleId;
    }

    public void setResponsibleName(String responsibleName) {
        this.responsibleName = responsibleName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackerId(int trackerId) {
        this.trackerId = trackerId;
    }
}
