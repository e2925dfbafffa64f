/*
 * Read by Gson; the list stays null when neither LookupLists nor lookupLists appears, so callers
 * must check it before iterating.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The lookup lists of an EngagementPro lookup-list answer.
 */
public class EngProLookUpListResult {
    @SerializedName(value = "LookupLists", alternate = {"lookupLists"})
    @Expose
    private List<EngProLookUpList> lookupLists;

    public List<EngProLookUpList> getLookupLists() {
        return lookupLists;
    }
}
