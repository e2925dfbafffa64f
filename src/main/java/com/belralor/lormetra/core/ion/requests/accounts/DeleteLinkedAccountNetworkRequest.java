/*
 * Builds a DELETE request for a linked account. The path is scoped to a group when groupId is set
 * and to one instance when instanceId is set. Both setters must run before getRequestUrl is read.
 */
package com.belralor.lormetra.core.ion.requests.accounts;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public class DeleteLinkedAccountNetworkRequest extends BaseIdenediNetworkRequest {
    private String groupId;
    private String instanceId;

    public DeleteLinkedAccountNetworkRequest(int requestID) {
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
        // For example, group "g1" with instance "i9" appends "group/g1/linkedaccount/i9". With
        // neither set, only "linkedaccount" is appended.
        String requestUrl = super.getRequestUrl();
        if (!CommonObjects.testEmpty(groupId))
            requestUrl += "group/" + groupId + "/linkedaccount";
        else
            requestUrl += "linkedaccount";

        if (!CommonObjects.testEmpty(instanceId))
            requestUrl += "/" + instanceId;

        return requestUrl;
    }

    @Override
    public boolean isDeleteRequest() {
        return true;
    }
}
