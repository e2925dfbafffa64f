/*
 * Serializable update for one requirement's description: the requirement id, the description text,
 * two extra info strings, the modifier's id and a last-modified time string. Only description has
 * a getter; every other field can only be set here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class RequirementDescPostDAO implements Serializable {

    private String description;
    private String extraInfo1;
    private String extraInfo2;
    /**
     * lastModifiedOn is a String, so its format is whatever the caller passes.
     */
    private String lastModifiedOn;
    private int modifiedBy;
    private int requirementId;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraInfo1(String extraInfo1) {
        this.extraInfo1 = extraInfo1;
    }

    public void setExtraInfo2(String extraInfo2) {
        this.extraInfo2 = extraInfo2;
    }

    public void setLastModifiedOn(String lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }
}
