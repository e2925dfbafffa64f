/*
 * Parses one page of a product's links. The Links array becomes blog-material models, and the
 * Paging array becomes the counts type declared in TechnadoptTopicsResponseBean.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialBlogsModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicsResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a product's links with its paging counts.
 */
public class GetLinksByIdResponseBean extends BaseNetworkResponseBean {

    @SerializedName("Paging")
    private ArrayList<TechnadoptTopicsResponseBean.Paging> paging;

    /**
     * Filled from the JSON key Links, not Topics; it is null when that key is absent.
     */
    @SerializedName("Links")
    private ArrayList<TechnadoptMaterialBlogsModel> allTopicsList;

    public ArrayList<TechnadoptTopicsResponseBean.Paging> getPaging() {
        return paging;
    }

    public ArrayList<TechnadoptMaterialBlogsModel> getAllTopicsList() {
        return allTopicsList;
    }
}
