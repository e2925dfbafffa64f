/*
 * Carries the verified products returned by a network call. A null list passed in becomes an empty
 * ArrayList, so callers can loop without a null check. The getter returns the live list, not a
 * copy.
 */
package com.belralor.lormetra.core.ion.responsebeans.leadline;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

public class LeadLineVerifyProductResponseBean extends BaseNetworkResponseBean {
    private ArrayList<LeadLineProductVerifyData> lineProductVerifyDataArrayList;

    public LeadLineVerifyProductResponseBean(ArrayList<LeadLineProductVerifyData> lineProductVerifyDataArrayList) {
        this.lineProductVerifyDataArrayList = lineProductVerifyDataArrayList == null ? new ArrayList<LeadLineProductVerifyData>() : lineProductVerifyDataArrayList;
    }

    public ArrayList<LeadLineProductVerifyData> getLineProductVerifyDataArrayList() {
        return lineProductVerifyDataArrayList;
    }
}
