/*
 * Fetches the messages of one group conversation with a GET, either all of them or only those
 * after a given message.
 */
package com.belralor.lormetra.core.ion.requests.chat;

import com.belralor.lormetra.core.helper.utils.CommonObjects;

public class GetChatMessagesInConversationNetworkRequest extends BaseChatNetworkRequest {

    private final String groupId;
    private final String conversationId;
    private final String afterMessageId;

    public GetChatMessagesInConversationNetworkRequest(int requestId, String groupId, String conversationId,
                                                       String afterMessageId) {
        super(requestId);

        this.groupId = groupId;
        this.conversationId = conversationId;
        this.afterMessageId = afterMessageId;
    }

    @Override
    public String getRequestUrl() {
        // When testEmpty reports afterMessageId as empty, the URL ends at /message. With a value
        // such as m42 it becomes /message?afterMessageId=m42, appended without encoding.
        String url = super.getRequestUrl() + groupId + "/conversation/" + conversationId + "/message";
        if(!CommonObjects.testEmpty(afterMessageId)){
            url += "?afterMessageId=" + afterMessageId;
        }
        return url;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
