/*
 * Read by Gson with either key casing; Code is kept as a String, so leading zeros survive. It is
 * Serializable, like Result and OrganizationList, so the whole envelope can pass through Java
 * serialization.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The EngagementPro and OpportunityPro answer envelope: Code "001" is success, Result holds the answer.
 */
public class EngProResponseModel implements Serializable {
    @SerializedName(value = "Code", alternate = {"code"})
    @Expose
    private String code;
    @SerializedName(value = "Message", alternate = {"message"})
    @Expose
    private String message;
    @SerializedName(value = "Result", alternate = {"result"})
    @Expose
    private Result result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }
}
