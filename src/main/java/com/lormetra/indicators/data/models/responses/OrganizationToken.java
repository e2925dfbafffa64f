package com.lormetra.indicators.data.models.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The OpportunityPro tenant of a sign-in: the base URL of the tenant's API and the custom header every call to
 * it carries.
 */
public class OrganizationToken implements Serializable {
    @SerializedName("TennantMapUrl")
    private String tennantMapUrl;
    @SerializedName("CustomHeader")
    private String customHeader;

    public String getTennantMapUrl() {
        return tennantMapUrl;
    }

    public String getCustomHeader() {
        return customHeader;
    }
}
