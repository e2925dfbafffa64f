package com.belralor.lormetra.core.ion.requests.groups.smartcontracts;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

/**
 * This class send the http request base data to get the list of smart contract Templates
 */


public class GetContractTemplateNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    private boolean activeOnly;

    public GetContractTemplateNetworkRequest(int methodType, String groupIdenedi, boolean activeOnly) {
        super(methodType);
        this.groupIdenedi = groupIdenedi;
        this.activeOnly = activeOnly;

    }


    /**
     * activeOnly is written as true or false, e.g. <base>g1/contracttemplate?activeOnly=false, so
     * the parameter is always present.
     */
    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupIdenedi + "/contracttemplate?activeOnly=" + activeOnly;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
