/*
 * Read by Gson; the blogs arrive under the key Blogs but are exposed through getAllTopicsList, and
 * Paging is a JSON array, not a single object.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a product's blog (or tutorial) materials with its paging counts.
 */
public class TechnadoptMaterialBlogsResponseBean extends BaseNetworkResponseBean {

    @SerializedName("Paging")
    private ArrayList<TechnadoptTopicsResponseBean.Paging> paging;

    @SerializedName("Blogs")
    private ArrayList<TechnadoptMaterialBlogsModel> allTopicsList;

    public ArrayList<TechnadoptTopicsResponseBean.Paging> getPaging() {
        return paging;
    }

    public ArrayList<TechnadoptMaterialBlogsModel> getAllTopicsList() {
        return allTopicsList;
    }
}
