/*
 * Builds a PUT request that turns one external id provider of a group on or off, sending the flag
 * as a JSON boolean body.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import com.google.gson.Gson;

public class PutMembershipOptionsStatusNetworkRequest extends BaseGroupNetworkRequest {
    private String groupId;
    private String instanceId;
    private boolean isChecked;
    public PutMembershipOptionsStatusNetworkRequest(int method,  String groupId, String instanceId, boolean isChecked) {
        super(method);
        this.groupId = groupId;
        this.instanceId = instanceId;
        this.isChecked = isChecked;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        url += groupId+"/externalIdProvider/"+instanceId+"/status";
        // this endpoint sits outside the group path
        url = url.replaceAll("group/","");
        return url;
    }

    @Override
    public String getPutData() {
        // Gson writes the flag as the bare text true or false.
        return new Gson().toJson(isChecked);
    }
    @Override
    public boolean isPutRequest() {return true;}
}
