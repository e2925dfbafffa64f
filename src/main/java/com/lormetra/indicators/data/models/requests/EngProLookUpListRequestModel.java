package com.lormetra.indicators.data.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The EngagementPro lookup-list request: the signed-in token, the module, the organization and, for the tactics
 * of a team, the team.
 */
public class EngProLookUpListRequestModel {

    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("AuthToken")
    @Expose
    private String authToken;
    @SerializedName("OrganizationToken")
    @Expose
    private String organizationToken;
    @SerializedName("TeamId")
    @Expose
    private Integer teamId;

    public void setModule(String module) {
        this.module = module;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setOrganizationToken(String organizationToken) {
        this.organizationToken = organizationToken;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }
}
