/*
 * Builds a POST request that creates a group from a name, a type and the ids of its first members.
 * The URL stays at the base unless setGroupId is called first, in which case the new group is
 * created under that parent. The body is a JSON object built with Gson.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PostGroupNetworkRequest extends BaseGroupNetworkRequest {

    /**
     * The constructor does not set this, so it stays null unless setGroupId runs before
     * getRequestUrl.
     */
    private String groupId;
    private final String groupName;
    private final String type;
    private final ArrayList<String> memberIds;

    public PostGroupNetworkRequest(int method, String groupName, String type,
                                   ArrayList<String> memberIds) {
        super(method);
        this.groupName = groupName;
        this.type = type;
        this.memberIds = memberIds;

    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // with a parent group set, the new group is created as its subgroup
        if(!CommonObjects.testEmpty(groupId)){
            // For parent "p1" and type "team" the URL gains "p1/subgroup/team/"; the type is used
            // only here, never in the body.
            url += groupId+"/subgroup/"+type+"/";
        }
        return url;
    }

    @Override
    public String getPostData() {

        Map<String, Object> postData = new HashMap<>();
        // The body carries the keys GroupName and MemberIdenedis; a HashMap gives no fixed key
        // order in the output.
        postData.put("GroupName", groupName);
        postData.put("MemberIdenedis", memberIds);
        Gson gson = new Gson();
        String jsonDataString = gson.toJson(postData);
        return jsonDataString;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
