/*
 * Sends a requirement id with a state given as text; both fields are write-only and stored
 * unchecked.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;

public class RequirementPostDAO implements Serializable {

    private int requirementId;
    private String state;

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
