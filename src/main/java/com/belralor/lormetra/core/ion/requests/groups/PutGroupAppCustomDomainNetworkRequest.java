/*
 * Builds a PUT request, with no overridden body, that sets the custom domain of one app in a
 * group.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class PutGroupAppCustomDomainNetworkRequest extends BaseGroupNetworkRequest {

    private String appId;
    private String customDomain;
    private String groupId;
    public PutGroupAppCustomDomainNetworkRequest(int method, String groupId,String appId,String customDomain) {
        super(method);
        this.groupId = groupId;
        this.appId = appId;
        this.customDomain = customDomain;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // All three values go into the URL, so group "g1", app "a1" and domain "d" give
        // "g1/app/global/a1?customDomain=d".
        url += groupId+"/app/global/"+appId+"?customDomain="+customDomain;
        return url;
    }

    @Override
    public boolean isPutRequest() {return true;}
}
