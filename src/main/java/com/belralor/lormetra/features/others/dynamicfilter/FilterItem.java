package com.belralor.lormetra.features.others.dynamicfilter;

import java.io.Serializable;

/**
 * One choice of a filter section: its section, its id and its label, and whether it is chosen.
 */
public class FilterItem implements Serializable {
    private final String sectionId;
    private final String id;
    private final String filterName;
    private boolean checked;

    public FilterItem(String sectionId, String id, String filterName) {
        this.sectionId = sectionId;
        this.id = id;
        this.filterName = filterName;
    }

    public String getId() {
        return id;
    }

    public String getFilterName() {
        return filterName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
