/*
 * Gson model for a payload whose keys are all capitalized: a string named FclJson, a user
 * identifier, a tenant code, name and map URL, a custom header string, an access and refresh token
 * pair, and two Boolean tenant flags. Every field has an explicit @SerializedName and @Expose, so
 * the Java names can change freely while the keys cannot. The class is Serializable, and its
 * fields are all String or Boolean, so an instance can be written out with Java serialization.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrganizationToken implements Serializable {
    /**
     * FclJson is kept as a raw String; nothing in this class parses it, so any structure inside it
     * is left to whoever reads the getter.
     */
    @SerializedName("FclJson")
    @Expose
    private String fclJson;

    @SerializedName("UserIdentifier")
    @Expose
    private String userIdentifier;

    /**
     * These keys spell "Tennant" with a double n while the Boolean keys below use "Tenant"; the
     * annotations must match the server keys exactly, so neither spelling can be changed on one
     * side alone.
     */
    @SerializedName("TennantCode")
    @Expose
    private String tennantCode;

    @SerializedName("TennantName")
    @Expose
    private String tennantName;

    @SerializedName("TennantMapUrl")
    @Expose
    private String tennantMapUrl;

    @SerializedName("CustomHeader")
    @Expose
    private String customHeader;

    @SerializedName("IdenediAccessToken")
    @Expose
    private String idenediAccessToken;

    @SerializedName("IdenediRefreshToken")
    @Expose
    private String idenediRefreshToken;

    /**
     * Both flags are Boolean objects, so a missing key leaves them null; unboxing a getter result
     * into a boolean without a null check throws NullPointerException.
     */
    @SerializedName("TenantIsMaster")
    @Expose
    private Boolean tenantIsMaster;

    @SerializedName("TenantIsChild")
    @Expose
    private Boolean tenantIsChild;

    public String getFclJson() {
        return fclJson;
    }

    public void setFclJson(String fclJson) {
        this.fclJson = fclJson;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getTennantCode() {
        return tennantCode;
    }

    public void setTennantCode(String tennantCode) {
        this.tennantCode = tennantCode;
    }

    public String getTennantName() {
        return tennantName;
    }

    public void setTennantName(String tennantName) {
        this.tennantName = tennantName;
    }

    public String getTennantMapUrl() {
        return tennantMapUrl;
    }

    public void setTennantMapUrl(String tennantMapUrl) {
        this.tennantMapUrl = tennantMapUrl;
    }

    public String getCustomHeader() {
        return customHeader;
    }

    public void setCustomHeader(String customHeader) {
        this.customHeader = customHeader;
    }

    public String getIdenediAccessToken() {
        return idenediAccessToken;
    }

    public void setIdenediAccessToken(String idenediAccessToken) {
        this.idenediAccessToken = idenediAccessToken;
    }

    public String getIdenediRefreshToken() {
        return idenediRefreshToken;
    }

    public void setIdenediRefreshToken(String idenediRefreshToken) {
        this.idenediRefreshToken = idenediRefreshToken;
    }

    public Boolean getTenantIsMaster() {
        return tenantIsMaster;
    }

    public void setTenantIsMaster(Boolean tenantIsMaster) {
        this.tenantIsMaster = tenantIsMaster;
    }

    public Boolean getTenantIsChild() {
        return tenantIsChild;
    }

    public void setTenantIsChild(Boolean tenantIsChild) {
        this.tenantIsChild = tenantIsChild;
    }
}
