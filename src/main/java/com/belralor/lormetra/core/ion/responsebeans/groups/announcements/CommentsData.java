/*
 * Holds one comment on a group announcement as it comes from the network layer, with the poster's
 * details nested in PostedByDetails. Both classes can be passed between Android components through
 * a Parcel, and each has a CREATOR to rebuild it. The parcel constructor reads fields in exactly
 * the order writeToParcel writes them. The nested details go through writeValue/readValue, which
 * record the class so the matching CREATOR can rebuild them. The poster's display helpers read the
 * current app language from the GroupsManager singleton.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.announcements;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.managers.GroupsManager;

public class CommentsData extends BaseNetworkResponseBean implements Parcelable {

    private String GroupAnnouncmentId;
    private String PostedOn;
    private String LastEditedOn;
    private String InstanceId;
    private String CommentId;
    private String PostedBy;
    private PostedByDetails PostedBy_Details;
    private String Message;
    private String UserIdenedi;
    private String EntityType;
    /**
     * Kept only in memory: writeToParcel does not write it, so an instance rebuilt from a parcel
     * has it null until setDefaultDrawable is called.
     */
    private Drawable defaultDrawable;

    public String getGroupAnnouncmentId() {
        return GroupAnnouncmentId;
    }

    public String getPostedOn() {
        return PostedOn;
    }

    public void setPostedOn(String postedOn) {
        this.PostedOn = postedOn;
    }

    public Drawable getDefaultDrawable() {
        return defaultDrawable;
    }

    public void setDefaultDrawable(Drawable defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    public String getLastEditedOn() {
        return LastEditedOn;
    }

    public String getInstanceId() {
        return InstanceId;
    }

    public String getCommentId() {
        return CommentId;
    }

    public String getPostedBy() {
        return PostedBy;
    }

    public PostedByDetails getPostedByDetails() {
        return PostedBy_Details;
    }

    public String getMessage() {
        return Message;
    }

    public String getUserIdenedi() {
        return UserIdenedi;
    }

    public String getEntityType() {
        return EntityType;
    }


    /**
     * Reads values in the same order writeToParcel writes them; reordering one side without the
     * other shifts every later field into the wrong slot.
     */
    protected CommentsData(Parcel in) {
        GroupAnnouncmentId = in.readString();
        PostedOn = in.readString();
        LastEditedOn = in.readString();
        InstanceId = in.readString();
        CommentId = in.readString();
        PostedBy = in.readString();
        // readValue needs the nested class's loader to find PostedByDetails.CREATOR; a null
        // written by writeValue comes back as null.
        PostedBy_Details = (PostedByDetails) in.readValue(PostedByDetails.class.getClassLoader());
        Message = in.readString();
        UserIdenedi = in.readString();
        EntityType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GroupAnnouncmentId);
        dest.writeString(PostedOn);
        dest.writeString(LastEditedOn);
        dest.writeString(InstanceId);
        dest.writeString(CommentId);
        dest.writeString(PostedBy);
        dest.writeValue(PostedBy_Details);
        dest.writeString(Message);
        dest.writeString(UserIdenedi);
        dest.writeString(EntityType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild single instances and arrays of this type from a parcel.
     */
    public static final Creator<CommentsData> CREATOR = new Creator<CommentsData>() {
        @Override
        public CommentsData createFromParcel(Parcel in) {
            return new CommentsData(in);
        }

        @Override
        public CommentsData[] newArray(int size) {
            return new CommentsData[size];
        }
    };

    /**
     * The poster's name, picture, country and group role shown beside a comment; parceled in the
     * order the fields are declared.
     */
    public static class PostedByDetails implements Parcelable {
        private String
                FirstName, LastName, ProfileImageUrl,
                CountryISOCode;
                /**
                 * Public, and also returned by getTitleInGroup, which substitutes a default when
                 * this is empty.
                 */
                public String TitleInGroup;

        /**
         * Joins first and last name with a single space; for example, first "A" and last "B" gives
         * "A B".
         */
        public String getFullName() {
            return (getFirstName() + " " + getLastName());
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

        public String getTitleInGroup() {
            // Read on every call, so the default label follows the current app language rather
            // than the language when the object was built.
            final boolean isArabic = GroupsManager.getInstance().isLanguageAr();
            String defaultText = isArabic ? "عضو فريق" : "Member";
            // A null or zero-length title falls back to the language default; any other value,
            // even whitespace only, is returned as is.
            return (!TextUtils.isEmpty(TitleInGroup)) ? TitleInGroup : defaultText;
        }

        public String getNameInitials() {
            // Initials come from the combined full name, so both name parts feed
            // CommonObjects.getNameInitials.
            return CommonObjects.getNameInitials(getFullName());
        }

        protected PostedByDetails(Parcel in) {
            FirstName = in.readString();
            LastName = in.readString();
            ProfileImageUrl = in.readString();
            CountryISOCode = in.readString();
            TitleInGroup = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(FirstName);
            dest.writeString(LastName);
            dest.writeString(ProfileImageUrl);
            dest.writeString(CountryISOCode);
            dest.writeString(TitleInGroup);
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
}
