/*
 * Read by Gson; webinars come under the key Webinars and Paging is a JSON array, each list null
 * when its key is absent.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of webinars (events) with its paging counts.
 */
public class TechnadoptMaterialWebinarsResponseBean extends BaseNetworkResponseBean {

    @SerializedName("Paging")
    private ArrayList<TechnadoptTopicsResponseBean.Paging> paging;

    /**
     * Only the key string Webinars ties this field to the answer; the Java name is free to change.
     */
    @SerializedName("Webinars")
    private ArrayList<TechnadoptMaterialWebinarModel> webinarsList;

    public ArrayList<TechnadoptTopicsResponseBean.Paging> getPaging() {
        return paging;
    }

    public ArrayList<TechnadoptMaterialWebinarModel> getWebinarsList() {
        return webinarsList;
    }
}
