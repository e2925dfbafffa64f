/*
 * Wraps the HigherOrganizationTeamsData list as one response bean, set once through the
 * constructor into a final field.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * The teams of a Higher organization.
 */
public class HigherTeamsResponseBean extends BaseNetworkResponseBean {

    private final ArrayList<HigherOrganizationTeamsData> higherOrganizationTeamsDataArrayList;

    /**
     * Keeps the reference given, and the getter returns the same list, so later edits to it show
     * through both.
     */
    public HigherTeamsResponseBean(ArrayList<HigherOrganizationTeamsData> higherOrganizationTeamsDataArrayList) {
        this.higherOrganizationTeamsDataArrayList = higherOrganizationTeamsDataArrayList;
    }

    public ArrayList<HigherOrganizationTeamsData> getHigherOrganizationTeamsDataArrayList() {
        return higherOrganizationTeamsDataArrayList;
    }
}
