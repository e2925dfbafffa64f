package com.lormetra.indicators.data.models.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Links PlanneXe projects to a board: the board goes as "ParentTeamId", the key under which the linked
 * project ids are read back, and the projects as "LinkedProjects".
 */
public class LinkProjectRequest {

    @SerializedName("ParentTeamId")
    private final int ParentTeamId;
    @SerializedName("LinkedProjects")
    private final List<LinkedProject> LinkedProjects;

    public LinkProjectRequest(int parentTeamId, List<LinkedProject> linkedProjects) {
        ParentTeamId = parentTeamId;
        LinkedProjects = linkedProjects;
    }
}
