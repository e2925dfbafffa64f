/*
 * Wraps a list of Contract as one response bean; the list stays in a public, non-final field,
 * reachable directly or through the getter, which returns that same reference.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * A list answer of the API, as one bean.
 */
public class ContractsResponseBean extends BaseNetworkResponseBean {
    public ArrayList<Contract> contractArrayList;

    public ContractsResponseBean(ArrayList<Contract> contractArrayList) {
        this.contractArrayList = contractArrayList;
    }

    public ArrayList<Contract> getContractArrayList() {
        return contractArrayList;
    }
}
