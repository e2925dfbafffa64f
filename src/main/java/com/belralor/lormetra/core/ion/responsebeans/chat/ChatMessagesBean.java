/*
 * Wraps a list of ChatMessageData in one response bean; the list field is public, so it can be
 * read or replaced directly as well as through the getter.
 */
package com.belralor.lormetra.core.ion.responsebeans.chat;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.features.chat.chatroom.ChatMessageData;

import java.util.ArrayList;

/**
 * A list answer of the API, as one bean.
 */
public class ChatMessagesBean extends BaseNetworkResponseBean {
    public ArrayList<ChatMessageData> chatMessageDataArrayList;

    /**
     * Keeps the list reference given, not a copy.
     */
    public ChatMessagesBean(ArrayList<ChatMessageData> chatMessageDataArrayList) {
        this.chatMessageDataArrayList = chatMessageDataArrayList;
    }

    public ArrayList<ChatMessageData> getChatMessageDataArrayList() {
        return chatMessageDataArrayList;
    }
}
