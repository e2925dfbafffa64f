/*
 * Holds the sign-in request body for Gson to write; it has setters only, so nothing reads its
 * values back except serialization.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The EngagementPro sign-in request: the client, the module and the Idenedi user.
 */
public class AuthenticateUserModel {
    @SerializedName("ClientCode")
    @Expose
    private String clientCode;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("UserInfo")
    @Expose
    private UserInfo userInfo;
    /**
     * ApiInfo has no fields, so a set value is written as an empty JSON object; with Gson's
     * default settings a null one is left out.
     */
    @SerializedName("ApiInfo")
    @Expose
    private ApiInfo apiInfo;
    @SerializedName("AuthFlow")
    @Expose
    private Integer authFlow;

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setApiInfo(ApiInfo apiInfo) {
        this.apiInfo = apiInfo;
    }

    public void setAuthFlow(Integer authFlow) {
        this.authFlow = authFlow;
    }
}
