/*
 * Wraps a list of HigherOrganizationData from a network response; the constructor keeps the given
 * list reference and the getter returns that same list, so changes made through either are shared.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

public class HigherOrganizationsResponseBean extends BaseNetworkResponseBean {

    private ArrayList<HigherOrganizationData> higherOrganizationDataArrayList;

    public HigherOrganizationsResponseBean(ArrayList<HigherOrganizationData> higherOrganizationDataArrayList) {
        this.higherOrganizationDataArrayList = higherOrganizationDataArrayList;
    }

    public ArrayList<HigherOrganizationData> getHigherOrganizationTeamsDataArrayList() {
        return higherOrganizationDataArrayList;
    }
}
