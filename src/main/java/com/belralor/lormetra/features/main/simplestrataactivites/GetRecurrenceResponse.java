/*
 * Gson envelope of the recurrence answer: a code, a message and the result object, each readable
 * through a getter.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the recurring-results call: the dates an activity's recurrence falls on.
 */
public class GetRecurrenceResponse {
    /**
     * Boxed, so an absent code stays null. Comparing it with an int unboxes it and throws on null.
     */
    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("ResponseResult")
    @Expose
    private ResponseResult responseResult;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseResult getResponseResult() {
        return responseResult;
    }
}
