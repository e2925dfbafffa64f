/*
 * Builds a PUT request, with no overridden body, that updates a group's visibility, its member
 * list visibility and whether its member count is hidden, all as query parameters. The member
 * count flag comes from an optional setter and is read when getRequestUrl runs.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class UpdateGroupVisibilityNetworkRequest extends BaseGroupNetworkRequest {

    private final String groupId;
    private final String memberListVisibility;
    private final String groupVisibility;
    /**
     * Unlike the other fields this is not final and the constructor does not set it, so it stays
     * false unless setHideNumberOfMembers is called.
     */
    private boolean hideNumberOfMembers;
    public UpdateGroupVisibilityNetworkRequest (int method, String groupId,
                                                String groupVisibility,String memberListVisibility) {
        super(method);
        this.groupId = groupId;
        this.memberListVisibility = memberListVisibility;
        this.groupVisibility = groupVisibility;
    }

    public void setHideNumberOfMembers(boolean hideNumberOfMembers) {
        this.hideNumberOfMembers = hideNumberOfMembers;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // The constructor takes groupVisibility before memberListVisibility; the values "public"
        // and "members" give
        // "g1/visibility?groupVisibility=public&memberListVisibility=members&hideNumberOfMembers=false".
        url += groupId+"/visibility" +
                "?groupVisibility="+groupVisibility+
                "&memberListVisibility="+memberListVisibility+
                "&hideNumberOfMembers="+hideNumberOfMembers;
        return url;
    }

    @Override
    public boolean isPutRequest() {return true;}
}
