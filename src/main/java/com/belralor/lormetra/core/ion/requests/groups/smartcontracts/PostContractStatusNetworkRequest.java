/*
 * Builds a POST request that moves a contract to a new status, passed as the newStatus query
 * value. The optional share key is not a constructor argument. It must be set through setShareKey
 * before getRequestUrl is called for it to be included.
 */
package com.belralor.lormetra.core.ion.requests.groups.smartcontracts;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

/**
 * This class send the http request base data on updating the status
 */


public class PostContractStatusNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    private String contractId;
    private String newStatus;
    /**
     * Stays null until setShareKey is called.
     */
    private String shareKey;

    public PostContractStatusNetworkRequest(int methodType, String groupIdenedi, String contractId, String newStatus) {
        super(methodType);
        this.groupIdenedi = groupIdenedi;
        this.contractId = contractId;
        this.newStatus = newStatus;
    }


    @Override
    public String getRequestUrl() {
        String requestURL =  super.getRequestUrl() + groupIdenedi + "/contract/" + contractId + "/status?newStatus=" + newStatus;
        // With share key k1 and status s1 the URL ends "status?newStatus=s1&shareKey=k1". An unset
        // or empty key leaves the parameter out.
        if(!CommonObjects.testEmpty(shareKey))
            requestURL = requestURL +  "&shareKey=" + shareKey;
        return requestURL;
    }

    public void setShareKey(String shareKey){
        this.shareKey = shareKey;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
