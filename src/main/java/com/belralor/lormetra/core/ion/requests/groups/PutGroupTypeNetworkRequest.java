/*
 * Builds a PUT request, with no overridden body, aimed at one app of a group under its global app
 * path.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class PutGroupTypeNetworkRequest extends BaseGroupNetworkRequest {
    private String groupId;
    private String appId;
    public PutGroupTypeNetworkRequest(int method, String groupId,String appId) {
        super(method);
        this.groupId = groupId;
        this.appId = appId;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // This is the same path as the custom domain request without its query, for example
        // "g1/app/global/a1".
        url += groupId+"/app/global/"+appId;
        return url;
    }
    @Override
    public boolean isPutRequest() {return true;}
}
