/*
 * Builds a DELETE request that removes a push token registration for a group's app, using the same
 * URL as the matching register request.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class UnRegisterGroupPushNetworkRequest extends BaseGroupNetworkRequest {
    private String groupId;
    private String token;
    public UnRegisterGroupPushNetworkRequest(int method,String groupId, String token) {
        super(method);
        this.groupId = groupId;
        this.token = token;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // Group "g1" and token "t" give "g1/app/push_register?regToken=t".
        url += groupId+"/app/push_register?regToken="+token;
        return url;
    }
    @Override
    public boolean isDeleteRequest() {
        return true;
    }
}
