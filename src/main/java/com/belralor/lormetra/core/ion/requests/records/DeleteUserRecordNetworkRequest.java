/*
 * Sends a DELETE for one record, built on the base URL with an optional group segment followed by
 * /record.
 */
package com.belralor.lormetra.core.ion.requests.records;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public class DeleteUserRecordNetworkRequest extends BaseIdenediNetworkRequest {
    private String type;
    private String instanceId;
    private String groupId;

    public DeleteUserRecordNetworkRequest(int id, String type,
                                          String instanceId) {
        super(id);
        this.type=type;
        this.instanceId=instanceId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean isDeleteRequest() {
        return true;
    }

    @Override
    public String getRequestUrl() {
        String requestUrl=super.getRequestUrl();
        if (!CommonObjects.testEmpty(groupId))
            requestUrl+="group/"+groupId;
        requestUrl+="/record";
        // With a type, the id becomes a path segment, so type note and id 7 give /record/note/7;
        // with an empty type the id is appended as the query string, giving /record?7.
        if (!CommonObjects.testEmpty(type))
            requestUrl+="/"+type+"/"+instanceId;
        else
            requestUrl+="?"+instanceId;
        return requestUrl;
    }
}
