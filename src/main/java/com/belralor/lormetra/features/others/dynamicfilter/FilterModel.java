/*
 * A serializable pair of a section and its choices, so it can travel in an intent or bundle. The
 * list is stored as given, so checking an item changes the list this model returns.
 */
package com.belralor.lormetra.features.others.dynamicfilter;

import java.io.Serializable;
import java.util.List;

/**
 * A filter section with its choices, as the filter screen receives them.
 */
public class FilterModel implements Serializable {
    private final FilterSection filterSection;
    private final List<FilterItem> filterItemList;

    public FilterModel(FilterSection filterSection, List<FilterItem> filterItemList) {
        this.filterSection = filterSection;
        this.filterItemList = filterItemList;
    }

    public FilterSection getFilterSection() {
        return filterSection;
    }

    public List<FilterItem> getFilterItemList() {
        return filterItemList;
    }
}
