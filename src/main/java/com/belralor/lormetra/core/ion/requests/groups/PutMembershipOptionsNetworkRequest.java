/*
 * Builds a PUT request that sets a group's membership option. The option and the invitation-only
 * flag go in the query, and a list of email domains goes in the body as a JSON array. The flag
 * comes from an optional setter and must be set before getRequestUrl for it to take effect.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import com.google.gson.Gson;

import java.util.ArrayList;

public class PutMembershipOptionsNetworkRequest extends BaseGroupNetworkRequest {
    private String groupId;
    private ArrayList<String> domainsList;
    private String membershipOption;
    /**
     * This is false unless setGroupJoinByInvitationOnly is called.
     */
    private boolean isGroupJoinByInvitationOnly;

    public PutMembershipOptionsNetworkRequest(int method,  String groupId, String membershipOption,ArrayList<String> domainsList) {
        super(method);
        this.groupId = groupId;
        this.membershipOption = membershipOption;
        this.domainsList = domainsList;
    }

    public void setGroupJoinByInvitationOnly(boolean groupJoinByInvitationOnly) {
        isGroupJoinByInvitationOnly = groupJoinByInvitationOnly;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // Option "open" with the default flag gives
        // "g1/membership/option?membershipOption=open&groupJoinByInvitationOnly=false".
        url += groupId+"/membership/option?membershipOption="+membershipOption+"&groupJoinByInvitationOnly="+isGroupJoinByInvitationOnly;
        return url;
    }

    @Override
    public String getPutData() {
        Gson gson = new Gson();
        // Domains "a.com" and "b.com" become ["a.com","b.com"], and a null list becomes the text
        // null.
        String emailDomainsString = gson.toJson(domainsList);
        return emailDomainsString;
    }

    @Override
    public boolean isPutRequest() {return true;}
}
