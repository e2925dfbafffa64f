/*
 * Gson maps one page of topics from the "Topics" key and its counts from the "Paging" key. Paging
 * is public and static, so other response beans reuse it for their own paged listings.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of Technadopt topics (products) with its paging counts.
 */
public class TechnadoptTopicsResponseBean extends BaseNetworkResponseBean {

    /**
     * The counts arrive as a JSON array, so they are read from its elements, not from a single
     * object.
     */
    @SerializedName("Paging")
    private ArrayList<Paging> paging;

    /**
     * Stays null when the response has no Topics key, because Gson leaves absent fields unset.
     */
    @SerializedName("Topics")
    private ArrayList<TechnadoptTopicModel> allTopicsList;

    public ArrayList<Paging> getPaging() {
        return paging;
    }

    public void setPaging(ArrayList<Paging> paging) {
        this.paging = paging;
    }

    public ArrayList<TechnadoptTopicModel> getAllTopicsList() {
        return allTopicsList;
    }

    public void setAllTopicsList(ArrayList<TechnadoptTopicModel> allTopicsList) {
        this.allTopicsList = allTopicsList;
    }

    /** The counts of a listing: all items, and those that match the filter. */
    public static class Paging {
        /**
         * Both counts stay 0 when their key is missing, since Gson leaves unset primitives at
         * their default.
         */
        @SerializedName("OriginalCount")
        private int originalCount;

        @SerializedName("TotalCount")
        private int totalCount;

        public int getOriginalCount() {
            return originalCount;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
