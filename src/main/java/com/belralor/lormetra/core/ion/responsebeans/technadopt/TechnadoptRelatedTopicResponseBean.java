/*
 * Read by Gson; the linked products come under the key LinkedCategories, and the list stays null
 * when that key is absent. There is no paging here.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The products linked to a product.
 */
public class TechnadoptRelatedTopicResponseBean extends BaseNetworkResponseBean {

    @SerializedName("LinkedCategories")
    private ArrayList<TechnadoptRelatedTopicModel> allRelatedTopicsList;

    public ArrayList<TechnadoptRelatedTopicModel> getAllRelatedTopicsList() {
        return allRelatedTopicsList;
    }
}
