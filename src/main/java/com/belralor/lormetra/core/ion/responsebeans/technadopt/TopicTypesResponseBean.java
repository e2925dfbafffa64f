package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The product (topic) types that products can be filtered and grouped by.
 */
public class TopicTypesResponseBean extends BaseNetworkResponseBean {

    @SerializedName("TopicTypes")
    private ArrayList<TopicTypesModel> topicTypesModelArrayList;

    public ArrayList<TopicTypesModel> getTopicTypesModelArrayList() {
        return topicTypesModelArrayList;
    }
}
