/*
 * Builds a GET for all conversations in one group, at group/{groupId}/conversation under the
 * parent URL, with no query string or body.
 */
package com.belralor.lormetra.core.ion.requests.chat;

public class GetAllUserConversationsNetworkRequest extends BaseChatNetworkRequest {

    private final String groupId;

    public GetAllUserConversationsNetworkRequest(int requestId, String groupId) {
        super(requestId);

        this.groupId = groupId;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl()+groupId+"/conversation";
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
