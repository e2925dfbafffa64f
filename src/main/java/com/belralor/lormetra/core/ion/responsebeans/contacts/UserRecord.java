/*
 * Holds one contact record of a user. Gson fills it from JSON by the SerializedName keys, and it
 * passes between Android components as a Parcelable. Public fields carry the value and address
 * parts. The private JSON-named fields hold a share key and a nested CachedInfo, which in turn
 * holds a profile, a title and more UserRecord lists, so parceling can recurse. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with presence bytes for
 * localId and PartOfCards.
 */
package com.belralor.lormetra.core.ion.responsebeans.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Profile;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserRecord extends BaseNetworkResponseBean implements Parcelable {

    @SerializedName("CachedInfo")
    private CachedInfo memberCachedInfo;

    @SerializedName("CardShareKey")
    private String cardShareKey;

    public String Label;
    public String Value;
    public String Type;
    public String Country;
    public String CountryISOCode;
    public String City;
    public String PostalCode;
    public String GeoLocationPoint;
    public String UserIdenedi;
    public String InstanceId;
    public String EntityType;
    public ArrayList<String> PartOfCards;

    /**
     * Starts at -1. Because it is boxed, it may also be null, and the presence byte in parceling
     * exists for that case.
     */
    public Long localId = -1L;
    public boolean isTopRecords;


    public UserRecord(){}

    /**
     * Reads must follow writeToParcel exactly. Most fields are strings, so swapping two readString
     * calls would put values into the wrong fields without any error.
     */
    protected UserRecord(Parcel in) {
        // A presence byte of 0 means localId was null. Any other value means the long itself
        // follows.
        localId = in.readByte() == 0x00 ? null : in.readLong();
        Type = in.readString();
        Country = in.readString();
        City = in.readString();
        PostalCode = in.readString();
        GeoLocationPoint = in.readString();
        CountryISOCode = in.readString();
        Label = in.readString();
        Value = in.readString();
        if (in.readByte() == 0x01) {
            PartOfCards = new ArrayList<String>();
            in.readList(PartOfCards, String.class.getClassLoader());
        } else {
            PartOfCards = null;
        }
        UserIdenedi = in.readString();
        InstanceId = in.readString();
        EntityType = in.readString();
        cardShareKey = in.readString();
        // readValue restores CachedInfo through its CREATOR, which reads its own nested list of
        // UserRecord in turn.
        memberCachedInfo = (CachedInfo) in.readValue(CachedInfo.class.getClassLoader());
    }

    /**
     * A null list is replaced by an empty one and stored on the record. Callers can therefore add
     * to the result, and the change is kept on this record.
     */
    public ArrayList<String> getPartOfCards() {
        if (PartOfCards == null)
            PartOfCards = new ArrayList<>();
        return PartOfCards;
    }

    public String getCardShareKey() {
        return cardShareKey;
    }

    public void setCardShareKey(String cardShareKey) {
        this.cardShareKey = cardShareKey;
    }

    public CachedInfo getMemberCachedInfo() {
        return memberCachedInfo;
    }

    public void setMemberCachedInfo(CachedInfo memberCachedInfo) {
        this.memberCachedInfo = memberCachedInfo;
    }

    /**
     * Only postal addresses get City and Country appended, and each is skipped when empty. For
     * example, Value "A", City "B" and an empty Country give "A, B". Other types return Value
     * unchanged. Type must not be null.
     */
    public String getFormattedLocationValue() {
        String valueToDisplay = Value;
        if (Type.equals(IdenediEnums.CONTACT_TYPE_POSTAL_ADDRESS)) {

            if (!CommonObjects.testEmpty(City)) {
                valueToDisplay += ", " + City;
            }
            if (!CommonObjects.testEmpty(Country)) {
                valueToDisplay += ", " + Country;
            }
        }
        return valueToDisplay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (localId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(localId);
        }
        dest.writeString(Type);
        dest.writeString(Country);
        dest.writeString(City);
        dest.writeString(PostalCode);
        dest.writeString(GeoLocationPoint);
        dest.writeString(CountryISOCode);
        dest.writeString(Label);
        dest.writeString(Value);
        // The flag byte lets a null PartOfCards come back as null, not as an empty list.
        if (PartOfCards == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(PartOfCards);
        }
        dest.writeString(UserIdenedi);
        dest.writeString(InstanceId);
        dest.writeString(EntityType);
        dest.writeString(cardShareKey);
        // writeValue records the value's type along with it, so a null memberCachedInfo is read
        // back as null.
        dest.writeValue(memberCachedInfo);
    }

    public static final Creator<UserRecord> CREATOR = new Creator<UserRecord>() {
        @Override
        public UserRecord createFromParcel(Parcel in) {
            return new UserRecord(in);
        }

        @Override
        public UserRecord[] newArray(int size) {
            return new UserRecord[size];
        }
    };

    /**
     * A nested snapshot of another member: a title, a basic profile and that member's own records.
     * It is mapped by JSON name and parceled with the same presence-byte pattern.
     */
    public static class CachedInfo implements Parcelable {

        @SerializedName("Title")
        private String title;

        @SerializedName("Profile")
        private Profile memberBasicProfile;

        @SerializedName("Records")
        private ArrayList<UserRecord> records;

        public Profile getMemberBasicProfile() {
            return memberBasicProfile;
        }

        public void setMemberBasicProfile(Profile memberBasicProfile) {
            this.memberBasicProfile = memberBasicProfile;
        }

        /**
         * An empty stored title falls back to "Member", or to a fixed Arabic string when
         * GroupsManager reports Arabic. For example, an empty title in English returns "Member".
         */
        public String getTitle() {
            String defaulTitle = "Member";
            if(GroupsManager.getInstance().isLanguageAr()){
                defaulTitle = "عضو فريق";
            }
            return !CommonObjects.testEmpty(title)?title:defaulTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ArrayList<UserRecord> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<UserRecord> records) {
            this.records = records;
        }

        public CachedInfo(){}

        /**
         * Reads go in the order profile, title, records, to match writeToParcel. Changing one side
         * without the other breaks unparceling.
         */
        protected CachedInfo(Parcel in) {
            memberBasicProfile = (Profile) in.readValue(Profile.class.getClassLoader());
            title = in.readString();
            if (in.readByte() == 0x01) {
                records = new ArrayList<UserRecord>();
                in.readList(records, UserRecord.class.getClassLoader());
            } else {
                records = null;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(memberBasicProfile);
            dest.writeString(title);
            if (records == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(records);
            }
        }

        public static final Creator<CachedInfo> CREATOR = new Creator<CachedInfo>() {
            @Override
            public CachedInfo createFromParcel(Parcel in) {
                return new CachedInfo(in);
            }

            @Override
            public CachedInfo[] newArray(int size) {
                return new CachedInfo[size];
            }
        };
    }
}
