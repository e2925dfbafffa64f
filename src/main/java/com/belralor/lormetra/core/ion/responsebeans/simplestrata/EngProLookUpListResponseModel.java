/*
 * Read by Gson from the lookup-list call; each key is accepted capitalized or lowercase, and
 * unlike EngProResponseModel it has no Message field.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The EngagementPro lookup-list answer.
 */
public class EngProLookUpListResponseModel {
    @SerializedName(value = "Code", alternate = {"code"})
    @Expose
    private String code;
    @SerializedName(value = "Result", alternate = {"result"})
    @Expose
    private EngProLookUpListResult result;

    public String getCode() {
        return code;
    }

    public EngProLookUpListResult getResult() {
        return result;
    }
}
