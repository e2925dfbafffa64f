package com.belralor.lormetra.features.others.dynamicfilter;

import java.io.Serializable;

/**
 * A heading of the filter screen: its id and its title.
 */
public class FilterSection implements Serializable {
    private final String id;
    private final String sectionName;

    public FilterSection(String id, String sectionName) {
        this.id = id;
        this.sectionName = sectionName;
    }

    public String getId() {
        return id;
    }

    public String getSectionName() {
        return sectionName;
    }
}
