/*
 * Builds a PUT request that sets a member's title in a group, sending the title as a JSON string
 * body.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import com.google.gson.Gson;

public class PutTitleInGroupNetworkRequest extends BaseGroupNetworkRequest {
    private String groupId;
    private String memberId;
    private String title;

    public PutTitleInGroupNetworkRequest (int method,String groupId,String memberId,String title) {
        super(method);
        this.groupId = groupId;
        this.memberId = memberId;
        this.title=title;
    }
    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // Group "g1" and member "m2" give "g1/member/m2/title".
        url += groupId+"/member/"+memberId+"/title";
        return url;
    }
    @Override
    public String getPutData() {
        Gson gson = new Gson();
        // Gson quotes and escapes the text, so Lead becomes "Lead", and a null title becomes the
        // text null.
        String titleString = gson.toJson(title);
        return titleString;
    }
    @Override
    public boolean isPutRequest() {return true;}
}
