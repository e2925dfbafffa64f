package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The SimpleStrata envelope: ResponseCode 2000 is success, ResponseMessage says why not, and
 * ResponseResult holds the answer as JSON, which each caller reads into its own model.
 */
public class BaseResponse extends BaseNetworkResponseBean {
    @SerializedName("ResponseCode")
    public Integer responseCode;

    @SerializedName("ResponseMessage")
    public String responseMessage;

    @SerializedName("ResponseResult")
    public JsonElement responseResult;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public JsonElement getResponseResult() {
        return responseResult;
    }
}
