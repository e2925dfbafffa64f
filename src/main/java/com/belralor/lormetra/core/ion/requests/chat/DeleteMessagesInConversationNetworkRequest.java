/*
 * Sends a DELETE for messages in one conversation of a group. The messages are named only through
 * the messageIds query parameter, and no body is sent.
 */
package com.belralor.lormetra.core.ion.requests.chat;

public class DeleteMessagesInConversationNetworkRequest extends BaseChatNetworkRequest {

    private String groupId;
    private String conversationId;
    private String messageIds;

    public DeleteMessagesInConversationNetworkRequest(int requestId, String groupId, String conversationId,
                                                      String messageIds) {
        super(requestId);

        this.groupId = groupId;
        this.conversationId = conversationId;
        this.messageIds = messageIds;
    }

    @Override
    public String getRequestUrl() {
        // messageIds is inserted exactly as given, without URL encoding, so any reserved
        // characters in it must already be encoded by the caller.
        return super.getRequestUrl() + groupId + "/conversation/" + conversationId + "/message?messageIds=" + messageIds;
    }

    @Override
    public boolean isDeleteRequest() {
        return true;
    }
}
