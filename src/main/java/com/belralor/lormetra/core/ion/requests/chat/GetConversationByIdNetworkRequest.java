/*
 * Builds a GET for one conversation, with the group and conversation identifiers in the path after
 * the parent URL, and sends no body.
 */
package com.belralor.lormetra.core.ion.requests.chat;

public class GetConversationByIdNetworkRequest extends BaseChatNetworkRequest {

    private String groupId;
    private String conversationId;

    public GetConversationByIdNetworkRequest(int requestId, String groupId, String conversationId) {
        super(requestId);
        this.groupId = groupId;
        this.conversationId = conversationId;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl()+groupId+"/conversation/"+conversationId;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
