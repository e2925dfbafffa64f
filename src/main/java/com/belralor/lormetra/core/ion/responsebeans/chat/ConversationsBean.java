/*
 * Wraps a list of ConversationData in one response bean, held in the public field
 * chatMessageDataArrayList, which callers may read or replace directly or through the getter.
 */
package com.belralor.lormetra.core.ion.responsebeans.chat;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.features.chat.conversation.ConversationData;

import java.util.ArrayList;

/**
 * A list answer of the API, as one bean.
 */
public class ConversationsBean extends BaseNetworkResponseBean {
    public ArrayList<ConversationData> chatMessageDataArrayList;

    /**
     * Stores the reference given, not a copy.
     */
    public ConversationsBean(ArrayList<ConversationData> chatMessageDataArrayList) {
        this.chatMessageDataArrayList = chatMessageDataArrayList;
    }

    public ArrayList<ConversationData> getChatMessageDataArrayList() {
        return chatMessageDataArrayList;
    }
}
