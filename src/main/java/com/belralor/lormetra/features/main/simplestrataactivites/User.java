/*
 * Holds one user's profile as Gson reads it from JSON, and passes it between Android components as
 * a Parcelable, with Serializable also declared. Gson fills fields by their SerializedName keys,
 * or by field name where there is no annotation. The Parcel constructor and writeToParcel then
 * copy a fixed subset of fields in one shared order. OrganizationCount, UserName, the Double
 * userId, IsFormSameInput and the selected and checked flags are never parcelled, so a copy
 * rebuilt through CREATOR has them at false or null. getUserFullName builds a name from the first
 * and last names when no full name was set.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable, Parcelable {


    @SerializedName("UserPosition")
    private String UserPosition;

    /**
     * The JSON key "role" maps to UserRole, so a serialized User carries "role", not "UserRole".
     */
    @SerializedName("role")
    private AllowedAction UserRole;

    /**
     * The Integer ID comes from key "UserId" and is kept apart from the Double userId field
     * further down; each has its own getter and setter.
     */
    @SerializedName("UserId")
    private Integer UserID;

    private int UserOrganization_OrganizationId;

    private String UserBrief;

    /**
     * Gson reads either "UserFirstName" or "FirstName" into this field but writes only
     * "UserFirstName"; the last-name and picture fields below follow the same rule.
     */
    @SerializedName(value = "UserFirstName",alternate = "FirstName")
    private String UserFirstName;


    private String UserFullName;

    @SerializedName(value = "UserLastName",alternate = "LastName")
    private String UserLastName;

    private String UserEmailAddress;

    private java.lang.Integer OrganizationCount;

    private int UserLocation_CountryID;


    private String UserMobile;

    public String UserName;

    @SerializedName(value = "UserProfilePictureUrl",alternate = "UserPicture")
    private String UserProfilePictureUrl;

    private String UserPhoneCode;

    private boolean UserEnableEmailNotification;

    @SerializedName("IsFormSameInput")
    private boolean IsFormSameInput;

    /**
     * Without an annotation, its JSON key follows the field name under Gson's naming policy; it is
     * never written to the parcel.
     */
    private Double userId;

    private boolean isChecked;

    public boolean isFormSameInput() {
        return IsFormSameInput;
    }

    public void setFormSameInput(boolean formSameInput) {
        IsFormSameInput = formSameInput;
    }

    public int getUserOrganization_OrganizationId() {
        return UserOrganization_OrganizationId;
    }

    public void setUserOrganization_OrganizationId(int userOrganization_OrganizationId) {
        UserOrganization_OrganizationId = userOrganization_OrganizationId;
    }

    /**
     * Not parcelled, so a rebuilt copy always starts unselected.
     */
    private boolean isSelected=false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The no-argument constructor lets Gson create an instance before it sets fields reflectively.
     */
    public User(){

    }


    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or reordering a field on
     * one side only shifts every later read.
     */
    protected User(Parcel in) {
        UserPosition = in.readString();
        // readValue returns whatever writeValue stored, null included, and uses the given class
        // loader to resolve the stored type.
        UserRole = (AllowedAction) in.readValue(AllowedAction.class.getClassLoader());
        // The ID goes through writeValue and readValue rather than writeInt, so a null ID survives
        // the round trip.
        UserID = (Integer) in.readValue(Integer.class.getClassLoader());
        UserOrganization_OrganizationId = in.readInt();
        UserBrief = in.readString();
        UserFirstName = in.readString();
        UserFullName=in.readString();
        UserLastName = in.readString();
        UserEmailAddress = in.readString();
        UserLocation_CountryID = in.readInt();
        UserMobile = in.readString();
        UserProfilePictureUrl = in.readString();
        UserPhoneCode = in.readString();
        // writeToParcel stores this flag as a single byte, 1 for true and 0 for false.
        byte tmpUserEnableEmailNotification = in.readByte();
        UserEnableEmailNotification = tmpUserEnableEmailNotification == 2 ? null : tmpUserEnableEmailNotification != 0;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Android calls createFromParcel to rebuild a User and newArray to allocate typed arrays, for
     * example when a list of users is unparcelled.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public Integer getOrganizationCount() {
        return OrganizationCount;
    }

    public void setOrganizationCount(Integer organizationCount) {
        OrganizationCount = organizationCount;
    }

    public Double getUserId() {
        return userId;
    }

    public void setUserId(Double userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * With no full name set, joins the first and last names with one space, so "Ana" and "Diaz"
     * give "Ana Diaz". A null part is formatted as the text "null".
     */
    public String getUserFullName() {
        if(UserFullName == null){
            return String.format("%s %s",UserFirstName,UserLastName);
        }
        return UserFullName;
    }

    public void setUserFullName(String userFullName) {
        UserFullName = userFullName;
    }

    public void setUserProfilePictureUrl(String userProfilePictureUrl) {
        UserProfilePictureUrl = userProfilePictureUrl;
    }

    public int getUserLocation_CountryID() {
        return UserLocation_CountryID;
    }


    public String getUserMobile() {
        return UserMobile;
    }

    public void setUserMobile(String userMobile) {
        UserMobile = userMobile;
    }

    public String getUserPhoneCode() {
        return UserPhoneCode;
    }

    public void setUserPhoneCode(String userPhoneCode) {
        UserPhoneCode = userPhoneCode;
    }

    public String getUserBrief() {
        return UserBrief;
    }

    public String getUserProfilePictureUrl() {
        String url= UserProfilePictureUrl;
        return url;
    }

    public String getUserPosition() {
        return UserPosition;
    }

    public void setUserPosition(String userPosition) {
        UserPosition = userPosition;
    }

    public AllowedAction getUserRole() {
        return UserRole;
    }

    public void setUserRole(AllowedAction userRole) {
        UserRole = userRole;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
    }

    /**
     * Integer.parseInt turns "42" into 42, but null, blank or non-numeric text such as "4a" throws
     * NumberFormatException.
     */
    public void setUserID(String userID) {
        UserID = Integer.parseInt(userID);
    }

    public Integer getUserID() {
        return UserID;
    }

    public String getUserFirstName() {
        return UserFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        UserFirstName = userFirstName;
    }

    public String getUserLastName() {
        return UserLastName;
    }

    public void setUserLastName(String userLastName) {
        UserLastName = userLastName;
    }

    public String getUserEmailAddress() {
        return UserEmailAddress;
    }


    /**
     * Returns the primitive flag, which is false when JSON left it out.
     */
    public boolean isUserEnableEmailNotification() {
        return UserEnableEmailNotification;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes defines the parcel layout that the Parcel constructor reads
        // back; the flags argument is not used.
        parcel.writeString(UserPosition);
        parcel.writeValue(UserRole);
        parcel.writeValue(UserID);
        parcel.writeInt(UserOrganization_OrganizationId);
        parcel.writeString(UserBrief);
        parcel.writeString(UserFirstName);
        parcel.writeString(UserFullName);
        parcel.writeString(UserLastName);
        parcel.writeString(UserEmailAddress);
        parcel.writeInt(UserLocation_CountryID);
        parcel.writeString(UserMobile);
        parcel.writeString(UserProfilePictureUrl);
        parcel.writeString(UserPhoneCode);
        parcel.writeByte((byte) (UserEnableEmailNotification ? 1 : 0));
    }

}
