package com.belralor.lormetra.core.ion.requests.groups.contacts;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

/**
 * This class send the http request base data to get the list of contacts
 */


public class GetGroupContactsNetworkRequest extends BaseGroupNetworkRequest {
    private String groupId;

    public GetGroupContactsNetworkRequest(int requestType, String groupId) {
        super(requestType);
        this.groupId = groupId;
    }

    /**
     * The trailing slash is kept, e.g. group "g1" gives <base>g1/record/ for the contact list.
     */
    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupId + "/record/";
    }


    @Override
    public boolean isGetRequest() {
        return true;
    }
}
