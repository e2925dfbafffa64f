/*
 * Carries a list of LinkedAccountData as one BaseNetworkResponseBean, set once by the constructor
 * and read back through its getter.
 */
package com.belralor.lormetra.core.ion.responsebeans.accounts;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * The accounts linked to the user, as the server lists them.
 */
public class LinkedAccountResponseBean extends BaseNetworkResponseBean {

    private final ArrayList<LinkedAccountData> linkedAccountDataArrayList;

    /**
     * Stores the given list itself, not a copy; null is kept as null.
     */
    public LinkedAccountResponseBean(ArrayList<LinkedAccountData> linkedAccountDataArrayList) {
        this.linkedAccountDataArrayList = linkedAccountDataArrayList;
    }

    public ArrayList<LinkedAccountData> getLinkedAccountDataArrayList() {
        return linkedAccountDataArrayList;
    }
}
