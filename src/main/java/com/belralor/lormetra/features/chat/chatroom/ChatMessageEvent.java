package com.belralor.lormetra.features.chat.chatroom;

/**
 * Posted on the event bus when a chat push arrives: the conversation it is about and, for a
 * deletion, the deleted messages' ids joined with commas.
 */
public class ChatMessageEvent {

    private String conversationId;
    private String deletedMessageIds;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getDeletedMessageIds() {
        return deletedMessageIds;
    }

    public void setDeletedMessageIds(String deletedMessageIds) {
        this.deletedMessageIds = deletedMessageIds;
    }
}
