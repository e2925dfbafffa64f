package com.lormetra.indicators.data.models.requests;

import com.google.gson.annotations.SerializedName;

/**
 * One PlanneXe project of a LinkProjectRequest, as picked in the project selection list.
 */
public class LinkedProject {

    @SerializedName("ProjectId")
    private final int ProjectId;
    @SerializedName("ProjectName")
    private final String ProjectName;

    public LinkedProject(int projectId, String projectName) {
        ProjectId = projectId;
        ProjectName = projectName;
    }
}
