/*
 * Wraps the tenant list from a network response. The constructor swaps a null list for an empty
 * one, and the getter returns that same list object, so callers' edits change the bean.
 */
package com.belralor.lormetra.core.ion.responsebeans.leadline;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

public class LeadLineTenantResponseBean extends BaseNetworkResponseBean {
    private ArrayList<LeadLineTenantData> leadLineTenantDataArrayList;

    public LeadLineTenantResponseBean(ArrayList<LeadLineTenantData> leadLineTenantDataArrayList) {
        this.leadLineTenantDataArrayList = leadLineTenantDataArrayList == null ? new ArrayList<LeadLineTenantData>() : leadLineTenantDataArrayList;
    }

    public ArrayList<LeadLineTenantData> getLeadLineTenantDataArrayList() {
        return leadLineTenantDataArrayList;
    }
}
