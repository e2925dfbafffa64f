/*
 * Builds a POST request, with no overridden body, that registers a push token for a group's app,
 * passing the token as a query parameter.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class PostPushRegisterNetworkRequest extends BaseGroupNetworkRequest {
    private String groupId;
    private String token;
    public PostPushRegisterNetworkRequest(int method,String groupId, String token) {
        super(method);
        this.groupId = groupId;
        this.token = token;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // Group "g1" and token "t" give "g1/app/push_register?regToken=t";
        // UnRegisterGroupPushNetworkRequest sends DELETE to this same URL.
        url += groupId+"/app/push_register?regToken="+token;
        return url;
    }
    @Override
    public boolean isPostRequest() {
        return true;
    }
}
