package com.belralor.lormetra.core.ion.requests.groups.smartcontracts;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

/**
 * This class send the http request base data to get the list of smart contracts of a particular recipient
 */


public class GetMemberSmartContractsNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    private String memberId;

    public GetMemberSmartContractsNetworkRequest(int methodType, String groupIdenedi, String memberId) {
        super(methodType);
        this.groupIdenedi = groupIdenedi;
        this.memberId = memberId;
    }


    /**
     * Lists one member's contracts within the group, e.g. group "g1" and member "m2" give
     * <base>g1/member/m2/contract.
     */
    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupIdenedi + "/member/" + memberId + "/contract";
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
