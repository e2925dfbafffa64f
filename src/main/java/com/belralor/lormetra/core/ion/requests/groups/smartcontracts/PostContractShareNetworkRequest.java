/*
 * Builds a POST request that shares one issued contract of a group. getRequestUrl nests the
 * contract id under the group id, so group g1 and contract c4 give base + "g1/contract/c4/share",
 * and no body is sent.
 */
package com.belralor.lormetra.core.ion.requests.groups.smartcontracts;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

/**
 * This class send the http request base data to share the Contract
 */


public class PostContractShareNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    private String contractId;

    public PostContractShareNetworkRequest(int methodType, String groupIdenedi, String contractId) {
        super(methodType);
        this.groupIdenedi = groupIdenedi;
        this.contractId = contractId;
    }


    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupIdenedi + "/contract/" + contractId + "/share";
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
