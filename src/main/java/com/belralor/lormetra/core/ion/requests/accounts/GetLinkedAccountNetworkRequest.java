/*
 * Builds a GET request for linked accounts, using the same path rules as the delete request but
 * with the segment spelled "LinkedAccount". The setters must run before getRequestUrl is read.
 */
package com.belralor.lormetra.core.ion.requests.accounts;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public class GetLinkedAccountNetworkRequest extends BaseIdenediNetworkRequest {
    private String groupId;
    private String instanceId;

    public GetLinkedAccountNetworkRequest(int requestID) {
        super(requestID);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public String getRequestUrl() {
        // For example, group "g1" with instance "i9" appends "group/g1/LinkedAccount/i9". With
        // instance "i9" alone, it appends "LinkedAccount/i9".
        String requestUrl = super.getRequestUrl();
        if (!CommonObjects.testEmpty(groupId))
            requestUrl += "group/" + groupId + "/LinkedAccount";
        else
            requestUrl += "LinkedAccount";

        if (!CommonObjects.testEmpty(instanceId))
            requestUrl += "/" + instanceId;

        return requestUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
