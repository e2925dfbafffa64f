/*
 * Holds one risk record as a serializable bean: ids, display names, dates as strings, fix counts
 * and a JSON text of impacted areas. Every instance field has a getter here, but only description
 * and userAction have setters. The other fields take their values from however the object is
 * built, for example Java deserialization.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import java.io.Serializable;

public class RisksDAO implements Serializable {

    /**
     * Static, so Java serialization leaves it out of the object's state; its value matches the
     * class's simple name.
     */
    public static String BUNDLE_KEY = "RisksDAO";
    private String createdBy;
    /**
     * Dates are kept as plain strings, so no format is parsed or checked here.
     */
    private String createdOnDate;
    private String description;
    private String discoveryDate;
    /**
     * doneFixesCount and totalFixesCount are stored as separate ints and both read 0 until filled;
     * no check keeps done at or below total.
     */
    private int doneFixesCount;
    private String escalation;
    /**
     * Each id, such as escalationId, sits beside a display string, such as escalation, and the two
     * are stored independently.
     */
    private int escalationId;
    private int impactId;
    private String impactName;
    /**
     * Impacted areas are held as raw JSON text; this class does not parse it, so callers must.
     */
    private String impactedAreasJson;
    private String modifiedByName;
    private String modifiedOnDate;
    private int ownerId;
    private String ownerName;
    private int owningPartyId;
    private String owningPartyName;
    private String priority;
    private String probability;
    private int probabilityId;
    private int raisedByUserId;
    private String raisedByUserName;
    private int riskId;
    private String riskTitle;
    private String status;
    private int statusId;
    private int totalFixesCount;
    /**
     * userAction and description are the fields a caller can change on a record it has received.
     */
    private String userAction;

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

    public int getDoneFixesCount() {
        return doneFixesCount;
    }

    public String getEscalation() {
        return escalation;
    }

    public int getEscalationId() {
        return escalationId;
    }

    public int getImpactId() {
        return impactId;
    }

    public String getImpactName() {
        return impactName;
    }

    public String getImpactedAreasJson() {
        return impactedAreasJson;
    }

    public String getModifiedByName() {
        return modifiedByName;
    }

    public String getModifiedOnDate() {
        return modifiedOnDate;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getOwningPartyId() {
        return owningPartyId;
    }

    public String getOwningPartyName() {
        return owningPartyName;
    }

    public String getPriority() {
        return priority;
    }

    public String getProbability() {
        return probability;
    }

    public int getProbabilityId() {
        return probabilityId;
    }

    public int getRaisedByUserId() {
        return raisedByUserId;
    }

    public String getRaisedByUserName() {
        return raisedByUserName;
    }

    public int getRiskId() {
        return riskId;
    }

    public String getRiskTitle() {
        return riskTitle;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }

    public int getTotalFixesCount() {
        return totalFixesCount;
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
