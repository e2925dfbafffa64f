/*
 * Holds one member of a group or contact list as Gson decodes it from network JSON, plus local
 * state such as a selection flag and a download status. Besides the empty constructor, two
 * constructors build a partial member from a UserBean or from a SearchData search hit. The
 * search-hit constructor also fills records and group settings. Member travels between Android
 * components as a Parcelable, and writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. The nested UserTitle, ContactInfoRequests and PresenceInfo classes
 * follow the same scheme, and the title getters fall back to a default label chosen by
 * GroupsManager's language flag.
 */
package com.belralor.lormetra.core.ion.responsebeans.members;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.RecordString;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupSettings;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupSummary;
import com.belralor.lormetra.core.ion.responsebeans.search.SearchData;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Member extends BaseNetworkResponseBean implements Parcelable {

    /**
     * Local row id, where -1 means none has been assigned yet. After a parcel round trip it can
     * come back null, because the parcel format encodes a null LocalId with a leading 0 byte.
     */
    public Long LocalId = -1L;
    public boolean isChecked = false;
    @SerializedName("ContractIds")
    public ArrayList<String> contractIds;
    /**
     * GroupMembershipStatus defaults to "None". The SearchData constructor overwrites it with
     * "None" for groups and with an empty string for any other type.
     */
    public String Idenedi,GroupMembershipStatus="None";
    public Profile Profile;
    public ArrayList<UserRecord> Records;

    public String getIdenedi() {
        return Idenedi;
    }

    public void setIdenedi(String idenedi) {
        Idenedi = idenedi;
    }

    public String getGroupMembershipStatus() {
        return GroupMembershipStatus;
    }

    public void setGroupMembershipStatus(String groupMembershipStatus) {
        GroupMembershipStatus = groupMembershipStatus;
    }

    public String getIdenediType() {
        return IdenediType;
    }

    public void setIdenediType(String idenediType) {
        IdenediType = idenediType;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public ArrayList<UserRecord> getRecords() {
        return Records;
    }

    public void setRecords(ArrayList<UserRecord> records) {
        Records = records;
    }

    public ArrayList<UserTitle> getUserTitles() {
        return UserTitles;
    }

    public void setUserTitles(ArrayList<UserTitle> userTitles) {
        UserTitles = userTitles;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Written to the parcel as a nullable list, so null and empty stay distinct after a round
     * trip.
     */
    public ArrayList<String> SharedCards;
    @SerializedName("GroupAdminRoles")
    public ArrayList<String> groupAdminRoles;
    public String EntityType;

    public boolean IsMemberHidden;
    public boolean IsGroupMembersSyncEnabled;
    public String IdenediType;
    public GroupSettings GroupSettings;
    public String LastContactInfoRequestedOn;
    public String ModifiedOn;
    public String GroupMembershiptStatusChangedOn;
    public GroupSummary GroupSummary;
    public int UnseenAnnouncements;
    public int UnseenPublicAnnouncements;
    public int SeenAnnouncements;
    @SerializedName("NumberOfPendingContracts")
    public int numberOfPendingContracts;
    public String TitleInGroup;
    public ArrayList<UserTitle> UserTitles;
    /**
     * Gson fills this list from the key spelled exactly ContactInfoReqeusts, so the annotation
     * text must keep that spelling to match the JSON.
     */
    @SerializedName("ContactInfoReqeusts")
    public ArrayList<ContactInfoRequests> contactInfoRequests;

    /**
     * Private and filled only from the ScoreInGroup key; it is the last int written to the parcel.
     */
    @SerializedName("ScoreInGroup")
    private int scoreInGroup;
    @SerializedName("PresenceInfo")
    private PresenceInfo presenceInfo;
    /**
     * Set only through setSocialScore, with no JSON name annotation, and not part of the parcel
     * format.
     */
    private double socialScore;
    /**
     * Starts as IdenediEnums.DOWNLOADING_STATUS_DOWNLOADED, so every new instance counts as
     * downloaded until a caller changes it. The value is written to the parcel as an int.
     */
    public int DOWNLOADING_STATUS=IdenediEnums.DOWNLOADING_STATUS_DOWNLOADED;

    public ArrayList<String> getGroupAdminRoles() {
        return groupAdminRoles;
    }

    public void setGroupAdminRoles(ArrayList<String> groupAdminRoles) {
        this.groupAdminRoles = groupAdminRoles;
    }

    /**
     * Used when fields are filled afterwards, for example by Gson. Profile stays null until
     * getProfile is called.
     */
    public Member(){

    }

    /**
     * Builds a minimal member from a UserBean, setting only the id and the profile's first name,
     * last name and image URL. Records, GroupSettings and every list field stay null.
     */
    public Member(UserBean userBean){

        Idenedi = userBean.UserIdenedi;
        Profile = new Profile();

        Profile.setFirstName(userBean.FirstName);
        Profile.LastName = userBean.LastName;
        Profile.ProfileImageUrl = userBean.ProfileImageUrl;
    }

    /**
     * Builds a hidden member from a search hit. searchData.type and searchData.publicRecords must
     * be non-null, because the code calls equals on type and iterates publicRecords without a null
     * check.
     */
    public Member(SearchData searchData){
        IsMemberHidden=true;
        Idenedi = searchData.idenedi;

        IdenediType = searchData.type;
        Profile = new Profile();
        // Only the first country code is kept. A null or empty list leaves CountryISOCode unset.
        if (searchData.countryCodes!=null && searchData.countryCodes.size()>0){
            Profile.CountryISOCode = searchData.countryCodes.get(0);
        }

        Profile.setFirstName(searchData.firstName);
        Profile.LastName = searchData.lastName;
        Profile.ProfileImageUrl = searchData.profileImageUrl;
        Records = new ArrayList<>();

        // Each public record string is parsed by RecordString, and its type, label and display
        // value are copied into a new UserRecord, keeping the order of the list.
        for (String uriString : searchData.publicRecords) {
            RecordString contactString = RecordString.parse(uriString);
            UserRecord senderRecord = new UserRecord();
            senderRecord.Type = contactString.Type;
            senderRecord.Label = contactString.Label;
            senderRecord.Value = contactString.ValueToShow;
            if (contactString.Type.equals("PostalAddress")) {
                // drop the 4-character URI scheme prefix and any query part
                String tempString = contactString.Uri.toString();
                // For example, a Uri string "abcd12.5,45.1?z=3" becomes "12.5,45.1". A string
                // shorter than four characters makes substring throw.
                String geoCodes = tempString.substring(4).replaceFirst("\\?.*", "");
                senderRecord.GeoLocationPoint = geoCodes;
            }
            Records.add(senderRecord);
        }

        // Group hits get status "None", plus a GroupSettings only when a member-list visibility
        // value is present; otherwise GroupSettings stays null. Any other type gets an empty
        // status and a default GroupSettings.
        if (searchData.type.equals("Group")){
            GroupMembershipStatus="None";
            if (!CommonObjects.testEmpty(searchData.groupMemberListVisibility)){
                GroupSettings = new GroupSettings(searchData.groupMemberListVisibility,"",searchData.groupMembershipOption,searchData.groupMembershipOptionData,searchData.groupJoinByInviteOnly);
            }
        }else {
            GroupMembershipStatus="";
            GroupSettings = new com.belralor.lormetra.core.ion.responsebeans.groups.GroupSettings();
        }

    }


    /**
     * Creates and stores an empty Profile on first access when none is set, so this getter never
     * returns null. The field itself can still be null for code that reads it directly.
     */
    public Profile getProfile() {
        if (Profile==null){
            Profile = new Profile();
        }
        return Profile;
    }

    public double getSocialScore() {
        return socialScore;
    }

    public void setSocialScore(double socialScore) {
        this.socialScore = socialScore;
    }


    /**
     * Returns TitleInGroup when it is non-empty. Otherwise it returns a default label, which is
     * Arabic when GroupsManager reports Arabic and "Member" otherwise. The default is computed on
     * each call and is never stored.
     */
    public String getTitleInGroup() {
        String teamMember = (GroupsManager.getInstance().isLanguageAr())?"عضو فريق":"Member";

        return !TextUtils.isEmpty(TitleInGroup)?TitleInGroup:teamMember;
    }


    /**
     * Replaces a request by its idenedi, or starts the list. In a non-empty list, the first entry
     * whose idenedi equals the new one is replaced at the same index, keeping the order. If no
     * entry matches, the list is left unchanged. With a null or empty list, a new list holding
     * only this object is created. Each existing entry's getIdenedi must be non-null, since equals
     * is called on it.
     */
    public void updateContactInfoRequestsListByObject(ContactInfoRequests object){
        if (contactInfoRequests !=null && contactInfoRequests.size()>0){
            for (int i = 0; i < contactInfoRequests.size(); i++) {
                if (contactInfoRequests.get(i).getIdenedi().equals(object.getIdenedi())){
                    // Removing and then inserting at i replaces the entry in place. The immediate
                    // break keeps the shifting indices from skipping or repeating entries.
                    contactInfoRequests.remove(i);
                    contactInfoRequests.add(i,object);
                    break;
                }
            }
        }else {
            contactInfoRequests = new ArrayList<>();
            contactInfoRequests.add(object);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of fields here is the parcel format and must mirror Member(Parcel) exactly.
     * Nullable lists are written as a 0 byte for null, or a 1 byte followed by the list. Booleans
     * are written as single bytes. Nested objects go through writeValue, which records their type
     * so that readValue can rebuild them. A new field must be added at the same position on both
     * sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // LocalId is a boxed Long, so it gets the same presence byte as the lists.
        if (LocalId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(LocalId);
        }
        dest.writeString(this.Idenedi);
        dest.writeValue(this.Profile);
        if (Records == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(Records);
        }
        dest.writeByte((byte)(isChecked?1:0));
        dest.writeString(ModifiedOn);
        if (SharedCards == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(SharedCards);
        }
        if (groupAdminRoles == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(groupAdminRoles);
        }
        if (contractIds == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(contractIds);
        }
        dest.writeString(EntityType);
        dest.writeByte((byte)(IsMemberHidden?1:0));
        dest.writeByte((byte)(IsGroupMembersSyncEnabled?1:0));
        dest.writeString(GroupMembershipStatus);
        dest.writeValue(GroupSettings);
        dest.writeString(IdenediType);
        dest.writeString(LastContactInfoRequestedOn);
        dest.writeString(GroupMembershiptStatusChangedOn);
        dest.writeValue(GroupSummary);
        dest.writeInt(UnseenAnnouncements);
        dest.writeInt(UnseenPublicAnnouncements);
        dest.writeInt(SeenAnnouncements);
        dest.writeInt(numberOfPendingContracts);
        dest.writeString(TitleInGroup);
        if (UserTitles == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(UserTitles);
        }
        if (contactInfoRequests == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(contactInfoRequests);
        }
        dest.writeInt(DOWNLOADING_STATUS);
        dest.writeValue(presenceInfo);
        dest.writeInt(scoreInGroup);

    }


    /**
     * Reads the fields in exactly the order writeToParcel wrote them, because a mismatch shifts
     * every later read. A presence byte of 1 creates a fresh ArrayList that readList fills. A
     * presence byte of 0 leaves the field null, so a null list comes back null and an empty list
     * comes back empty.
     */
    protected Member(Parcel in) {
        LocalId = in.readByte() == 0 ? null : in.readLong();
        Idenedi = in.readString();
        Profile = (Profile) in.readValue(Profile.class.getClassLoader());
        if (in.readByte() == 1) {
            Records = new ArrayList<>();
            in.readList(Records, UserRecord.class.getClassLoader());
        } else {
            Records = null;
        }
        isChecked=in.readByte()!=0;
        ModifiedOn = in.readString();
        if (in.readByte() == 1) {
            SharedCards = new ArrayList<>();
            in.readList(SharedCards, String.class.getClassLoader());
        } else {
            SharedCards = null;
        }
        if (in.readByte() == 1) {
            groupAdminRoles = new ArrayList<>();
            in.readList(groupAdminRoles,String.class.getClassLoader());
        } else {
            groupAdminRoles = null;
        }
        if (in.readByte() == 1) {
            contractIds = new ArrayList<>();
            in.readList(contractIds,String.class.getClassLoader());
        } else {
            contractIds = null;
        }
        EntityType= in.readString();
        IsMemberHidden=in.readByte() != 0;
        IsGroupMembersSyncEnabled=in.readByte() != 0;
        GroupMembershipStatus= in.readString();
        GroupSettings = (GroupSettings)in.readValue(GroupSettings.class.getClassLoader());
        IdenediType = in.readString();
        LastContactInfoRequestedOn=in.readString();
        GroupMembershiptStatusChangedOn=in.readString();
        GroupSummary = (GroupSummary) in.readValue(GroupSummary.class.getClassLoader());
        UnseenAnnouncements=in.readInt();
        UnseenPublicAnnouncements=in.readInt();
        SeenAnnouncements=in.readInt();
        numberOfPendingContracts = in.readInt();
        TitleInGroup =in.readString();
        if (in.readByte() == 1) {
            UserTitles = new ArrayList<>();
            in.readList(UserTitles, UserTitle.class.getClassLoader());
        } else {
            UserTitles = null;
        }
        if (in.readByte() == 1) {
            contactInfoRequests = new ArrayList<>();
            in.readList(contactInfoRequests, ContactInfoRequests.class.getClassLoader());
        } else {
            contactInfoRequests = null;
        }
        DOWNLOADING_STATUS= in.readInt();
        presenceInfo= (PresenceInfo)in.readValue(PresenceInfo.class.getClassLoader());
        scoreInGroup = in.readInt();
    }

    /**
     * Lets Android rebuild Member instances and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };

    /**
     * A title the member holds in one group, with that group's id and name, record instance ids
     * and a score. It is parceled as Title, GroupIdenedi, GroupName, then RecordInstanceIds behind
     * a presence byte, then groupScore.
     */
    public static class UserTitle implements Parcelable {
        public String Title, GroupIdenedi, GroupName;
        public ArrayList<String> RecordInstanceIds;

        @SerializedName("GroupScore")
        private int groupScore;

        /**
         * Uses the same fallback label as getTitleInGroup, but judges emptiness with
         * CommonObjects.testEmpty rather than TextUtils.isEmpty.
         */
        public String getTitle() {
            String teamMember = (GroupsManager.getInstance().isLanguageAr()) ? "عضو فريق" : "Member";
            return !CommonObjects.testEmpty(Title)?Title:teamMember;
        }

        /**
         * A stored score of 0 is treated as unset: it is replaced by 10 and written back to the
         * field. So a title decoded with GroupScore 0 reports 10, and once this getter has run it
         * also parcels 10.
         */
        public int getGroupScore() {

            if (groupScore==0){
                groupScore = 10;
            }
            return groupScore;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Title);
            dest.writeString(this.GroupIdenedi);
            dest.writeString(this.GroupName);
            if (RecordInstanceIds == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeList(RecordInstanceIds);
            }
            dest.writeInt(groupScore);
        }

        /**
         * Mirrors writeToParcel, where the presence byte decides whether RecordInstanceIds is
         * rebuilt or left null.
         */
        protected UserTitle(Parcel in) {
            this.Title = in.readString();
            this.GroupIdenedi = in.readString();
            this.GroupName = in.readString();
            if (in.readByte() == 1) {
                RecordInstanceIds = new ArrayList<>();
                in.readList(RecordInstanceIds, String.class.getClassLoader());
            } else {
                RecordInstanceIds = null;
            }
            groupScore = in.readInt();
        }

        public static final Creator< UserTitle>CREATOR=new Creator< UserTitle>() {
            @Override
            public  UserTitle createFromParcel(Parcel source) {
                return new  UserTitle(source);
            }

            @Override
            public  UserTitle[] newArray(int size) {
                return new UserTitle[size];
            }
        };
    }

    /**
     * Records when contact info was last requested for one idenedi, read from the JSON keys
     * ForIdenedi and LastRequestOn. Both fields start as empty strings, but a parcel that carried
     * null strings restores them as null.
     */
    public static class ContactInfoRequests implements Parcelable{
        @SerializedName("ForIdenedi")
        private String idenedi="";

        @SerializedName("LastRequestOn")
        private String lastRequestedOn="";

        public void setIdenedi(String idenedi) {
            this.idenedi = idenedi;
        }

        public void setLastRequestedOn(String lastRequestedOn) {
            this.lastRequestedOn = lastRequestedOn;
        }

        public String getIdenedi() {
           return idenedi;
        }

        public String getLastRequestedOn() {
            return lastRequestedOn;
        }

        public ContactInfoRequests() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.idenedi);
            dest.writeString(this.lastRequestedOn);
        }

        /**
         * Reads the two strings in the order writeToParcel writes them.
         */
        protected ContactInfoRequests(Parcel in) {
            this.idenedi = in.readString();
            this.lastRequestedOn = in.readString();
        }

        public static final Creator<ContactInfoRequests> CREATOR = new Creator <ContactInfoRequests>() {
            @Override
            public ContactInfoRequests createFromParcel(Parcel source) {
                return new ContactInfoRequests (source);
            }

            @Override
            public ContactInfoRequests [] newArray(int size) {
                return new ContactInfoRequests [size];
            }
        };
    }

    /**
     * The member's presence: a status, when it changed, an optional message and an entity type.
     * All four are strings taken from the annotated JSON keys and parceled in declaration order.
     */
    public static class PresenceInfo implements Parcelable{

        @SerializedName("StatusChangedOn")
        private String statusChangedOn;
        @SerializedName("Status")
        private String status;
        @SerializedName("Message")
        private String message;
        @SerializedName("EntityType")
        private String entityType;

        public String getStatusChangedOn() {
            return statusChangedOn;
        }

        public void setStatusChangedOn(String statusChangedOn) {
            this.statusChangedOn = statusChangedOn;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns an empty string when CommonObjects.testEmpty judges the message empty, so
         * callers can display it directly. The stored field is not changed.
         */
        public String getMessage() {
            return CommonObjects.testEmpty(message)?"":message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getEntityType() {
            return entityType;
        }

        public void setEntityType(String entityType) {
            this.entityType = entityType;
        }

        public PresenceInfo(){

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.statusChangedOn);
            dest.writeString(this.status);
            dest.writeString(this.message);
            dest.writeString(this.entityType);
        }

        /**
         * Reads the four strings in the same order writeToParcel writes them.
         */
        protected PresenceInfo(Parcel in) {
            this.statusChangedOn = in.readString();
            this.status = in.readString();
            this.message = in.readString();
            this.entityType = in.readString();
        }

        public static final Creator<PresenceInfo> CREATOR = new Creator<PresenceInfo>() {
            @Override
            public PresenceInfo createFromParcel(Parcel source) {
                return new PresenceInfo(source);
            }

            @Override
            public PresenceInfo[] newArray(int size) {
                return new PresenceInfo[size];
            }
        };
    }
}
