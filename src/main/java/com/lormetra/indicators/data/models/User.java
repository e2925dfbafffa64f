/*
 * Holds a user profile that Gson reads from JSON and that can travel between Android components as
 * a Parcel or through Java serialization. Several fields accept two JSON keys, so the same type
 * reads responses that name the user differently. Only part of the state goes through the Parcel.
 * writeToParcel and the Parcel constructor must list the same fields in the same order, and any
 * field left out returns to its default on the receiving side. It also keeps the isChecked and
 * isSelected flags with their setters.
 */
package com.lormetra.indicators.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable, Parcelable {

    /**
     * Gson reads either key, UserFirstName or FirstName, and writes the first; UserLastName and
     * UserProfilePictureUrl work the same way with their alternates.
     */
    @SerializedName(value = "UserFirstName", alternate = "FirstName")
    private String UserFirstName;
    @SerializedName(value = "UserLastName", alternate = "LastName")
    private String UserLastName;
    private String UserEmailAddress;
    @SerializedName(value = "UserProfilePictureUrl", alternate = "UserPicture")
    private String UserProfilePictureUrl;
    private boolean UserEnableEmailNotification;
    private Integer OrganizationCount;
    private String UserBrief;
    /**
     * Mapped from the key UserId; the Double userId below is a separate field, and nothing here
     * keeps the two in step.
     */
    @SerializedName("UserId")
    private Integer UserID;
    private String UserMobile;
    private String UserPhoneCode;
    @SerializedName("UserPosition")
    private String UserPosition;
    /**
     * Read from the key role into an AllowedAction.
     */
    @SerializedName("role")
    private AllowedAction UserRole;
    private String UserFullName;
    public String UserName;
    private Double userId;
    private boolean isChecked;
    private int UserLocation_CountryID;
    private int UserOrganization_OrganizationId;
    //region Parcelable Region
    private boolean isSelected= false;

    /**
     * Mapped from IsFormSameInput; it stays false when the key is absent and is not parceled.
     */
    @SerializedName("IsFormSameInput")
    private boolean IsFormSameInput;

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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public User() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fourteen values; OrganizationCount, UserName, userId, isChecked, isSelected and
        // IsFormSameInput are not parceled and come back as null or false.
        dest.writeString(UserPosition);
        // writeValue records the value's type, so readValue can rebuild the AllowedAction with its
        // class loader, or return null for a null role.
        dest.writeValue(this.UserRole);
        // writeValue carries UserID as is, so an unset ID is parceled as null.
        dest.writeValue(this.UserID);
        dest.writeInt(this.UserOrganization_OrganizationId);
        dest.writeString(this.UserBrief);
        dest.writeString(this.UserFullName);
        dest.writeString(this.UserFirstName);
        dest.writeString(this.UserLastName);
        dest.writeString(this.UserEmailAddress);
        dest.writeInt(this.UserLocation_CountryID);
        dest.writeString(this.UserMobile);
        dest.writeString(this.UserProfilePictureUrl);
        dest.writeString(this.UserPhoneCode);
        // The flag goes out as 1 for true and 0 for false, so the reader sees only those two bytes
        // and turns 0 into false and 1 into true.
        dest.writeByte((byte) (this.UserEnableEmailNotification ? 1 : 0));
    }

    /**
     * Reads the fourteen values in writeToParcel's order; a mismatch shifts every later read.
     */
    protected User(Parcel in) {
        UserPosition = in.readString();
        this.UserRole = (AllowedAction) in.readValue(AllowedAction.class.getClassLoader());
        this.UserID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.UserOrganization_OrganizationId = in.readInt();
        this.UserBrief = in.readString();
        this.UserFullName = in.readString();
        this.UserFirstName = in.readString();
        this.UserLastName = in.readString();
        this.UserEmailAddress = in.readString();
        this.UserLocation_CountryID = in.readInt();
        this.UserMobile = in.readString();
        this.UserProfilePictureUrl = in.readString();
        this.UserPhoneCode = in.readString();
        byte tmpUserEnableEmailNotification = in.readByte();
        this.UserEnableEmailNotification = ((tmpUserEnableEmailNotification == 2) ? null : (tmpUserEnableEmailNotification != 0));
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    //endregion

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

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
     * Falls back to first and last name joined by one space when no full name is set, so "A" and
     * "B" give "A B". String.format prints a null part as the word null, so a missing last name
     * gives "A null".
     */
    public String getUserFullName() {
        if (UserFullName==null)
            return String.format("%s %s",UserFirstName,UserLastName);
        else
            return UserFullName;
    }

    public void setUserFullName(String userFullName) {
        UserFullName = userFullName;
    }

    public void setUserProfilePictureUrl(String userProfilePictureUrl) {
        UserProfilePictureUrl = userProfilePictureUrl;
    }

    /**
     * UserLocation_CountryID, UserBrief, UserEmailAddress and UserEnableEmailNotification have
     * getters but no setters here, so their values come from JSON or a Parcel.
     */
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
        return UserProfilePictureUrl;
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
     * Parses a decimal string, so "42" sets 42; a null, empty or non-numeric string throws
     * NumberFormatException and leaves UserID unchanged.
     */
    public void setUserID(String userID) {
        this.UserID = Integer.parseInt(userID);
    }

    public Integer getUserID() {
        return UserID;
    }




    public String getUserFirstName() {
        return UserFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.UserFirstName = userFirstName;
    }

    public String getUserLastName() {
        return UserLastName;
    }

    public void setUserLastName(String userLastName) {
        this.UserLastName = userLastName;
    }

    public String getUserEmailAddress() {
        return UserEmailAddress;
    }

    public boolean isUserEnableEmailNotification() {
        return UserEnableEmailNotification;
    }

}
