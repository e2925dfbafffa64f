/*
 * Creates a conversation in a group with a POST whose path and body depend on which optional
 * setters were called. A sub-group identifier or a direct participant identifier extends the URL,
 * and in those cases the body may be empty. Otherwise the body is a JSON object built from the
 * participants plus either a group title and image, or an optional conversation id and admin list.
 * The setters must be called before getRequestUrl and getPostData, since both methods read the
 * fields at call time.
 */
package com.belralor.lormetra.core.ion.requests.chat;

import com.belralor.lormetra.core.helper.utils.CommonObjects;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PostCreateNewConversationNetworkRequest extends BaseChatNetworkRequest {

    private final String groupId;
    private String directParticipantId;
    private String subGroupIdForNewConversation;
    private final String conversationId;
    private final List<String> participantsIds;
    private boolean isCreateGroupConversation;
    private String groupConversationImageUrl;
    private String groupConversationTitle;
    private List<String> adminIds;

    public PostCreateNewConversationNetworkRequest(int requestId, String groupId, String conversationId,
                                                   List<String> participantsIds) {
        super(requestId);

        this.groupId = groupId;
        this.conversationId = conversationId;
        this.participantsIds = participantsIds;
    }

    public void setAdminIds(List<String> adminIds) {
        this.adminIds = adminIds;
    }

    public void setDirectParticipantId(String directParticipantId) {
        this.directParticipantId = directParticipantId;
    }

    public void setCreateGroupConversation(boolean createGroupConversation) {
        isCreateGroupConversation = createGroupConversation;
    }

    public void setGroupConversationImageUrl(String groupConversationImageUrl) {
        this.groupConversationImageUrl = groupConversationImageUrl;
    }

    public void setGroupConversationTitle(String groupConversationTitle) {
        this.groupConversationTitle = groupConversationTitle;
    }

    public void setSubGroupIdForNewConversation(String subGroupIdForNewConversation) {
        this.subGroupIdForNewConversation = subGroupIdForNewConversation;
    }

    @Override
    public String getRequestUrl() {
        // Both path extensions can apply at once: with sub-group s1 and direct participant p1, the
        // URL ends in conversation/sub/s1/p1.
        String url = super.getRequestUrl() + groupId + "/conversation";
        //When creating a conversation associated with a subGroup
        if (!CommonObjects.testEmpty(subGroupIdForNewConversation)) {
            url += "/sub/" + subGroupIdForNewConversation;
        }
        if (!CommonObjects.testEmpty(directParticipantId)) {
            url += "/" + directParticipantId;
        }
        return url;
    }

    @Override
    public String getPostData() {

        // A sub-group identifier takes precedence over every other option and yields an empty
        // body, even when the group flag or participants are set.
        if (!CommonObjects.testEmpty(subGroupIdForNewConversation)) {
            return "";
        }

        // The group flag is checked before the direct participant, so a request with both set
        // still sends the group body, with Participants, ImageUrl and Title.
        if (isCreateGroupConversation) {

            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("Participants", participantsIds);
            if (isCreateGroupConversation) {
                objectMap.put("ImageUrl", groupConversationImageUrl);
                objectMap.put("Title", groupConversationTitle);
            }

            return new JSONObject(objectMap).toString();

        } else if (!CommonObjects.testEmpty(directParticipantId)) {
            return "";
        }

        // The default body always puts Participants. It adds ConversationId only when that value
        // is non-empty and Admins only when the list has entries, for example
        // {"Participants":["u1"],"Admins":["u2"]}.
        Map<String, Object> objectMap = new HashMap<>();
        if (!CommonObjects.testEmpty(conversationId)) {
            objectMap.put("ConversationId", conversationId);
        }
        objectMap.put("Participants", participantsIds);
        if (adminIds != null && adminIds.size() > 0) {
            objectMap.put("Admins", adminIds);
        }

        return new JSONObject(objectMap).toString();
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
