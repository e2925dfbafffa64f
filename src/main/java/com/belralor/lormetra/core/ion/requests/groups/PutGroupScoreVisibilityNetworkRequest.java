/*
 * Builds a PUT request, with no overridden body, that switches whether a group shows its members'
 * scores.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class PutGroupScoreVisibilityNetworkRequest extends BaseGroupNetworkRequest {
    private  boolean showMembersScore;
    private String groupId;
    public PutGroupScoreVisibilityNetworkRequest(int method, String groupId,
                                                 boolean showMembersScore) {
        super(method);
        this.groupId = groupId;
        this.showMembersScore = showMembersScore;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // The boolean is added as text, so false for group "g1" gives
        // "g1/score?showMembersScore=false".
        url += groupId+"/score?showMembersScore="+showMembersScore;
        return url;
    }

    @Override
    public boolean isPutRequest() {return true;}
}
