/*
 * Updates a group conversation's image and title with a PUT to
 * group/{groupId}/conversation/{conversationId}. Both values are set through setters after
 * construction and are read when getPutData builds the JSON body.
 */
package com.belralor.lormetra.core.ion.requests.chat;

import com.belralor.lormetra.core.helper.utils.CommonObjects;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PutConversationNetworkRequest extends BaseChatNetworkRequest {

    private String groupId;
    private String conversationId;
    private String groupConversationImageUrl;
    private String groupConversationTitle;

    public PutConversationNetworkRequest(int requestId, String groupId, String conversationId) {
        super(requestId);

        this.groupId = groupId;
        this.conversationId = conversationId;
    }

    public void setGroupConversationImageUrl(String groupConversationImageUrl) {
        this.groupConversationImageUrl = groupConversationImageUrl;
    }

    public void setGroupConversationTitle(String groupConversationTitle) {
        this.groupConversationTitle = groupConversationTitle;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupId + "/conversation/" + conversationId;
    }

    @Override
    public String getPutData() {

        Map<String, String> objectMap = new HashMap<>();
        // ImageUrl is put whatever its value, while Title is included only when non-empty. A call
        // with image u and no title therefore sends only the ImageUrl key.
        objectMap.put("ImageUrl", groupConversationImageUrl);
        if(!CommonObjects.testEmpty(groupConversationTitle)) {
            objectMap.put("Title", groupConversationTitle);
        }
        return new JSONObject(objectMap).toString();
    }

    @Override
    public boolean isPutRequest() {
        return true;
    }
}
