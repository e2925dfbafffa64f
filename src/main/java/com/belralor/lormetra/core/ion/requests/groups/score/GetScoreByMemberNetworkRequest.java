/*
 * Builds a POST request to the score service, whose base URL comes from
 * BaseIdenediMLNetworkRequest rather than the group base. getRequestUrl appends a fixed API path,
 * and getPostData carries the group and member ids as a JSON body.
 */
package com.belralor.lormetra.core.ion.requests.groups.score;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class sends a http request to get score of the recipient by a specific idenedi
 */


public class GetScoreByMemberNetworkRequest extends BaseIdenediMLNetworkRequest {

    private String groupId, memberId;

    public GetScoreByMemberNetworkRequest(int requestType, String groupId, String memberId) {
        super(requestType);
        this.groupId = groupId;
        this.memberId = memberId;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/ML/GetScoreByMember";
    }

    @Override
    public String getPostData() {
        // The map becomes a flat JSON object such as {"groupId":"g1","memberId":"m2"}. HashMap
        // gives no fixed key order, which a JSON object does not need.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("groupId", groupId);
        paramsMap.put("memberId", memberId);
        JSONObject jsonBodyObj = new JSONObject(paramsMap);
        return jsonBodyObj.toString();
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }

}
