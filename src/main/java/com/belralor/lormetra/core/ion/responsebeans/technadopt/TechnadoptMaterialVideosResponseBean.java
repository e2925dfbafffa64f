/*
 * Read by Gson from the keys Paging and Videos; both getters return the parsed lists themselves,
 * so changes made by a caller alter this bean.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a product's video materials with its paging counts.
 */
public class TechnadoptMaterialVideosResponseBean extends BaseNetworkResponseBean {

    @SerializedName("Paging")
    private ArrayList<TechnadoptTopicsResponseBean.Paging> paging;

    @SerializedName("Videos")
    private ArrayList<TechnadoptMaterialVideosModel> materialVideosList;

    public ArrayList<TechnadoptTopicsResponseBean.Paging> getPaging() {
        return paging;
    }

    public ArrayList<TechnadoptMaterialVideosModel> getMaterialVideosList() {
        return materialVideosList;
    }
}
