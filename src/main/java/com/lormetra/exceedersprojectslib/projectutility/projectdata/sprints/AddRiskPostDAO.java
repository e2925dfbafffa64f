/*
 * Gathers the fields of one risk entry: title, cause, description, discovery date, escalation,
 * impact, probability, owner, owning party, project, raiser, creator and last modifier, plus two
 * extra-info strings and a text of impacted areas. Every field is write-only in this class. Each
 * setter stores its argument unchanged and no getter exists, so the values are read back only by
 * reflection, such as a serializer.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class AddRiskPostDAO extends BaseDAO {

    /**
     * Creator name and id are set by separate setters and nothing keeps them in step, so a caller
     * who changes one must also set the other.
     */
    private String createdBy;
    private int createdById;
    /**
     * All date fields here are plain Strings with no format check; they stay null until set.
     */
    private String createdOnDate;
    private String description;
    private String discoveryDate;
    /**
     * The escalation text and escalationId are independent fields. The id defaults to 0 when
     * unset, because an int cannot be null.
     */
    private String escalation;
    private int escalationId;
    private String extraInfo1;
    private String extraInfo2;
    /**
     * The impact id and name, like the probability, owner, owning-party, project and raiser pairs,
     * are never derived from each other. Both halves must be set by the caller.
     */
    private int impactId;
    private String impactName;
    /**
     * Holds already-encoded text; this class neither builds nor parses it, so its format is the
     * caller's responsibility.
     */
    private String impactedAreasJson;
    private int modifiedById;
    private String modifiedByName;
    private String modifiedOnDate;
    private int ownerId;
    private String ownerName;
    private int owningPartyId;
    private String owningPartyName;
    private String probability;
    private int probabilityId;
    private int projectId;
    private String projectName;
    private int raisedByUserId;
    private String raisedByUserName;
    private String riskCause;
    /**
     * Stays 0 until setRiskId is called, so the object cannot tell an unset id from a real 0.
     */
    private int riskId;
    private String riskTitle;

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

    public void setEscalationId(int escalationId) {
        this.escalationId = escalationId;
    }

    public void setExtraInfo1(String extraInfo1) {
        this.extraInfo1 = extraInfo1;
    }

    public void setExtraInfo2(String extraInfo2) {
        this.extraInfo2 = extraInfo2;
    }

    public void setImpactId(int impactId) {
        this.impactId = impactId;
    }

    public void setImpactName(String impactName) {
        this.impactName = impactName;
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

    public void setOwnerId(int ownerId) {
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

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public void setProbabilityId(int probabilityId) {
        this.probabilityId = probabilityId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRaisedByUserId(int raisedByUserId) {
        this.raisedByUserId = raisedByUserId;
    }

    public void setRaisedByUserName(String raisedByUserName) {
        this.raisedByUserName = raisedByUserName;
    }

    public void setRiskCause(String riskCause) {
        this.riskCause = riskCause;
    }

    public void setRiskId(int riskId) {
        this.riskId = riskId;
    }

    public void setRiskTitle(String riskTitle) {
        this.riskTitle = riskTitle;
    }
}
