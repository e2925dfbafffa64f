/*
 * Builds a PUT request, with no overridden body, that sets whether one announcement of a group is
 * publicly visible.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class PutPrivatePublickNetworkRequest extends BaseGroupNetworkRequest {

    private String groupId;
    private String instanceId;
    private boolean isPublicalyVisible;

    public PutPrivatePublickNetworkRequest(int method,
                                           String groupId,String instanceId,
                                           boolean isPublicalyVisible) {
        super(method);
        this.groupId = groupId;
        this.instanceId = instanceId;
        this.isPublicalyVisible = isPublicalyVisible;

    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // Group "g1", instance "i9" and true give
        // "g1/announcement/i9/visibility?isPublicalyVisible=true".
        url += groupId+"/announcement/"+instanceId+"/visibility?isPublicalyVisible="+isPublicalyVisible;
        return url;
    }

    @Override
    public boolean isPutRequest() {return true;}
}
