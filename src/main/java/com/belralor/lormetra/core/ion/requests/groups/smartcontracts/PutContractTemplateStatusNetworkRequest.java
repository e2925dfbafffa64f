package com.belralor.lormetra.core.ion.requests.groups.smartcontracts;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

/**
 * This class send the http request base data to update the status of the template whether in active status or not
 */


public class PutContractTemplateStatusNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    private String templateId;
    private boolean isActive;


    public PutContractTemplateStatusNetworkRequest(int methodType, String groupIdenedi, String templateId, boolean isActive) {
        super(methodType);
        this.groupIdenedi = groupIdenedi;
        this.templateId = templateId;
        this.isActive = isActive;
    }


    @Override
    public String getRequestUrl() {
        // isActive is written as true or false, e.g.
        // <base>g1/contracttemplate/t3/status?isActive=true. Deactivating sends the same request
        // with false.
        return super.getRequestUrl() + groupIdenedi + "/contracttemplate/" + templateId + "/status?isActive=" + isActive;
    }

    @Override
    public boolean isPutRequest() {
        return true;
    }
}
