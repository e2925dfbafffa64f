/*
 * Holds one user's profile as sent by the server, filled by Gson from JSON through the public
 * fields and one SerializedName key, and lets Android pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair that writes and reads the same fields in
 * the same order. CREATOR sends unparceling into that constructor. getFullName and getNameInitials
 * build display text from the two name fields.
 */
package com.belralor.lormetra.core.ion.responsebeans.members;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserBean extends BaseNetworkResponseBean implements Parcelable {

    public boolean IsProfilePublic;
    public String CreatedOn;
    public String FirstName;
    public String LastName;
    public String Bio;
    public String ProfileImageUrl;
    public String PreferedCommunicationSequence;
    public String Status;
    public String AuthorizationPhoneNumber;
    public String AuthorizationEmail;
    public String ConfirmedAuthorizationEmail;
    public boolean AuthorizationEmailConfirmed;
    public String PartitionKey;
    public String RowKey;
    public String UserIdenedi;
    public String ParentIdenedi;
    public String CountryISOCode;
    public String InstanceId;
    public String Timestamp;
    public String ETag;
    public int NumberOfGroupsCreated;
    public boolean IsEnterpriseUser;
    public boolean IsChildAccount;
    /**
     * Filled from the JSON key ChildAccountIds and stays null when that key is absent; the parcel
     * code keeps null apart from an empty list.
     */
    @SerializedName("ChildAccountIds")
    private List<String> childAccountIds;



    /**
     * Leaves every field at its Java default: null, false or 0.
     */
    public UserBean() {
    }

    @Override
    public String toString() {
        // Lists only part of the fields; AuthorizationEmail, ConfirmedAuthorizationEmail,
        // AuthorizationEmailConfirmed, ParentIdenedi, NumberOfGroupsCreated, IsChildAccount and
        // the child account ids are not shown.
        return "UserBean{" +
                "IsProfilePublic=" + IsProfilePublic +
                ", CreatedOn='" + CreatedOn + '\'' +
                ", FirstName='" + FirstName + '\'' +
                ", LastName='" + LastName + '\'' +
                ", Bio='" + Bio + '\'' +
                ", ProfileImageUrl='" + ProfileImageUrl + '\'' +
                ", PreferedCommunicationSequence='" + PreferedCommunicationSequence + '\'' +
                ", Status='" + Status + '\'' +
                ", AuthorizationPhoneNumber='" + AuthorizationPhoneNumber + '\'' +
                ", PartitionKey='" + PartitionKey + '\'' +
                ", RowKey='" + RowKey + '\'' +
                ", UserIdenedi='" + UserIdenedi + '\'' +
                ", CountryISOCode='" + CountryISOCode + '\'' +
                ", InstanceId='" + InstanceId + '\'' +
                ", Timestamp='" + Timestamp + '\'' +
                ", ETag='" + ETag + '\'' +
                ", IsEnterpriseUser=" + IsEnterpriseUser +
                '}';
    }

    public String getFullName(){
        // Joins the names with one space, and string concatenation turns a null part into the text
        // null, so FirstName "Ana" with a null LastName gives "Ana null".
        return FirstName + " " + LastName;
    }

    public String getNameInitials() {
        // CommonObjects.getNameInitials works on the joined full name, including any null text
        // from getFullName.
        return CommonObjects.getNameInitials(getFullName());
    }

    public List<String> getChildAccountIds() {
        // Returns the stored list itself, not a copy, so changes made by the caller show in this
        // bean; it may be null.
        return childAccountIds;
    }

    /**
     * A parcel carries no field names, so reads must follow the order of writeToParcel exactly;
     * adding, removing or moving a field on one side only shifts every later read. Each boolean
     * travels as one byte, where nonzero means true.
     */
    protected UserBean(Parcel in) {
        IsProfilePublic = in.readByte() != 0;
        CreatedOn = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        Bio = in.readString();
        ProfileImageUrl = in.readString();
        PreferedCommunicationSequence = in.readString();
        Status = in.readString();
        AuthorizationPhoneNumber = in.readString();
        AuthorizationEmail = in.readString();
        ConfirmedAuthorizationEmail = in.readString();
        AuthorizationEmailConfirmed = in.readByte() != 0;
        PartitionKey = in.readString();
        RowKey = in.readString();
        UserIdenedi = in.readString();
        ParentIdenedi = in.readString();
        CountryISOCode = in.readString();
        InstanceId = in.readString();
        Timestamp = in.readString();
        ETag = in.readString();
        NumberOfGroupsCreated = in.readInt();
        IsEnterpriseUser = in.readByte()!=0;
        IsChildAccount = in.readByte()!=0;

        // A flag byte of 1 means a list follows; any other value leaves childAccountIds null,
        // which matches the 0 written for a null list.
        if (in.readByte()==1) {
            childAccountIds = new ArrayList<>();
            // Fills a new ArrayList from the data written by writeList, loading the elements with
            // the String class loader.
            in.readList(childAccountIds, String.class.getClassLoader());
        }else{
            childAccountIds = null;
        }

    }

    /**
     * Parcelable needs this: Android calls createFromParcel to rebuild a bean and newArray to make
     * typed arrays.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsProfilePublic ? 1 : 0));
        dest.writeString(CreatedOn);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(Bio);
        dest.writeString(ProfileImageUrl);
        dest.writeString(PreferedCommunicationSequence);
        dest.writeString(Status);
        dest.writeString(AuthorizationPhoneNumber);
        dest.writeString(AuthorizationEmail);
        dest.writeString(ConfirmedAuthorizationEmail);
        dest.writeByte((byte) (AuthorizationEmailConfirmed ? 1 : 0));
        dest.writeString(PartitionKey);
        dest.writeString(RowKey);
        dest.writeString(UserIdenedi);
        dest.writeString(ParentIdenedi);
        dest.writeString(CountryISOCode);
        dest.writeString(InstanceId);
        dest.writeString(Timestamp);
        dest.writeString(ETag);
        dest.writeInt(NumberOfGroupsCreated);
        dest.writeByte((byte) (IsEnterpriseUser ? 1 : 0));
        dest.writeByte((byte) (IsChildAccount ? 1 : 0));
        // The presence byte goes first so the reader can restore null instead of an empty list.
        if (childAccountIds == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(childAccountIds);
        }
    }
}
