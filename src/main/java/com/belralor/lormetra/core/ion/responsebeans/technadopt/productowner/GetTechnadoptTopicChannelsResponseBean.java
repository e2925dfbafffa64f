/*
 * Parses one page of a product's channels: the Channels array becomes channel models, with paging
 * counts taken from the Paging type shared with TechnadoptTopicsResponseBean.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicsResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a product's channels with its paging counts.
 */
public class GetTechnadoptTopicChannelsResponseBean extends BaseNetworkResponseBean {

    @SerializedName("Paging")
    private ArrayList<TechnadoptTopicsResponseBean.Paging> paging;

    /**
     * Filled from the Channels key; it stays null when the response does not carry it.
     */
    @SerializedName("Channels")
    private ArrayList<TechnadoptTopicChannelModel> allTopicChannelsList;

    public ArrayList<TechnadoptTopicsResponseBean.Paging> getPaging() {
        return paging;
    }

    public ArrayList<TechnadoptTopicChannelModel> getAllTopicChannelsList() {
        return allTopicChannelsList;
    }
}
