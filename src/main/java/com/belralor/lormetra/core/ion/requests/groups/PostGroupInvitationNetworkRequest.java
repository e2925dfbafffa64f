/*
 * Builds a POST request to a group's invite path; the group id is the only input and no body is
 * overridden.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class PostGroupInvitationNetworkRequest extends BaseGroupNetworkRequest {
    private String groupId;
    public PostGroupInvitationNetworkRequest(int method, String groupId) {
        super(method);
        this.groupId = groupId;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // Group "g1" gives the base URL plus "g1/invite".
        url += groupId+"/invite";
        return url;
    }

    @Override
    public boolean isPostRequest() {return true;}
}
