package com.belralor.lormetra.core.ion.responsebeans.groups.addons.tilda;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The Tilda API answer: status FOUND and the projects or pages in its result.
 */
public class TildaLoginResponseBean extends BaseNetworkResponseBean {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private ArrayList<Result> result;

    public String getStatus() {
        return status;
    }

    public ArrayList<Result> getResult() {
        return result;
    }
}
