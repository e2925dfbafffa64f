/*
 * A message carrying a product-list fragment and a fragment name string, both set only in the
 * constructor, with no setters.
 */
package com.belralor.lormetra.features.others.busevents;

import com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment;

public class RemoveFragmentEvent {
    /**
     * Holds a live fragment reference, which stays reachable for as long as the event is held.
     */
    private  TechnadoptProductsListFragment technadoptProductsListFragment;
    private String FragmentName;


    public RemoveFragmentEvent(TechnadoptProductsListFragment technadoptProductsListFragment,String FragmentName) {
        this.technadoptProductsListFragment = technadoptProductsListFragment;
        this.FragmentName  =FragmentName;
    }

    public TechnadoptProductsListFragment gettechnadoptProductsListFragment() {
        return technadoptProductsListFragment;
    }
    /**
     * Neither field is null-checked, so a receiver may get null from either getter.
     */
    public String getFragmentName() {
        return FragmentName;
    }

}
