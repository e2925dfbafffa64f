/*
 * Marks a group conversation as read with a POST to its message endpoint, carrying markRead=true
 * in the query string; this class does not override getPostData.
 */
package com.belralor.lormetra.core.ion.requests.chat;

public class PostMarkConversationReadNetworkRequest extends BaseChatNetworkRequest {

    private String groupId;
    private String conversationId;

    public PostMarkConversationReadNetworkRequest(int requestId, String groupId, String conversationId) {
        super(requestId);

        this.groupId = groupId;
        this.conversationId = conversationId;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupId + "/conversation/" + conversationId + "/message?markRead=true";
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
