/*
 * Wraps a response's product category list in a BaseNetworkResponseBean. A null list is replaced
 * with an empty one at construction. Since no other code assigns the field, getProductsCategories
 * never returns null.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * <p>
 *     Response bean that holds all the product category details
 * </p>
 */
public class TechnadoptTopicCategoriesResponseBean extends BaseNetworkResponseBean {

    private ArrayList<TechnadoptTopicCategoryModel> productsCategories;

    public TechnadoptTopicCategoriesResponseBean(ArrayList<TechnadoptTopicCategoryModel> productsCategories) {
        if (productsCategories == null) {
            productsCategories = new ArrayList<>();
        }
        this.productsCategories = productsCategories;
    }

    public ArrayList<TechnadoptTopicCategoryModel> getProductsCategories() {
        return productsCategories;
    }
}
