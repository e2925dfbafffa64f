/*
 * Sets who may read and write conversations in a group, using a POST to conversation/access. A
 * single flag drives both permissions, so read and write are always sent with the same value.
 */
package com.belralor.lormetra.core.ion.requests.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class PostConversationsAccessNetworkRequest extends BaseChatNetworkRequest {

    private final String groupId;
    private final boolean isAvailableInChat;

    public PostConversationsAccessNetworkRequest(int requestId, String groupId, boolean isAvailableInChat) {
        super(requestId);

        this.groupId = groupId;
        this.isAvailableInChat = isAvailableInChat;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl()+groupId+"/conversation/access";
    }

    @Override
    public String getPostData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // true sets both Write and Read to AllMembers, and false sets both to None. Constant
            // keys with string values do not make put throw, so the ignored JSONException leaves
            // the body intact.
            jsonObject.put("Write", isAvailableInChat ? "AllMembers" : "None");
            jsonObject.put("Read", isAvailableInChat ? "AllMembers" : "None");
        } catch (JSONException ignored) {
        }
        return jsonObject.toString();
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
