/*
 * Gathers, in one flat class, every field that any of those calls may return; Gson fills only the
 * keys present, so for a given call most fields stay null. Callers must know which call produced
 * the object and read only its fields. It has getters only, so nothing here sets a value after
 * parsing.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One result of an EngagementPro or OpportunityPro call: the sign-in token and organizations, a tenant of the tenant lookup, a user, contact or call-to-action of a listing, the id of an added opportunity.
 */
public class Result implements Serializable {
    /**
     * For these first keys the capitalized name is primary and the camel-case one an alternate;
     * Gson reads either and, if this object is ever written, uses the primary.
     */
    @SerializedName(value = "AuthToken", alternate = {"authToken"})
    @Expose
    private String authToken;
    @SerializedName(value = "CustomToken", alternate = {"customToken"})
    @Expose
    private String customToken;
    /**
     * Each entry keeps its raw JSON through OrganizationList's adapter, so it can be sent back
     * unchanged as an OrganizationToken.
     */
    @SerializedName(value = "OrganizationList", alternate = {"organizationList"})
    @Expose
    private List<OrganizationList> organizationList;
    /**
     * Boxed, so an answer without the key leaves it null instead of 0.
     */
    @SerializedName(value = "OpportunityId", alternate = {"opportunityId"})
    @Expose
    private Integer opportunityId;
    @SerializedName(value = "UserIdentifier", alternate = {"userIdentifier"})
    @Expose
    private String userIdentifier;
    /**
     * The Tennant spelling is part of the key and must match the JSON received; renaming the Java
     * field is safe, changing the key string is not.
     */
    @SerializedName(value = "TennantCode", alternate = {"tennantCode"})
    @Expose
    private String tennantCode;
    @SerializedName(value = "TennantName", alternate = {"tennantName"})
    @Expose
    private String tennantName;
    @SerializedName(value = "TennantMapUrl", alternate = {"tennantMapUrl"})
    @Expose
    private String tennantMapUrl;
    /**
     * Kept as the raw string from the answer; nothing here parses it.
     */
    @SerializedName(value = "FclJson", alternate = {"fclJson"})
    @Expose
    private String fclJson;
    /**
     * Boxed Booleans: null means the key was absent, which is distinct from false.
     */
    @SerializedName(value = "TenantIsMaster", alternate = {"tenantIsMaster"})
    @Expose
    private Boolean tenantIsMaster;
    @SerializedName(value = "TenantIsChild", alternate = {"tenantIsChild"})
    @Expose
    private Boolean tenantIsChild;
    @SerializedName(value = "CustomHeader", alternate = {"customHeader"})
    @Expose
    private String customHeader;
    /**
     * Held as plain strings and included when this object goes through Java serialization, since
     * neither field is transient.
     */
    @SerializedName(value = "IdenediAccessToken", alternate = {"idenediAccessToken"})
    @Expose
    private String idenediAccessToken;
    @SerializedName(value = "IdenediRefreshToken", alternate = {"idenediRefreshToken"})
    @Expose
    private String idenediRefreshToken;
    /**
     * From here on the camel-case name is primary and the capitalized one is the alternate, the
     * reverse of the fields above.
     */
    @SerializedName(value = "applicationUserId", alternate = {"ApplicationUserId"})
    @Expose
    private Integer applicationUserId;
    @SerializedName(value = "customerId", alternate = {"CustomerId"})
    @Expose
    private Integer customerId;
    @SerializedName(value = "firstName", alternate = {"FirstName"})
    @Expose
    private String firstName;
    @SerializedName(value = "lastName", alternate = {"LastName"})
    @Expose
    private String lastName;
    @SerializedName(value = "title", alternate = {"Title"})
    @Expose
    private String title;
    /**
     * email and emails are separate keys; an answer may fill either, both or neither, and nothing
     * merges them.
     */
    @SerializedName(value = "email", alternate = {"Email"})
    @Expose
    private String email;
    @SerializedName(value = "emails", alternate = {"Emails"})
    @Expose
    private List<String> emails;

    public String getAuthToken() {
        return authToken;
    }

    public String getCustomToken() {
        return customToken;
    }

    public List<OrganizationList> getOrganizationList() {
        return organizationList;
    }

    public Integer getOpportunityId() {
        return opportunityId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public String getTennantCode() {
        return tennantCode;
    }

    public String getTennantName() {
        return tennantName;
    }

    public String getTennantMapUrl() {
        return tennantMapUrl;
    }

    public String getFclJson() {
        return fclJson;
    }

    public Boolean getTenantIsMaster() {
        return tenantIsMaster;
    }

    public Boolean getTenantIsChild() {
        return tenantIsChild;
    }

    public String getCustomHeader() {
        return customHeader;
    }

    public String getIdenediAccessToken() {
        return idenediAccessToken;
    }

    public String getIdenediRefreshToken() {
        return idenediRefreshToken;
    }

    public Integer getApplicationUserId() {
        return applicationUserId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTitle() {
        return title;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getEmails() {
        return emails;
    }
}
