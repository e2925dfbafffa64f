/*
 * Filter for the e-services request list. Callers fill it through setters and nothing here reads
 * it back. Its fields carry no annotations, so their names are the keys a default Gson writes.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import java.util.List;

/**
 * The filter of an e-services request list: whose requests, which statuses, which page and order.
 */
public class EspRequestModel {
    private boolean myApplications;
    /**
     * The key follows the field name "isFilterApplied", not the setter name.
     */
    private boolean isFilterApplied;
    private boolean isMySpace;
    /**
     * Stays 0 if setPageNo is never called, like the other primitives, which default to 0 or
     * false.
     */
    private int pageNo;
    private int sortBy;
    private int type;
    private String search;
    /**
     * Stays null, not an empty list, when setStatuses is never called.
     */
    private List<String> statuses;

    public void setMyApplications(boolean myApplications) {
        this.myApplications = myApplications;
    }

    public void setIsFilterApplied(boolean isFilterApplied) {
        this.isFilterApplied = isFilterApplied;
    }

    public void setIsMySpace(boolean isMySpace) {
        this.isMySpace = isMySpace;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setStatuses(List<String> statuses) {
        this.statuses = statuses;
    }
}
