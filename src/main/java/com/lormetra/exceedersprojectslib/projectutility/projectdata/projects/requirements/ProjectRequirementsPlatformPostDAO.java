/*
 * Describes one platform linked to a requirement: the link id, requirement id, platform name and
 * active flag can all be read but none can be set here, so a new instance holds null, 0 and false.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;

public class ProjectRequirementsPlatformPostDAO implements Serializable {

    private boolean isActive;
    private String platformName;
    private int requirementId;
    private int requirementPlatformId;

    public String getPlatformName() {
        return platformName;
    }

    public int getRequirementId() {
        return requirementId;
    }

    public int getRequirementPlatformId() {
        return requirementPlatformId;
    }

    public boolean isActive() {
        return isActive;
    }
}
