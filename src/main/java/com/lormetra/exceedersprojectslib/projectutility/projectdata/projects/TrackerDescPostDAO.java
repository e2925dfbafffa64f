/*
 * Serializable update for one tracker's description, with the modifier's id and a last-modified
 * time string. Only the description can be read back; trackerId, modifiedBy and lastModifiedOn
 * have setters only.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class TrackerDescPostDAO implements Serializable {

    private String description;
    /**
     * lastModifiedOn is a plain String, so nothing here checks its format.
     */
    private String lastModifiedOn;
    private int modifiedBy;
    private int trackerId;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLastModifiedOn(String lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setTrackerId(int trackerId) {
        this.trackerId = trackerId;
    }
}
