package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a product's ratings with its paging counts.
 */
public class TopicRatingResponseBean extends BaseNetworkResponseBean implements Serializable {

    @SerializedName("Paging")
    private ArrayList<Paging> paging;

    @SerializedName("Ratings")
    private ArrayList<TopicRatingModel> topicRatingList;

    public ArrayList<Paging> getPaging() {
        return paging;
    }

    public ArrayList<TopicRatingModel> getTopicRatingList() {
        return topicRatingList;
    }

    /** The counts of a ratings listing: all ratings, and those that match the filter. */
    public static class Paging implements Serializable {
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
