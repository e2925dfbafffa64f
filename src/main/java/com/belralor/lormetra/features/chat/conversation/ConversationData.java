/*
 * Holds one conversation entry for the chat list: Gson fills the annotated fields from a network
 * response, and the remaining fields are set through setters. The nested ConversationHead carries
 * the conversation's details, and isGroupConversation and isSupportConversation classify the entry
 * from those details. Both classes are Parcelable, and each parcel constructor must read fields in
 * exactly the order its writeToParcel writes them.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.features.chat.chatroom.ChatMessageData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Details, LastMessage and UnreadMessages JSON keys map onto the first three fields. The rest
 * come from setters or from a parcel.
 */
public class ConversationData extends BaseNetworkResponseBean implements Parcelable {

    /**
     * Capitalised to match its JSON key. It can be null, which is why both classification methods
     * check it before use.
     */
    @SerializedName("Details")
    private ConversationHead Details;
    @SerializedName("LastMessage")
    private ChatMessageData lastMessage;
    /**
     * Stays 0 when the response has no UnreadMessages key, because the no-argument constructor
     * leaves the primitive at its default.
     */
    @SerializedName("UnreadMessages")
    private int unreadMessagesCount;

    /**
     * isSearchMemberConversationType is written by writeToParcel after subGroupId, so it survives
     * a parcel round trip.
     */
    private String participantId;
    private Member participantProfile;
    private String subGroupId;
    private boolean isSearchMemberConversationType;
    /**
     * Written with writeValue and read back with an unchecked cast to HashMap.
     */
    private HashMap<String, String> chatBotPublicProperties;

    public String getSubGroupId() {
        return subGroupId;
    }

    public void setSubGroupId(String subGroupId) {
        this.subGroupId = subGroupId;
    }

    public boolean isSearchMemberConversationType() {
        return isSearchMemberConversationType;
    }

    public void setSearchMemberConversationType(boolean searchMemberConversationType) {
        isSearchMemberConversationType = searchMemberConversationType;
    }

    public HashMap<String, String> getChatBotPublicProperties() {
        return chatBotPublicProperties;
    }

    public void setChatBotPublicProperties(HashMap<String, String> chatBotPublicProperties) {
        this.chatBotPublicProperties = chatBotPublicProperties;
    }

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public Member getParticipantProfile() {
        return participantProfile;
    }

    public void setParticipantProfile(Member participantProfile) {
        this.participantProfile = participantProfile;
    }

    /**
     * True only when Details is non-null, testEmpty rejects its type, and the type equals "group"
     * or "idenedisubGroup" ignoring case. For example, type "GROUP" gives true, a null Details
     * gives false, and type "direct" gives false.
     */
    public boolean isGroupConversation() {
        return getDetails() != null && !CommonObjects.testEmpty(getDetails().getType())
                && (getDetails().getType().equalsIgnoreCase("group") || getDetails().getType().equalsIgnoreCase("idenedisubGroup"));
    }

    /**
     * The group check runs first, so a group whose id contains "support-" is still not a support
     * conversation. For example, id "support-7" with type "direct" gives true.
     */
    public boolean isSupportConversation() {
        // Returns false when Details or its conversation id is null. A match is any id
        // containing "support-", not only one starting with it.
        return !isGroupConversation() && getDetails() != null && getDetails().getConversationId() != null
                && getDetails().getConversationId().contains("support-");
    }

    /**
     * Details block of a conversation. Only getParticipants guards against null; getAdmins can
     * return null.
     */
    public static class ConversationHead implements Parcelable {


        @SerializedName("ConversationId")
        private String conversationId;
        @SerializedName("GroupIdenedi")
        private String groupIdenedi;
        @SerializedName("Title")
        private String title;
        @SerializedName("ImageUrl")
        private String imageUrl;
        @SerializedName("CreatedOn")
        private String createdOn;
        @SerializedName("TotalMessages")
        private int totalMessages;
        @SerializedName("LastMessageId")
        private String lastMessageId;
        @SerializedName("InstanceId")
        private String instanceId;
        @SerializedName("EntityType")
        private String entityType;
        @SerializedName("Type")
        private String type;
        @SerializedName("Participants")
        private ArrayList<String> participants;
        @SerializedName("Admins")
        private ArrayList<String> admins;

        public void setConversationId(String conversationId) {
            this.conversationId = conversationId;
        }

        public String getConversationId() {
            return conversationId;
        }

        public String getGroupIdenedi() {
            return groupIdenedi;
        }

        public void setGroupIdenedi(String groupIdenedi) {
            this.groupIdenedi = groupIdenedi;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public void setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
        }

        public int getTotalMessages() {
            return totalMessages;
        }

        public String getLastMessageId() {
            return lastMessageId;
        }

        public String getInstanceId() {
            return instanceId;
        }

        public String getEntityType() {
            return entityType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ArrayList<String> getParticipants() {
            // Creates and stores an empty list on first access, so this getter never returns null
            // and items added to the returned list stay in the object.
            if (participants == null) {
                participants = new ArrayList<>();
            }
            return participants;
        }

        public void setParticipants(ArrayList<String> participants) {
            this.participants = participants;
        }

        public ArrayList<String> getAdmins() {
            return admins;
        }

        public void setAdmins(ArrayList<String> admins) {
            this.admins = admins;
        }

        /**
         * No-argument constructor used for creating an empty head, such as before setters fill it.
         */
        public ConversationHead() {
        }


        /**
         * Creator
         */
        public static final Creator<ConversationHead> CREATOR = new Creator<ConversationHead>() {
            // Parcel looks up this static field by the name CREATOR to rebuild instances.
            @Override
            public ConversationHead createFromParcel(Parcel source) {
                return new ConversationHead(source);
            }

            @Override
            public ConversationHead[] newArray(int size) {
                return new ConversationHead[size];
            }
        };

        /**
         * Reads in the same order as writeToParcel below; changing either method without the other
         * shifts every later field.
         */
        protected ConversationHead(Parcel in) {
            conversationId = in.readString();
            groupIdenedi = in.readString();
            title = in.readString();
            imageUrl = in.readString();
            createdOn = in.readString();
            totalMessages = in.readInt();
            lastMessageId = in.readString();
            instanceId = in.readString();
            entityType = in.readString();
            type = in.readString();
            // The marker byte keeps null apart from empty: an empty participants list is written
            // as 0x01 plus an empty list and comes back empty, not null.
            if (in.readByte() == 0x01) {
                participants = new ArrayList<String>();
                // String's class loader is enough because the list holds only strings.
                in.readList(participants, String.class.getClassLoader());
            } else {
                participants = null;
            }
            if (in.readByte() == 0x01) {
                admins = new ArrayList<String>();
                in.readList(admins, String.class.getClassLoader());
            } else {
                admins = null;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(conversationId);
            dest.writeString(groupIdenedi);
            dest.writeString(title);
            dest.writeString(imageUrl);
            dest.writeString(createdOn);
            dest.writeInt(totalMessages);
            dest.writeString(lastMessageId);
            dest.writeString(instanceId);
            dest.writeString(entityType);
            dest.writeString(type);
            // Writes 0x00 for a null list so that the reader skips the list entirely.
            if (participants == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(participants);
            }
            if (admins == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(admins);
            }
        }
    }

    public void setDetails(ConversationHead details) {
        this.Details = details;
    }

    public ConversationHead getDetails() {
        return Details;
    }

    public ChatMessageData getLastMessage() {
        return lastMessage;
    }

    public int getUnreadMessagesCount() {
        return unreadMessagesCount;
    }


    /**
     * Used by Gson to create instances before filling the annotated fields.
     */
    public ConversationData() {
    }

    /**
     * Creator
     */
    public static final Creator<ConversationData> CREATOR = new Creator<ConversationData>() {
        @Override
        public ConversationData createFromParcel(Parcel source) {
            return new ConversationData(source);
        }

        @Override
        public ConversationData[] newArray(int size) {
            return new ConversationData[size];
        }
    };

    protected ConversationData(Parcel in) {
        // readValue reads a type tag first, so a null written by writeValue comes back as null.
        // The class loader is used to find the nested class's CREATOR.
        Details = (ConversationHead) in.readValue(ConversationHead.class.getClassLoader());
        lastMessage = (ChatMessageData) in.readValue(ChatMessageData.class.getClassLoader());
        unreadMessagesCount = in.readInt();
        participantId = in.readString();
        participantProfile = (Member) in.readValue(Member.class.getClassLoader());
        // writeValue stores a map, and readValue returns it as a HashMap, so this cast matches
        // what writeToParcel wrote.
        chatBotPublicProperties = (HashMap<String,String>) in.readValue(HashMap.class.getClassLoader());
        subGroupId = in.readString();
        // Any non-zero byte reads as true. The writer only ever writes 0x01 or 0x00.
        isSearchMemberConversationType = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (Details, lastMessage, unread count, participantId, profile, chatbot
        // properties, subGroupId, flag) must match the parcel constructor. writeValue throws at
        // runtime for a value type that Parcel cannot write.
        dest.writeValue(Details);
        dest.writeValue(lastMessage);
        dest.writeInt(unreadMessagesCount);
        dest.writeString(participantId);
        dest.writeValue(participantProfile);
        dest.writeValue(chatBotPublicProperties);
        dest.writeString(subGroupId);
        dest.writeByte((byte) (isSearchMemberConversationType ? 0x01 : 0x00));
    }
}
