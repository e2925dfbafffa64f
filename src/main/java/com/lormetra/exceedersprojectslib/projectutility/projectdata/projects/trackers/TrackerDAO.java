/*
 * Holds one tracker record as a serializable bean. It carries ids, display names, dates as
 * strings, cost, effort, planned days, a linked sprint and a user action string. Every instance
 * field has a getter here, but only description and userAction have setters. The other fields take
 * their values from however the object is built, for example Java deserialization.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers;

import java.io.Serializable;

public class TrackerDAO implements Serializable {

    /**
     * Static, so it is not part of the serialized state; its value matches the simple class name.
     */
    public static String BUNDLE_KEY = "TrackerDAO";
    /**
     * cost and effortHours are Double, so getCost() and getEffortHours() may return null, and
     * unboxing such a null into a double throws NullPointerException.
     */
    private Double cost;
    private String createdBy;
    private String createdOnDate;
    private String description;
    private String discoveryDate;
    private Double effortHours;
    /**
     * entityId is an Integer that may be null, while recordId and the other ids are int and read 0
     * when not filled.
     */
    private Integer entityId;
    private int impactId;
    private String impactName;
    private String module;
    private int ownerId;
    private String ownerName;
    private int planDays;
    private int qualityId;
    private String qualityName;
    private int recordId;
    private String recordName;
    private String relatesToName;
    private int responsibleId;
    private String responsibleName;
    private int sprintId;
    private String sprintName;
    private int statusId;
    private String statusName;
    private String title;
    private int trackerId;
    /**
     * userAction can be replaced with setUserAction after the record is built, unlike the fields
     * that only have getters.
     */
    private String userAction;

    public Double getCost() {
        return cost;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOnDate() {
        return createdOnDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscoveryDate() {
        return discoveryDate;
    }

    public Double getEffortHours() {
        return effortHours;
    }

    public Integer getEntityId() {
        return entityId;
    }

    public int getImpactId() {
        return impactId;
    }

    public String getImpactName() {
        return impactName;
    }

    public String getModule() {
        return module;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getPlanDays() {
        return planDays;
    }

    public int getQualityId() {
        return qualityId;
    }

    public String getQualityName() {
        return qualityName;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getRecordName() {
        return recordName;
    }

    public String getRelatesToName() {
        return relatesToName;
    }

    public int getResponsibleId() {
        return responsibleId;
    }

    public String getResponsibleName() {
        return responsibleName;
    }

    public int getSprintId() {
        return sprintId;
    }

    public String getSprintName() {
        return sprintName;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTitle() {
        return title;
    }

    public int getTrackerId() {
        return trackerId;
    }

    public String getUserAction() {
        return userAction;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
