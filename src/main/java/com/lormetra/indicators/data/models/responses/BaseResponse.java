package com.lormetra.indicators.data.models.responses;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: ResponseCode 2000 is success, ResponseMessage says why not, ResponseResult holds the
 * answer as JSON, read by each caller into its own model. The screens read the fields directly or through the
 * getters.
 */
public class BaseResponse {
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
