/*
 * Builds a PUT request that sets a member's admin role in a group, choosing the body from a
 * full-control flag fixed at construction.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class PutAdminRoleNetworkRequest extends BaseGroupNetworkRequest {
    private final String groupId;
    private final String memberId;
    private final boolean isFullControl;
    public PutAdminRoleNetworkRequest(int method, String groupId,
                                      String memberId, boolean isFullControl) {
        super(method);
        this.groupId = groupId;
        this.memberId = memberId;
        this.isFullControl = isFullControl;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // Group "g1" and member "m2" give "g1/member/m2/adminrole".
        url += groupId+"/member/"+memberId+"/adminrole";
        return url;
    }

    @Override
    public String getPutData() {
        // full control sends no role restriction; otherwise limit to content creation
        if(isFullControl){
           // This is the JSON literal null as text, not a Java null, so both branches send a
           // non-empty body.
           return "null";
        }else {
            // This is a JSON array holding the single role name ContentCreator.
            return "[\"ContentCreator\"]";
        }
    }
    @Override
    public boolean isPutRequest() {return true;}
}
