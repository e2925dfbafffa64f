/*
 * Holds one announcement as parsed from a network response, and lets it be passed between Android
 * components as a Parcelable. Gson fills the fields, using SerializedName wherever a JSON key is
 * given; the nested PostedByDetails, SocialMetaData and ExtraData classes and the SocialMediaType
 * enum sit inside it. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so the two must always be changed together. Several getters replace a null list or
 * object with an empty one and keep it, which also changes what a later writeToParcel records.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.announcements;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.model.Attachment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class AnnouncementData extends BaseNetworkResponseBean implements Parcelable {
    private String PostedOn;/* date */
    private PostedByDetails PostedBy_Details;
    private String PostedByTitle;
    private String LastEditedOn;/* date */
    private String LastEditedBy;
    private String AnnouncementType;
    private String Message;
    @SerializedName("ShareMessage")
    private String shareMessage;
    @SerializedName("Language")
    private String language;
    @SerializedName("SocialMetaData")
    private SocialMetaData socialMetaData;
    @SerializedName("Slug")
    private String Slug;
    /**
     * May stay null; unlike AttachedFiles its getter does not create an empty list.
     */
    private ArrayList<String> TagIds;
    private ArrayList<Attachment> AttachedFiles;
    private String PostedBy;
    private int Likes;
    private int NumberOfComments;
    private boolean LikedByMe;
    private boolean ListenedByMe;
    private boolean IsPublic; // this identifies whether the annoncement is public or not
    @SerializedName("CommentingBlocked")
    private boolean commentingBlocked;
    @SerializedName("UserIdenedi")
    private String UserIdenedi;
    private String InstanceId;
    private String EntityType;
    private String subGroupName;
    @SerializedName("ExtraData")
    private ArrayList<ExtraData> extraData;

    @SerializedName("SubGroupId")
    private String subGroupId;
    @SerializedName("SchecdualedOn")
    private String schecdualedOn;
    @SerializedName("DraftStatus")
    private String draftStatus;
    @SerializedName("SharedByMeOn")
    private ArrayList<SocialMediaType> sharedByMeOn;

    public String getSlug() {
        return Slug;
    }

    public void setSlug(String slug) {
        Slug = slug;
    }

    public String getSchecdualedOn() {
        return schecdualedOn;
    }

    public void setSchecdualedOn(String schecdualedOn) {
        this.schecdualedOn = schecdualedOn;
    }

    public String getDraftStatus() {
        return draftStatus;
    }

    public void setDraftStatus(String draftStatus) {
        this.draftStatus = draftStatus;
    }

    public PostedByDetails getPostedByDetails() {
        return PostedBy_Details;
    }

    public String getPostedByTitle() {
        return PostedByTitle;
    }

    public void setPostedByTitle(String postedByTitle) {
        PostedByTitle = postedByTitle;
    }

    public String getLastEditedOn() {
        return LastEditedOn;
    }

    public void setLastEditedOn(String lastEditedOn) {
        LastEditedOn = lastEditedOn;
    }

    public String getLastEditedBy() {
        return LastEditedBy;
    }

    public void setLastEditedBy(String lastEditedBy) {
        LastEditedBy = lastEditedBy;
    }

    public int getLikes() {
        return Likes;
    }

    public void setLikes(int likes) {
        Likes = likes;
    }

    public int getNumberOfComments() {
        return NumberOfComments;
    }

    public void setNumberOfComments(int numberOfComments) {
        NumberOfComments = numberOfComments;
    }

    public boolean isLikedByMe() {
        return LikedByMe;
    }

    public void setLikedByMe(boolean likedByMe) {
        LikedByMe = likedByMe;
    }

    public boolean isListenedByMe() {
        return ListenedByMe;
    }

    public void setListenedByMe(boolean listenedByMe) {
        ListenedByMe = listenedByMe;
    }

    public boolean isPublic() {
        return IsPublic;
    }

    public void setPublic(boolean aPublic) {
        IsPublic = aPublic;
    }

    public boolean isCommentingBlocked() {
        return commentingBlocked;
    }

    public void setCommentingBlocked(boolean commentingBlocked) {
        this.commentingBlocked = commentingBlocked;
    }

    public String getPostedOn() {
        return PostedOn;
    }

    public void setPostedOn(String postedOn) {
        PostedOn = postedOn;
    }

    public String getPostedBy() {
        return PostedBy;
    }

    public void setPostedBy(String postedBy) {
        PostedBy = postedBy;
    }

    public String getAnnouncementType() {
        return AnnouncementType;
    }

    public void setAnnouncementType(String announcementType) {
        AnnouncementType = announcementType;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Creates and stores an empty list when none was parsed, so callers can add to the result.
     * After this call writeToParcel records the list as present and empty rather than as null.
     */
    public ArrayList<Attachment> getAttachedFiles() {
        if (null == AttachedFiles)
            AttachedFiles = new ArrayList<>();
        return AttachedFiles;
    }

    public void setAttachedFiles(ArrayList<Attachment> attachedFiles) {
        AttachedFiles = attachedFiles;
    }

    public String getUserIdenedi() {
        return UserIdenedi;
    }

    public void setUserIdenedi(String userIdenedi) {
        UserIdenedi = userIdenedi;
    }

    public String getInstanceId() {
        return InstanceId;
    }

    public void setInstanceId(String instanceId) {
        InstanceId = instanceId;
    }

    public String getEntityType() {
        return EntityType;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public ArrayList<String> getTagIds() {
        return TagIds;
    }

    public void setTagIds(ArrayList<String> tagIds) {
        TagIds = tagIds;
    }

    public ArrayList<ExtraData> getExtraData() {
        return extraData;
    }

    public void setExtraData(ArrayList<ExtraData> extraData) {
        this.extraData = extraData;
    }

    public String getSubGroupId() {
        return subGroupId;
    }

    public void setSubGroupId(String subGroupId) {
        this.subGroupId = subGroupId;
    }

    /**
     * Never returns null: a missing list is replaced by an empty one that stays in the field, so
     * it is written to a Parcel as present.
     */
    public ArrayList<SocialMediaType> getSharedByMeOn() {
        if (null == sharedByMeOn)
            sharedByMeOn = new ArrayList<>();

        return sharedByMeOn;
    }

    public void setSharedByMeOn(ArrayList<SocialMediaType> sharedByMeOn) {
        this.sharedByMeOn = sharedByMeOn;
    }

    public String getSubGroupName() {
        return subGroupName;
    }

    public void setSubGroupName(String subGroupName) {
        this.subGroupName = subGroupName;
    }

    /**
     * Enum constants are single instances, so == finds a match; for sharedByMeOn = [Twitter],
     * asking for Twitter returns true and asking for Facebook returns false. The getter never
     * returns null, so an empty list simply falls through to false.
     */
    public boolean isSocialMediaTypeAlreadyShared(SocialMediaType socialMediaType) {
        if (null != getSharedByMeOn() && getSharedByMeOn().size() > 0) {
            for (SocialMediaType mediaType : getSharedByMeOn()) {
                if (mediaType == socialMediaType) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Lazily creates an empty SocialMetaData and keeps it, so callers can read it without checking
     * for null; its title and description getters then return "".
     */
    public SocialMetaData getSocialMetaData() {
        if (null == socialMetaData)
            socialMetaData = new SocialMetaData();
        return socialMetaData;
    }

    public void setSocialMetaData(SocialMetaData socialMetaData) {
        this.socialMetaData = socialMetaData;
    }

    /**
     * Author details as sent with the announcement; outside code can only read them, because
     * values come from JSON or from a Parcel.
     */
    public static class PostedByDetails implements Parcelable {
        private String FirstName;
        private String LastName;
        private String ProfileImageUrl;
        private String CountryISOCode;

        /**
         * Joins first and last name with one space, for example "Jane" and "Doe" give "Jane Doe".
         */
        public String getFullName() {
            return getFirstName() + " " + getLastName();
        }

        public String getFirstName() {
            return FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public String getProfileImageUrl() {
            return ProfileImageUrl;
        }

        public String getCountryISOCode() {
            return CountryISOCode;
        }

        /**
         * Reads the four strings in the same order writeToParcel writes them.
         */
        protected PostedByDetails(Parcel in) {
            FirstName = in.readString();
            LastName = in.readString();
            ProfileImageUrl = in.readString();
            CountryISOCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(FirstName);
            dest.writeString(LastName);
            dest.writeString(ProfileImageUrl);
            dest.writeString(CountryISOCode);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PostedByDetails> CREATOR = new Creator<PostedByDetails>() {
            @Override
            public PostedByDetails createFromParcel(Parcel in) {
                return new PostedByDetails(in);
            }

            @Override
            public PostedByDetails[] newArray(int size) {
                return new PostedByDetails[size];
            }
        };
    }

    /**
     * Data for a social media share preview; title and description are turned into "" when empty,
     * so callers get text to display.
     */
    public static class SocialMetaData implements Parcelable {

        @SerializedName("Title")
        private String title;

        @SerializedName("Description")
        private String description;

        @SerializedName("ImageUrl")
        private String ImageUrl;

        /**
         * Raw HashMap: keys and values are whatever Gson builds from the JSON object, and they are
         * parcelled through writeValue.
         */
        @SerializedName("ShareMessages")
        private HashMap shareMessages;

        public SocialMetaData() {
        }

        /**
         * Stores "" back into the field when the title is empty, so the field itself is no longer
         * null after this call.
         */
        public String getTitle() {
            if (CommonObjects.testEmpty(title)) {
                title = "";
            }
            return title;

        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            if (CommonObjects.testEmpty(description)) {
                description = "";
            }
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        /**
         * Lazily creates and keeps an empty map, so the caller never gets null.
         */
        public HashMap getShareMessages() {
            if (null == shareMessages)
                shareMessages = new HashMap();

            return shareMessages;
        }

        public void setShareMessages(HashMap shareMessages) {
            this.shareMessages = shareMessages;
        }

        protected SocialMetaData(Parcel in) {
            title = in.readString();
            description = in.readString();
            ImageUrl = in.readString();
            // readValue rebuilds the map that writeValue wrote, including a null map, using the
            // HashMap class loader.
            shareMessages = (HashMap) in.readValue(HashMap.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(description);
            dest.writeString(ImageUrl);
            dest.writeValue(shareMessages);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<SocialMetaData> CREATOR = new Parcelable.Creator<SocialMetaData>() {
            @Override
            public SocialMetaData createFromParcel(Parcel in) {
                return new SocialMetaData(in);
            }

            @Override
            public SocialMetaData[] newArray(int size) {
                return new SocialMetaData[size];
            }
        };
    }

    /**
     * One typed extra item of an announcement, kept as a pair of strings.
     */
    public static class ExtraData implements Parcelable {

        /**
         * Expose only matters when Gson is built to skip fields without it; both fields here carry
         * it, so they are kept in that mode.
         */
        @Expose
        @SerializedName("Type")
        private String type;

        @Expose
        @SerializedName("Data")
        private String data;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public ExtraData() {
        }

        protected ExtraData(Parcel in) {
            type = in.readString();
            data = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(data);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ExtraData> CREATOR = new Parcelable.Creator<ExtraData>() {
            @Override
            public ExtraData createFromParcel(Parcel in) {
                return new ExtraData(in);
            }

            @Override
            public ExtraData[] newArray(int size) {
                return new ExtraData[size];
            }
        };


    }

    /**
     * Platforms stored in sharedByMeOn and compared by identity in isSocialMediaTypeAlreadyShared.
     */
    public enum SocialMediaType {
        Facebook(0),
        Twitter(1),
        LinkedIn(2),
        Instagram(3),
        Other(3);

        private int value;

        private SocialMediaType(int value) {
            this.value = value;
        }
    }

    /**
     * Gives Gson and callers a way to build an empty instance; every field starts null, zero or
     * false.
     */
    public AnnouncementData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change in one order without
     * the other shifts every later value.
     */
    protected AnnouncementData(Parcel in) {
        PostedOn = in.readString();
        PostedBy = in.readString();
        // readValue brings back the nested Parcelable, or null, from the marker that writeValue
        // wrote before it.
        PostedBy_Details = (PostedByDetails) in.readValue(PostedByDetails.class.getClassLoader());
        PostedByTitle = in.readString();
        LastEditedOn = in.readString();
        LastEditedBy = in.readString();
        AnnouncementType = in.readString();
        Message = in.readString();
        shareMessage = in.readString();
        language = in.readString();
        socialMetaData = (SocialMetaData) in.readValue(SocialMetaData.class.getClassLoader());
        Slug = in.readString();
        // A leading byte of 0x01 means a list follows and 0x00 means the field was null, so null
        // and empty lists stay distinct after the round trip.
        if (in.readByte() == 0x01) {
            TagIds = new ArrayList<>();
            in.readList(TagIds, String.class.getClassLoader());
        } else {
            TagIds = null;
        }
        if (in.readByte() == 0x01) {
            AttachedFiles = new ArrayList<>();
            in.readList(AttachedFiles, Attachment.class.getClassLoader());
        } else {
            AttachedFiles = null;
        }
        // Both counters are read as plain ints, in the same position writeToParcel gives them.
        Likes = in.readInt();
        NumberOfComments = in.readInt();
        // Booleans are read back from single bytes, where any nonzero value means true.
        LikedByMe = in.readByte() != 0x00;
        ListenedByMe = in.readByte() != 0x00;
        IsPublic = in.readByte() != 0x00;
        commentingBlocked = in.readByte() != 0x00;
        UserIdenedi = in.readString();
        InstanceId = in.readString();
        EntityType = in.readString();
        subGroupId = in.readString();
        subGroupName = in.readString();
        // Each list of the enum and of ExtraData items again uses the presence byte, and readList
        // is given the element type's class loader to rebuild the entries.
        if (in.readByte() == 0x01) {
            sharedByMeOn = new ArrayList<>();
            in.readList(sharedByMeOn, SocialMediaType.class.getClassLoader());
        } else {
            sharedByMeOn = null;
        }
        if (in.readByte() == 0x01) {
            extraData = new ArrayList<>();
            in.readList(extraData, ExtraData.class.getClassLoader());
        } else {
            extraData = null;
        }
        draftStatus = in.readString();
        schecdualedOn = in.readString();
    }

    /**
     * Writes every field in the same order the Parcel constructor reads it; it reads fields
     * directly, so lists that their getters never created stay null and are written as absent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PostedOn);
        dest.writeString(PostedBy);
        dest.writeValue(PostedBy_Details);
        dest.writeString(PostedByTitle);
        dest.writeString(LastEditedOn);
        dest.writeString(LastEditedBy);
        dest.writeString(AnnouncementType);
        dest.writeString(Message);
        dest.writeString(shareMessage);
        dest.writeString(language);
        dest.writeValue(socialMetaData);
        dest.writeString(Slug);
        // The presence byte is written before the list, so the reader knows whether a writeList
        // call follows.
        if (TagIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(TagIds);
        }
        if (AttachedFiles == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(AttachedFiles);
        }
        dest.writeInt(Likes);
        dest.writeInt(NumberOfComments);
        // Booleans go out as one byte each: 0x01 for true and 0x00 for false.
        dest.writeByte((byte) (LikedByMe ? 0x01 : 0x00));
        dest.writeByte((byte) (ListenedByMe ? 0x01 : 0x00));
        dest.writeByte((byte) (IsPublic ? 0x01 : 0x00));
        dest.writeByte((byte) (commentingBlocked ? 0x01 : 0x00));
        dest.writeString(UserIdenedi);
        dest.writeString(InstanceId);
        dest.writeString(EntityType);
        dest.writeString(subGroupId);
        dest.writeString(subGroupName);
        if (sharedByMeOn == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(sharedByMeOn);
        }
        if (extraData == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(extraData);
        }
        dest.writeString(draftStatus);
        dest.writeString(schecdualedOn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances and arrays of this type from a Parcel.
     */
    public static final Parcelable.Creator<AnnouncementData> CREATOR = new Parcelable.Creator<AnnouncementData>() {
        @Override
        public AnnouncementData createFromParcel(Parcel in) {
            return new AnnouncementData(in);
        }

        @Override
        public AnnouncementData[] newArray(int size) {
            return new AnnouncementData[size];
        }
    };
}
