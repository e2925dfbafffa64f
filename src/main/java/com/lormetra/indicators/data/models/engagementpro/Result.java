package com.lormetra.indicators.data.models.engagementpro;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The result of an EngagementPro call: the user's token and organizations after sign-in, the id of an
 * added opportunity after an add; the signed-in user (id and name) and organization that later searches are scoped to.
 */
public class Result implements Serializable {
    @SerializedName("AuthToken")
    private String AuthToken;
    @SerializedName("OrganizationList")
    private List<String> OrganizationList;
    @SerializedName("OpportunityId")
    private Integer OpportunityId;
    @SerializedName("ApplicationUserId")
    private Integer ApplicationUserId;
    @SerializedName("OrganizationId")
    private Integer OrganizationId;
    @SerializedName(value = "FirstName", alternate = {"firstName"})
    private String FirstName;
    @SerializedName(value = "LastName", alternate = {"lastName"})
    private String LastName;

    public String getAuthToken() {
        return AuthToken;
    }

    public List<String> getOrganizationList() {
        return OrganizationList;
    }

    public Integer getOpportunityId() {
        return OpportunityId;
    }

    public Integer getApplicationUserId() {
        return ApplicationUserId;
    }

    public Integer getOrganizationId() {
        return OrganizationId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }
}
