/*
 * Lists records with a GET to the base URL plus /record, preceded by group/<groupId> when a
 * non-empty group id was set through setGroupId before the URL is read.
 */
package com.belralor.lormetra.core.ion.requests.records;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public class GetUserRecordsNetworkRequest extends BaseIdenediNetworkRequest {

    private String groupId;

    public GetUserRecordsNetworkRequest(int id) {
        super(id);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }

    @Override
    public String getRequestUrl() {
        String requestUrl=super.getRequestUrl();
        if (!CommonObjects.testEmpty(groupId))
            requestUrl+="group/"+groupId;
        return requestUrl+"/record";
    }
}
