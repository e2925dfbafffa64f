/*
 * Posts one message to a group conversation, either text or a file URL, as chosen by isFile at
 * construction. The flag decides both the endpoint, /message or /message/file, and the JSON key
 * that carries the single value. An optional reply target, set through setInReplyToMessageId
 * before sending, adds a second key.
 */
package com.belralor.lormetra.core.ion.requests.chat;

import com.belralor.lormetra.core.helper.utils.CommonObjects;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PostMessageInConversationNetworkRequest extends BaseChatNetworkRequest {

    private String groupId;
    private String conversationId;
    private String messageTextOrFileUrl;
    private boolean isFile;
    private String inReplyToMessageId;

    public PostMessageInConversationNetworkRequest(int requestId, String groupId, String conversationId,
                                                   String messageTextOrFileUrl, boolean isFile) {
        super(requestId);

        this.groupId = groupId;
        this.conversationId = conversationId;
        this.messageTextOrFileUrl = messageTextOrFileUrl;
        this.isFile = isFile;
    }

    public void setInReplyToMessageId(String inReplyToMessageId) {
        this.inReplyToMessageId = inReplyToMessageId;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl() + groupId + "/conversation/" + conversationId + "/message";
        if (isFile) {
            //Used to send a file message url
            url += "/file";
        }
        return url;
    }

    @Override
    public String getPostData() {

        // A text message hi that replies to m7 produces a body with Content set to hi and
        // InReplyToMessageId set to m7. A file message uses FileUrl in place of Content.
        Map<String, String> objectMap = new HashMap<>();
        if (isFile) {
            objectMap.put("FileUrl", messageTextOrFileUrl);
        } else {
            objectMap.put("Content", messageTextOrFileUrl);
        }
        if (!CommonObjects.testEmpty(inReplyToMessageId)) {
            objectMap.put("InReplyToMessageId", inReplyToMessageId);
        }
        return new JSONObject(objectMap).toString();
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
