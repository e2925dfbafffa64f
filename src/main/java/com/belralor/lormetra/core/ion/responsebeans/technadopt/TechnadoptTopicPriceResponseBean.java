/*
 * Wraps one product's price models in a single list that the constructor stores as given and the
 * getter returns. Callers therefore all share that same list instance.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * The prices of a product.
 */
public class TechnadoptTopicPriceResponseBean extends BaseNetworkResponseBean {

    /**
     * Only the reference is final: the list can still be changed through the returned instance,
     * and it is null if the constructor was given null.
     */
    private final ArrayList<TechnadoptTopicPriceModel> allTopicPricesList;

    public TechnadoptTopicPriceResponseBean(ArrayList<TechnadoptTopicPriceModel> allTopicPricesList) {
        this.allTopicPricesList = allTopicPricesList;
    }

    public ArrayList<TechnadoptTopicPriceModel> getAllTopicPricesList() {
        return allTopicPricesList;
    }
}
