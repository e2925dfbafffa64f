/*
 * Adds or removes conversation participants with one class: both cases use the same URL and the
 * same JSON array of identifiers, and isToRemove picks the HTTP method. When the flag is false the
 * request reports itself as a POST, and when it is true as a DELETE; the matching post or delete
 * data getter then supplies the shared body.
 */
package com.belralor.lormetra.core.ion.requests.chat;

import com.google.gson.Gson;

import java.util.List;

public class AddOrRemoveParticipantsFromConversationNetworkRequest extends BaseChatNetworkRequest {

    private String groupId;
    private String conversationId;
    private List<String> participantsIds;
    private boolean isToRemove;

    public AddOrRemoveParticipantsFromConversationNetworkRequest(int requestId, String groupId, String conversationId,
                                                                 List<String> participantsIds, boolean isToRemove) {
        super(requestId);

        this.groupId = groupId;
        this.conversationId = conversationId;
        this.participantsIds = participantsIds;
        this.isToRemove = isToRemove;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupId + "/conversation/" + conversationId + "/participants";
    }

    private String getBodyData() {

        Gson gson = new Gson();
        return gson.toJson(participantsIds);
    }

    @Override
    public String getPostData() {

        return getBodyData();
    }

    @Override
    public boolean isPostRequest() {

        // This flag and isDeleteRequest are exact opposites, so any instance reports exactly one
        // of POST and DELETE.
        return !isToRemove;
    }

    @Override
    public String getDeleteData() {

        return getBodyData();
    }

    @Override
    public boolean isDeleteRequest() {

        return isToRemove;
    }
}
