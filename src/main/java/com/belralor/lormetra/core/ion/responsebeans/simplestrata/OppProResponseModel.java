/*
 * Read by Gson; here the lowercase keys are primary and the capitalized ones are alternates, the
 * reverse of EngProResponseModel, and Result is a list of rows.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An OpportunityPro listing answer: Code "001" is success, Result holds the rows.
 */
public class OppProResponseModel {
    @SerializedName(value = "code", alternate = {"Code"})
    @Expose
    private String code;
    /**
     * Null when the key is absent.
     */
    @SerializedName(value = "result", alternate = {"Result"})
    @Expose
    private List<Result> result;

    public String getCode() {
        return code;
    }

    public List<Result> getResult() {
        return result;
    }
}
