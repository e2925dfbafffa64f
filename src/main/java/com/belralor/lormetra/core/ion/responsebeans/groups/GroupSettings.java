/*
 * Describes a group's settings: member-list and group visibility, how members join, who may post
 * announcements, a linked app, conversation access and allowed countries. Gson fills it from JSON,
 * using the field name as the key where no @SerializedName is given. It moves between Android
 * components as a Parcelable whose writeToParcel and protected constructor must keep the same
 * field order. Several getters replace a null nested object or list with an empty one and store
 * it, so later writes and parcelling see that object. getGroupMembershipOptionMessage and
 * getPresentableGroupVisibility turn the raw option strings into display text.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.managers.GroupsManager;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupSettings implements Parcelable {
    /**
     * Public fields start as "" so the string comparisons below work when JSON omits the key. Gson
     * keeps these defaults because the class has a public no-argument constructor.
     */
    public String MemberListVisibility = "";//MembersOnly,AdminOnly
    public String GroupVisibility = "";//Hidden
    public String GroupMembershipOption = "";//(OnlyAdminCanAdd, JoinByEmailAddressDomain, AnyoneCanJoin, AdminApprovalRequired, ValidContractRequired)
    /**
     * Any value other than "AdminsOnly" lets all members post announcements, as
     * isAnyMemberCanPostAnnouncement shows.
     */
    public String GroupAnnouncers = "AdminsOnly";
    private ArrayList<String> GroupMembershipEmailAddressDomains = new ArrayList<>();
    private boolean GroupJoinByInvitationOnly;
    @SerializedName("ConversationAccess")
    private ConversationAccess conversationAccess;
    @SerializedName("GroupApp")
    private GroupApp groupApp;
    @SerializedName("AllowedCountries")
    public AllowedCountriesDAO allowedCountriesDAO;
    @SerializedName("HideNumberOfMembers")
    private boolean hideNumberOfMembers;
    @SerializedName("ShowMembersScore")
    private boolean showMembersScore;

    /**
     * Mirrors writeToParcel step by step: four strings, a presence byte and the domain list, three
     * boolean bytes, then the three nested objects via readValue.
     */
    protected GroupSettings(Parcel in) {
        MemberListVisibility = in.readString();
        GroupVisibility = in.readString();
        GroupMembershipOption = in.readString();
        GroupAnnouncers = in.readString();
        // 0x01 means a domain list follows. 0x00 stores null here, which
        // getGroupMembershipEmailAddressDomains later turns into an empty list.
        if (in.readByte() == 0x01) {
            GroupMembershipEmailAddressDomains = new ArrayList<>();
            in.readList(GroupMembershipEmailAddressDomains, String.class.getClassLoader());
        } else {
            GroupMembershipEmailAddressDomains = null;
        }
        // Booleans travel as single bytes. Any non-zero byte reads as true, matching the 1 or 0
        // written by writeToParcel.
        GroupJoinByInvitationOnly = in.readByte() != 0;
        hideNumberOfMembers = in.readByte() != 0;
        showMembersScore = in.readByte() != 0;
        // readValue reads the type tag written by writeValue, so each nested object comes back
        // either as null or as its own Parcelable built through its CREATOR.
        groupApp = (GroupApp) in.readValue(GroupApp.class.getClassLoader());
        conversationAccess = (ConversationAccess) in.readValue(ConversationAccess.class.getClassLoader());
        allowedCountriesDAO= (AllowedCountriesDAO) in.readValue(AllowedCountriesDAO.class.getClassLoader());
    }

    /**
     * Sets only the five membership values. GroupAnnouncers keeps its "AdminsOnly" default, and
     * the nested objects stay null until their getters create them.
     */
    public GroupSettings(String memberListVisibility, String groupVisibility, String groupMembershipOption, ArrayList<String> groupMembershipEmailAddressDomains, boolean groupJoinByInvitationOnly) {
        this.MemberListVisibility = memberListVisibility;
        this.GroupVisibility = groupVisibility;
        this.GroupMembershipOption = groupMembershipOption;
        this.GroupMembershipEmailAddressDomains = groupMembershipEmailAddressDomains;
        this.GroupJoinByInvitationOnly = groupJoinByInvitationOnly;
    }

    public GroupSettings() {
    }

    public boolean isHideNumberOfMembers() {
        return hideNumberOfMembers;
    }

    public void setHideNumberOfMembers(boolean hideNumberOfMembers) {
        this.hideNumberOfMembers = hideNumberOfMembers;
    }

    /**
     * On the first call with nothing parsed, creates and keeps an empty AllowedCountriesDAO.
     * Callers can then fill it directly, and writeToParcel writes that object rather than null.
     */
    public AllowedCountriesDAO getAllowedCountriesDAO() {
        if(allowedCountriesDAO==null){
            allowedCountriesDAO = new AllowedCountriesDAO();
        }
        return allowedCountriesDAO;
    }

    public void setAllowedCountriesDAO(AllowedCountriesDAO allowedCountriesDAO) {
        this.allowedCountriesDAO = allowedCountriesDAO;
    }

    public boolean isShowMembersScore() {
        return showMembersScore;
    }

    public void setShowMembersScore(boolean showMembersScore) {
        this.showMembersScore = showMembersScore;
    }

    public boolean isGroupJoinByInvitationOnly() {
        return GroupJoinByInvitationOnly;
    }

    public void setGroupJoinByInvitationOnly(boolean groupJoinByInvitationOnly) {
        this.GroupJoinByInvitationOnly = groupJoinByInvitationOnly;
    }

    /**
     * True for any value except the exact string "AdminsOnly". For example, the default gives
     * false and "" gives true.
     */
    public boolean isAnyMemberCanPostAnnouncement() {
        return !GroupAnnouncers.equals("AdminsOnly");
    }

    /**
     * Returns the stored list itself, not a copy, so adding a domain to it changes these settings.
     */
    public ArrayList<String> getGroupMembershipEmailAddressDomains() {
        if (GroupMembershipEmailAddressDomains == null) {
            GroupMembershipEmailAddressDomains = new ArrayList<>();
        }
        return GroupMembershipEmailAddressDomains;
    }

    /**
     * A null argument is replaced by a new empty list, so the field is never null once this setter
     * has run.
     */
    public void setGroupMembershipEmailAddressDomains(ArrayList<String> groupMembershipEmailAddressDomains) {
        this.GroupMembershipEmailAddressDomains = groupMembershipEmailAddressDomains;
        if (groupMembershipEmailAddressDomains == null)
            this.GroupMembershipEmailAddressDomains = new ArrayList<>();
    }

    /**
     * Picks the text by the exact option string and by the language flag read from GroupsManager
     * on each call, giving Arabic when the flag is set and English otherwise. An option not listed
     * here, such as "", returns "".
     */
    public String getGroupMembershipOptionMessage() {
        boolean isAr = GroupsManager.getInstance().isLanguageAr();
        String message = "";
        switch (GroupMembershipOption) {
            case "AnyoneCanJoin": {
                message = isAr ? "يمكن لأي أحدٍ الانضمام" : "Anyone can join";
                break;
            } case "JoinByEmailAddressDomain": {
                message = isAr ? "اسم نطاق المؤسسة" : "Domain name";
                break;
            } case "OnlyAdminCanAdd": {
                message = isAr ? "يمكن للإداري فقط الإضافة" : "Only admin can add";
                break;
            } case "AdminApprovalRequired": {
                message = isAr ? "موافقة الإداري مطلوبة" : "Admin approval required";
                break;
            } case "ValidContractRequired": {
                message =isAr? "عقد ذكي" : "Smart Contract";
                break;
            }
        }
        return message;
    }

    /**
     * Derives a label from two fields. "MembersOnly" gives "Invisible" when GroupVisibility is
     * "Hidden" and "Private" otherwise, "AdminOnly" gives "Incognito", and any other value, such
     * as "", is returned unchanged.
     */
    public String getPresentableGroupVisibility() {
        String groupvisibility = MemberListVisibility;
        if (MemberListVisibility.equals("MembersOnly")) {
            if (GroupVisibility.equals("Hidden")) {
                groupvisibility = "Invisible";
            } else {
                groupvisibility = "Private";
            }
        } else if (MemberListVisibility.equals("AdminOnly")) {
            groupvisibility = "Incognito";
        }
        return groupvisibility;
    }

    /**
     * Like getAllowedCountriesDAO, stores a new empty GroupApp on the first call when none exists,
     * so the result is never null.
     */
    public GroupApp getGroupApp() {
        if (groupApp == null) {
            groupApp = new GroupApp();
        }
        return groupApp;
    }

    public ConversationAccess getConversationAccess() {
        if (conversationAccess == null) {
            conversationAccess = new ConversationAccess();
        }
        return conversationAccess;
    }

    /**
     * Maps the "GroupApp" JSON object. In the Parcel its seven strings come first and its two
     * booleans last, in the same order in both directions.
     */
    public static class GroupApp implements Parcelable {

        @SerializedName("GlobalApp")
        private String globalApp;
        @SerializedName("AppName")
        private String appName;
        @SerializedName("Description")
        private String description;
        @SerializedName("PlayStoreLink")
        private String playStoreLink;
        @SerializedName("LoginRequired")
        private boolean loginRequired;
        @SerializedName("PublicOnly")
        private boolean isPublicOnly;
        @SerializedName("AppleAppStoreLink")
        private String appleAppStoreLink;
        @SerializedName("AppDownloadLink")
        private String appDownloadLink;
        @SerializedName("CustomDomain")
        private String customDomain;

        public GroupApp() {
        }

        public String getGlobalApp() {
            return globalApp;
        }

        public void setGlobalApp(String globalApp) {
            this.globalApp = globalApp;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPlayStoreLink() {
            return playStoreLink;
        }

        public void setPlayStoreLink(String playStoreLink) {
            this.playStoreLink = playStoreLink;
        }

        // No-op; the value is only filled from JSON or a Parcel.
        public void setLoginRequired(boolean loginRequired) {
        }

        public boolean isLoginRequired() {
            return loginRequired;
        }

        // No-op; the value is only filled from JSON or a Parcel.
        public void setPublicOnly(boolean publicOnly) {
        }

        public boolean isPublicOnly() {
            return isPublicOnly;
        }

        public String getAppleAppStoreLink() {
            return appleAppStoreLink;
        }

        public void setAppleAppStoreLink(String appleAppStoreLink) {
            this.appleAppStoreLink = appleAppStoreLink;
        }

        public String getAppDownloadLink() {
            return appDownloadLink;
        }

        public void setAppDownloadLink(String appDownloadLink) {
            this.appDownloadLink = appDownloadLink;
        }

        public String getCustomDomain() {
            return customDomain;
        }

        public void setCustomDomain(String customDomain) {
            this.customDomain = customDomain;
        }

        /**
         * Must read in writeToParcel's order; the two booleans are stored after all the strings,
         * not where the fields are declared.
         */
        protected GroupApp(Parcel in) {
            globalApp = in.readString();
            appName = in.readString();
            description = in.readString();
            playStoreLink = in.readString();
            appleAppStoreLink = in.readString();
            appDownloadLink = in.readString();
            customDomain = in.readString();
            loginRequired = in.readByte() != 0;
            isPublicOnly = in.readByte() != 0;
        }

        public static final Creator<GroupApp> CREATOR = new Creator<GroupApp>() {
            @Override
            public GroupApp createFromParcel(Parcel in) {
                return new GroupApp(in);
            }

            @Override
            public GroupApp[] newArray(int size) {
                return new GroupApp[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(globalApp);
            dest.writeString(appName);
            dest.writeString(description);
            dest.writeString(playStoreLink);
            dest.writeString(appleAppStoreLink);
            dest.writeString(appDownloadLink);
            dest.writeString(customDomain);
            dest.writeByte((byte) (loginRequired ? 1 : 0));
            dest.writeByte((byte) (isPublicOnly ? 1 : 0));
        }
    }

    /**
     * Holds the "Write" and "Read" access values. Its getters turn null into "", so callers can
     * compare them without null checks.
     */
    public static class ConversationAccess implements Parcelable {
        @SerializedName("Write")
        private String write;
        @SerializedName("Read")
        private String read;

        public ConversationAccess() {
        }

        protected ConversationAccess(Parcel in) {
            write = in.readString();
            read = in.readString();
        }

        public static final Creator<ConversationAccess> CREATOR = new Creator<ConversationAccess>() {
            @Override
            public ConversationAccess createFromParcel(Parcel in) {
                return new ConversationAccess(in);
            }

            @Override
            public ConversationAccess[] newArray(int size) {
                return new ConversationAccess[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(write);
            dest.writeString(read);
        }

        /**
         * Returns "" in place of null, so a missing "Write" key and an empty value look the same
         * to callers.
         */
        public String getWrite() {
            if (write == null) {
                return "";
            }
            return write;
        }

        public String getRead() {
            if (read == null) {
                return "";
            }
            return read;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Maps the "AllowedCountries" object. count is a separate JSON value and is not worked out
     * from the size of set.
     */
    public static class AllowedCountriesDAO implements Parcelable{
        @SerializedName("Set")
        public ArrayList<String> set;
        @SerializedName("Count")
        public int count;

        public AllowedCountriesDAO() {
        }

        public ArrayList<String> getSet() {
            return set;
        }

        public void setSet(ArrayList<String> set) {
            this.set = set;
        }

        protected AllowedCountriesDAO(Parcel in) {
            // createStringArrayList reads the list written by writeStringList in writeToParcel,
            // and count follows it.
            set = in.createStringArrayList();
            count = in.readInt();
        }

        public static final Creator<AllowedCountriesDAO> CREATOR = new Creator<AllowedCountriesDAO>() {
            @Override
            public AllowedCountriesDAO createFromParcel(Parcel in) {
                return new AllowedCountriesDAO(in);
            }

            @Override
            public AllowedCountriesDAO[] newArray(int size) {
                return new AllowedCountriesDAO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(set);
            dest.writeInt(count);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract read by the protected constructor, so a change in one
        // must be made in the other.
        dest.writeString(MemberListVisibility);
        dest.writeString(GroupVisibility);
        dest.writeString(GroupMembershipOption);
        dest.writeString(GroupAnnouncers);
        if (GroupMembershipEmailAddressDomains == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(GroupMembershipEmailAddressDomains);
        }
        dest.writeByte((byte) (GroupJoinByInvitationOnly ? 1 : 0));
        dest.writeByte((byte) (hideNumberOfMembers ? 1 : 0));
        dest.writeByte((byte) (showMembersScore ? 1 : 0));
        // writeValue writes a type tag before each object, or a null marker, so an object never
        // created by its getter is read back as null.
        dest.writeValue(groupApp);
        dest.writeValue(conversationAccess);
        dest.writeValue(allowedCountriesDAO);
    }

    /**
     * Android calls this to rebuild GroupSettings from a Parcel through the protected constructor.
     */
    public static final Creator<GroupSettings> CREATOR = new Creator<GroupSettings>() {
        @Override
        public GroupSettings createFromParcel(Parcel in) {
            return new GroupSettings(in);
        }

        @Override
        public GroupSettings[] newArray(int size) {
            return new GroupSettings[size];
        }
    };
}
