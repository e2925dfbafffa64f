/*
 * Parses one page of a product's tags: the Tags array becomes tag models, with counts read into
 * TechnadoptTopicsResponseBean's Paging type.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicTagModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicsResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a product's tags with its paging counts.
 */
public class GetTechnadoptTopicTagsResponseBean extends BaseNetworkResponseBean {

    @SerializedName("Paging")
    private ArrayList<TechnadoptTopicsResponseBean.Paging> paging;

    /**
     * Filled from the Tags key; it stays null if the key is missing.
     */
    @SerializedName("Tags")
    private ArrayList<TechnadoptTopicTagModel> allTopicTagsList;

    public ArrayList<TechnadoptTopicsResponseBean.Paging> getPaging() {
        return paging;
    }

    public ArrayList<TechnadoptTopicTagModel> getAllTopicTagsList() {
        return allTopicTagsList;
    }
}
