/*
 * Describes one stage linked to a requirement, with the link id, requirement id, stage name and
 * active flag readable. Only requirementId has a setter, so the other three keep their Java
 * defaults unless filled by serialization or reflection.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;

public class ProjectRequirementsStagesPostDAO implements Serializable {

    private boolean isActive;
    private int requirementId;
    private int requirementStageId;
    private String stageName;

    public int getRequirementId() {
        return requirementId;
    }

    public int getRequirementStageId() {
        return requirementStageId;
    }

    public String getStageName() {
        return stageName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }
}
