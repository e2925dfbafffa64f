/*
 * Holds one user record that Gson maps to and from JSON, each field under the exact key in its
 * annotation, with a plain getter and setter per field and no other logic. Keys with a fixed type
 * are boxed Integer, Boolean or String, so a missing key leaves null rather than zero or false.
 * Keys whose shape varies are typed Object. Because the class is Serializable, Java serialization
 * of an instance succeeds only if every Object field holds a serializable value.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserOwner implements Serializable {

    /**
     * Accepts either "UserId" or "userId" on input, and always writes "UserId" on output.
     */
    @SerializedName(value = "UserId", alternate = "userId")
    @Expose
    private Integer userId;

    /**
     * A string id under its own key, apart from the numeric UserId above; nothing here ties the
     * two together or keeps them in step.
     */
    @SerializedName("UserOwinIdentity_AspNetUserId")
    @Expose
    private String userOwinIdentityAspNetUserId;

    /**
     * Fields typed Object take whatever shape the JSON holds. Gson yields a String, Boolean or
     * Double for primitives, a List for arrays and a map for objects, so callers must check the
     * runtime type before casting.
     */
    @SerializedName("Idenedi")
    @Expose
    private Object idenedi;

    /**
     * Boxed, so a record without "RoleId" reads back as null, and unboxing that null into an int
     * throws NullPointerException.
     */
    @SerializedName("RoleId")
    @Expose
    private Integer roleId;

    /**
     * The picture itself arrives untyped, while its address and file id have the typed fields for
     * "UserProfilePictureUrl" and "UserProfilePicture_FileId"; all three are set independently and
     * never checked against each other.
     */
    @SerializedName("UserProfilePicture")
    @Expose
    private Object userProfilePicture;

    @SerializedName("UserProfilePictureUrl")
    @Expose
    private String userProfilePictureUrl;

    @SerializedName("UserFirstName")
    @Expose
    private String userFirstName;

    @SerializedName("UserLastName")
    @Expose
    private String userLastName;

    /**
     * The organization's numeric id, while "organization" below carries the organization untyped;
     * the class does not check that the two agree.
     */
    @SerializedName("UserOrganization_OrganizationId")
    @Expose
    private Integer userOrganizationOrganizationId;

    @SerializedName("organization")
    @Expose
    private Object organization;

    /**
     * A bare numeric status code; the class gives its values no meaning and does no range check.
     */
    @SerializedName("UserStatusCode")
    @Expose
    private Integer userStatusCode;

    @SerializedName("UserInvitationCode")
    @Expose
    private Object userInvitationCode;

    @SerializedName("UserResetCode")
    @Expose
    private Object userResetCode;

    /**
     * Dates stay as the server's strings and are never parsed here, so whatever format arrives
     * reaches callers unchanged; "UserCreationDate" is handled the same way.
     */
    @SerializedName("UserResetCodeCreationDate")
    @Expose
    private String userResetCodeCreationDate;

    @SerializedName("UserEmailAddress")
    @Expose
    private String userEmailAddress;

    @SerializedName("UserPosition")
    @Expose
    private Object userPosition;

    @SerializedName("UserMobile")
    @Expose
    private Object userMobile;

    @SerializedName("UserBrief")
    @Expose
    private Object userBrief;

    /**
     * As an Object field, a numeric country id is read back as a Double, so 5 arrives as 5.0
     * rather than an Integer.
     */
    @SerializedName("UserLocation_CountryID")
    @Expose
    private Object userLocationCountryID;

    /**
     * Untyped country data, held apart from the country id above, with no link kept between the
     * two.
     */
    @SerializedName("country")
    @Expose
    private Object country;

    /**
     * A Boolean rather than a boolean, so it has three states: true, false, and null when the key
     * is absent. Testing it directly in an if unboxes it and throws on null.
     */
    @SerializedName("UserEnableEmailNotification")
    @Expose
    private Boolean userEnableEmailNotification;

    /**
     * Typed Integer here while User keeps the phone code as a String, so values copied between the
     * two need converting.
     */
    @SerializedName("UserPhoneCode")
    @Expose
    private Integer userPhoneCode;

    @SerializedName("UserCreationDate")
    @Expose
    private String userCreationDate;

    @SerializedName("UserProfilePicture_FileId")
    @Expose
    private Integer userProfilePictureFileId;

    /**
     * Like the other Object fields, this is omitted from Gson output when null, unless the Gson
     * instance was built with serializeNulls.
     */
    @SerializedName("Password")
    @Expose
    private Object password;

    @SerializedName("Note")
    @Expose
    private Object note;

    /**
     * Its shape depends on what the server sends; by Gson's rules, a JSON array here comes back as
     * a List.
     */
    @SerializedName("allowedActions")
    @Expose
    private Object allowedActions;

    /**
     * "userRole" is a different key from "RoleId" above, so the two can hold different values.
     */
    @SerializedName("userRole")
    @Expose
    private Integer userRole;

    /**
     * Returns whatever was read under either accepted key; null when neither key was present.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserOwinIdentityAspNetUserId() {
        return userOwinIdentityAspNetUserId;
    }

    public void setUserOwinIdentityAspNetUserId(String userOwinIdentityAspNetUserId) {
        this.userOwinIdentityAspNetUserId = userOwinIdentityAspNetUserId;
    }

    /**
     * Returns the stored reference itself rather than a copy, so a List or map read from JSON can
     * be changed through it.
     */
    public Object getIdenedi() {
        return idenedi;
    }

    public void setIdenedi(Object idenedi) {
        this.idenedi = idenedi;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public Object getUserProfilePicture() {
        return userProfilePicture;
    }

    public void setUserProfilePicture(Object userProfilePicture) {
        this.userProfilePicture = userProfilePicture;
    }

    public String getUserProfilePictureUrl() {
        return userProfilePictureUrl;
    }

    public void setUserProfilePictureUrl(String userProfilePictureUrl) {
        this.userProfilePictureUrl = userProfilePictureUrl;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public Integer getUserOrganizationOrganizationId() {
        return userOrganizationOrganizationId;
    }

    public void setUserOrganizationOrganizationId(Integer userOrganizationOrganizationId) {
        this.userOrganizationOrganizationId = userOrganizationOrganizationId;
    }

    public Object getOrganization() {
        return organization;
    }

    public void setOrganization(Object organization) {
        this.organization = organization;
    }

    public Integer getUserStatusCode() {
        return userStatusCode;
    }

    public void setUserStatusCode(Integer userStatusCode) {
        this.userStatusCode = userStatusCode;
    }

    public Object getUserInvitationCode() {
        return userInvitationCode;
    }

    public void setUserInvitationCode(Object userInvitationCode) {
        this.userInvitationCode = userInvitationCode;
    }

    public Object getUserResetCode() {
        return userResetCode;
    }

    public void setUserResetCode(Object userResetCode) {
        this.userResetCode = userResetCode;
    }

    public String getUserResetCodeCreationDate() {
        return userResetCodeCreationDate;
    }

    public void setUserResetCodeCreationDate(String userResetCodeCreationDate) {
        this.userResetCodeCreationDate = userResetCodeCreationDate;
    }

    public String getUserEmailAddress() {
        return userEmailAddress;
    }

    public void setUserEmailAddress(String userEmailAddress) {
        this.userEmailAddress = userEmailAddress;
    }

    public Object getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(Object userPosition) {
        this.userPosition = userPosition;
    }

    public Object getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(Object userMobile) {
        this.userMobile = userMobile;
    }

    public Object getUserBrief() {
        return userBrief;
    }

    public void setUserBrief(Object userBrief) {
        this.userBrief = userBrief;
    }

    /**
     * To use a numeric id as an int, check that the value is a Number and call intValue on it, so
     * 5.0 becomes 5.
     */
    public Object getUserLocationCountryID() {
        return userLocationCountryID;
    }

    /**
     * Accepts any type, and the type set here decides the JSON form: Gson writes an Integer 5 as 5
     * but a Double 5.0 as 5.0.
     */
    public void setUserLocationCountryID(Object userLocationCountryID) {
        this.userLocationCountryID = userLocationCountryID;
    }

    public Object getCountry() {
        return country;
    }

    public void setCountry(Object country) {
        this.country = country;
    }

    public Boolean getUserEnableEmailNotification() {
        return userEnableEmailNotification;
    }

    public void setUserEnableEmailNotification(Boolean userEnableEmailNotification) {
        this.userEnableEmailNotification = userEnableEmailNotification;
    }

    public Integer getUserPhoneCode() {
        return userPhoneCode;
    }

    /**
     * Passing null clears the code, so under Gson's default settings the key is left out of the
     * output.
     */
    public void setUserPhoneCode(Integer userPhoneCode) {
        this.userPhoneCode = userPhoneCode;
    }

    public String getUserCreationDate() {
        return userCreationDate;
    }

    public void setUserCreationDate(String userCreationDate) {
        this.userCreationDate = userCreationDate;
    }

    public Integer getUserProfilePictureFileId() {
        return userProfilePictureFileId;
    }

    public void setUserProfilePictureFileId(Integer userProfilePictureFileId) {
        this.userProfilePictureFileId = userProfilePictureFileId;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public Object getNote() {
        return note;
    }

    public void setNote(Object note) {
        this.note = note;
    }

    public Object getAllowedActions() {
        return allowedActions;
    }

    public void setAllowedActions(Object allowedActions) {
        this.allowedActions = allowedActions;
    }

    /**
     * Reads only the "userRole" key and never falls back to "RoleId", so a record carrying only
     * "RoleId" returns null here.
     */
    public Integer getUserRole() {
        return userRole;
    }

    public void setUserRole(Integer userRole) {
        this.userRole = userRole;
    }

}
