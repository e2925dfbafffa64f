/*
 * Carries an OpportunityPro sign-in both as Gson JSON and through Java serialization: codes and
 * tokens as strings, the tenant as a nested OrganizationToken, and two payloads kept as unparsed
 * text. Every one of the nine fields is marked @Expose, so a Gson built to require that annotation
 * still reads and writes all of them. The alternate names only widen what is accepted on input.
 */
package com.lormetra.indicators.data.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializing an instance also serializes its OrganizationToken, which is why that class
 * implements Serializable as well. No serialVersionUID is declared, so the JVM derives one from
 * the class shape, and changing the fields can make copies serialized earlier unreadable.
 */
public class OppProLogin implements Serializable {
    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * The key is matched case-sensitively, so a lowercase "module" key leaves this null, unlike
     * the fields below that list alternates.
     */
    @Expose
    @SerializedName(value = "Module")
    private String module;
    /**
     * Accepts "ClientCode" or "code" on input; always written back as "ClientCode".
     */
    @Expose
    @SerializedName(value = "ClientCode", alternate = {"code"})
    private String clientCode;
    /**
     * Accepts "AuthToken" or "access_token" on input; written back as "AuthToken".
     */
    @Expose
    @SerializedName(value = "AuthToken", alternate = {"access_token"})
    private String authToken;
    @Expose
    @SerializedName("CustomToken")
    private String customToken;
    /**
     * Read as a nested object: a JSON string or array under this key makes Gson throw rather than
     * leave the field null.
     */
    @Expose
    @SerializedName("OrganizationToken")
    private OrganizationToken organizationToken;
    /**
     * Holds JSON text as a plain string; it is not parsed here.
     */
    @Expose
    @SerializedName("CustomJson")
    private String customJson;
    @Expose
    @SerializedName("IdOfCurrentBoard")
    private String idOfCurrentBoard;
    @Expose
    @SerializedName("ActionItemToReturn")
    private String actionItemToReturn;

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getCustomToken() {
        return customToken;
    }

    public void setCustomToken(String customToken) {
        this.customToken = customToken;
    }

    public OrganizationToken getOrganizationToken() {
        return organizationToken;
    }

    public void setOrganizationToken(OrganizationToken organizationToken) {
        this.organizationToken = organizationToken;
    }

    public String getCustomJson() {
        return customJson;
    }

    public void setCustomJson(String customJson) {
        this.customJson = customJson;
    }

    public String getIdOfCurrentBoard() {
        return idOfCurrentBoard;
    }

    public void setIdOfCurrentBoard(String idOfCurrentBoard) {
        this.idOfCurrentBoard = idOfCurrentBoard;
    }

    public String getActionItemToReturn() {
        return actionItemToReturn;
    }

    public void setActionItemToReturn(String actionItemToReturn) {
        this.actionItemToReturn = actionItemToReturn;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Kept as a raw string; any structure inside it is not parsed here.
     */
    @Expose
    @SerializedName("Params")
    private String params;
}
