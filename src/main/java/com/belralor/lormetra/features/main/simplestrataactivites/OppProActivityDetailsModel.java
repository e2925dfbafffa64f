/*
 * Gson model of an Opportunity Pro activity-details response. Each field accepts either its
 * lowercase or its capitalised JSON key.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lormetra.indicators.data.models.OppProDetailsResultModel;

/**
 * An Opportunity Pro activity's details: Code "001" is success, Result holds the activity.
 */
public class OppProActivityDetailsModel {
    @SerializedName(value = "code", alternate = {"Code"})
    @Expose
    private String code;
    @SerializedName(value = "result", alternate = {"Result"})
    @Expose
    private OppProDetailsResultModel result;

    public String getCode() {
        return code;
    }

    public OppProDetailsResultModel getResult() {
        return result;
    }
}
