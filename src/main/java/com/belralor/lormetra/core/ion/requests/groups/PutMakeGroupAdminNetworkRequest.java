/*
 * Builds a request on a member's admin path in a group that either grants or revokes admin rights,
 * with one flag picking the HTTP verb.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class PutMakeGroupAdminNetworkRequest extends BaseGroupNetworkRequest {

    private String groupId;
    private String memberId;
    /**
     * Set once in the constructor, this flag drives both verb overrides below, so exactly one of
     * them reports true.
     */
    private boolean isRemove;

    public PutMakeGroupAdminNetworkRequest(int method,String groupId, String memberId, boolean isRemove) {
        super(method);
        this.groupId = groupId;
        this.memberId = memberId;
        this.isRemove = isRemove;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // Group "g1" and member "m2" give "g1/member/m2/admin" for both verbs.
        url += groupId+"/member/"+memberId+"/admin";
        return url;
    }

    // granting admin is a PUT, revoking it is a DELETE on the same URL
    @Override
    public boolean isPutRequest() {return !isRemove;}

    @Override
    public boolean isDeleteRequest() {
        return isRemove;
    }
}
