/*
 * Holds the request body for Gson to write; it has setters only, and with Gson's default settings
 * any field left null is omitted.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The EngagementPro lookup-list and user-info request: the signed-in token, the organization and, for tactics, the team.
 */
public class EngProLookUpListRequestModel {
    @SerializedName("ClientCode")
    @Expose
    private String clientCode;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("AuthToken")
    @Expose
    private String authToken;
    /**
     * Written through OrganizationList's own adapter, so the organization JSON that the sign-in
     * returned goes back exactly as received, not as a quoted string.
     */
    @SerializedName("OrganizationToken")
    @Expose
    private OrganizationList organizationToken;
    /**
     * Boxed so it can stay null on requests that have no team.
     */
    @SerializedName("TeamId")
    @Expose
    private Integer teamId;

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setOrganizationToken(OrganizationList organizationToken) {
        this.organizationToken = organizationToken;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }
}
