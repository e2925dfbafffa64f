/*
 * Carries the tag list of a topic-tags response; the constructor swaps a null argument for a new
 * empty ArrayList, so a constructed instance hands callers a list they can iterate without a null
 * check.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

public class TechnadoptTopicTagsResponseBean extends BaseNetworkResponseBean {
    private ArrayList<TechnadoptTopicTagModel> productsTags;

    public TechnadoptTopicTagsResponseBean(ArrayList<TechnadoptTopicTagModel> productsTags) {
        this.productsTags = productsTags == null ? new ArrayList<>() : productsTags;
    }

    public ArrayList<TechnadoptTopicTagModel> getProductsTags() {
        return productsTags;
    }
}
