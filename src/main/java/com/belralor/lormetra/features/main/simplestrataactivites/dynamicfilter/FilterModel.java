/*
 * Pairs one filter section's heading node with the list of nodes that section offers. Both are
 * fixed by the constructor and returned as stored, so changes a caller makes to the returned list
 * show up in this model. Being Serializable, the model carries the heading, the items and every
 * subtree beneath them.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One section of the activity filters: the section heading and its selectable items.
 */
public class FilterModel implements Serializable {
    private MainViewModel filterSection;
    private ArrayList<MainViewModel> filterItemList;

    public FilterModel(MainViewModel filterSection, ArrayList<MainViewModel> filterItemList) {
        this.filterSection = filterSection;
        this.filterItemList = filterItemList;
    }

    public MainViewModel getFilterSection() {
        return filterSection;
    }

    public ArrayList<MainViewModel> getFilterItemList() {
        return filterItemList;
    }
}
