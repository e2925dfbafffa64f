/*
 * Builds a GET for a group's subgroups of one type. A flag limits the results to subgroups the
 * user belongs to.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class GetSubGroupRequest extends BaseGroupNetworkRequest {

    private final String groupId;
    private final String type;
    /**
     * This defaults to false when setOnlyIfMember is never called.
     */
    private boolean onlyIfMember;

    public GetSubGroupRequest(int requestId, String groupId, String type) {
        super(requestId);
        this.groupId = groupId;
        this.type = type;
    }

    public void setOnlyIfMember(boolean onlyIfMember) {
        this.onlyIfMember = onlyIfMember;
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        // Group "g1", type "t" and the default flag give
        // ".../group/g1/subgroup/t?onlyifmember=false".
        defaultUrl = String.format("%s%s/subgroup/%s?onlyifmember=%s", defaultUrl, groupId,type,onlyIfMember);
        return defaultUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
