/*
 * Holds a product's slides as a plain array that the setter replaces whole. The getter returns
 * that same array, which is null until it is set or parsed.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

/**
 * A product's slides, in the order the server lists them.
 */
public class TechnadoptTopicSlideResponseBean extends BaseNetworkResponseBean {

    private TechnadoptTopicSlideModel[] allTopicSlidesList;

    public TechnadoptTopicSlideModel[] getAllTopicSlidesList() {
        return allTopicSlidesList;
    }

    public void setAllTopicSlidesList(TechnadoptTopicSlideModel[] allTopicSlidesList) {
        this.allTopicSlidesList = allTopicSlidesList;
    }
}
