/*
 * Holds one user's record as returned by a user selection query: identity keys, profile picture
 * references, name and contact details, organization and role, status, invitation and reset codes,
 * flags and creation dates. Every value is a plain field with a getter and setter, and nothing
 * checks or converts it. Dates are kept as strings, so any parsing or formatting happens outside
 * this class. Numeric fields default to 0 and booleans to false when nothing sets them, which
 * cannot be told apart from an explicit 0 or false.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

public class SelectUsersResultDAO extends ResponseDAO {

    /**
     * Numeric id kept beside userUniqueKey, a string key; they are separate fields, and nothing
     * here keeps them in step.
     */
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private String userUniqueKey;

    public String getUserUniqueKey() {
        return userUniqueKey;
    }

    public void setUserUniqueKey(String userUniqueKey) {
        this.userUniqueKey = userUniqueKey;
    }

    /**
     * Stored as given alongside userProfilePictureIdenediUrl and idenediGroupId; the class does
     * not link these values to each other.
     */
    private String idenedi;

    public String getIdenedi() {
        return idenedi;
    }

    public void setIdenedi(String idenedi) {
        this.idenedi = idenedi;
    }

    /**
     * Two separate picture references, a URL and a file id; either may be null, and neither is
     * derived from the other here.
     */
    private String userProfilePictureIdenediUrl;

    public String getUserProfilePictureIdenediUrl() {
        return userProfilePictureIdenediUrl;
    }

    public void setUserProfilePictureIdenediUrl(String userProfilePictureIdenediUrl) {
        this.userProfilePictureIdenediUrl = userProfilePictureIdenediUrl;
    }

    private String userProfilePictureFileId;

    public String getUserProfilePictureFileId() {
        return userProfilePictureFileId;
    }

    public void setUserProfilePictureFileId(String userProfilePictureFileId) {
        this.userProfilePictureFileId = userProfilePictureFileId;
    }

    private String userFirstName;

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    private String userLastName;

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    /**
     * Phone code and mobile number are stored apart, so a full number has to be put together by
     * the caller.
     */
    private String userPhoneCode;

    public String getUserPhoneCode() {
        return userPhoneCode;
    }

    public void setUserPhoneCode(String userPhoneCode) {
        this.userPhoneCode = userPhoneCode;
    }

    private String userMobile;

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    private String userEmailAddress;

    public String getUserEmailAddress() {
        return userEmailAddress;
    }

    public void setUserEmailAddress(String userEmailAddress) {
        this.userEmailAddress = userEmailAddress;
    }

    private String userPosition;

    public String getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(String userPosition) {
        this.userPosition = userPosition;
    }

    private String userBrief;

    public String getUserBrief() {
        return userBrief;
    }

    public void setUserBrief(String userBrief) {
        this.userBrief = userBrief;
    }

    private int userOrganizationOrganizationId;

    public int getUserOrganizationOrganizationId() {
        return userOrganizationOrganizationId;
    }

    public void setUserOrganizationOrganizationId(int userOrganizationOrganizationId) {
        this.userOrganizationOrganizationId = userOrganizationOrganizationId;
    }

    /**
     * Role appears twice: userRole as a number and role as text, with description beside them;
     * setting one does not update the other.
     */
    private int userRole;

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    private String role;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Numeric status code, 0 when unset; this class gives the numbers no meaning.
     */
    private int userStatusCode;

    public int getUserStatusCode() {
        return userStatusCode;
    }

    public void setUserStatusCode(int userStatusCode) {
        this.userStatusCode = userStatusCode;
    }

    /**
     * Invitation and reset codes are plain strings, and userResetCodeCreationDate is a string too,
     * so working out a code's age needs parsing outside this class.
     */
    private String userInvitationCode;

    public String getUserInvitationCode() {
        return userInvitationCode;
    }

    public void setUserInvitationCode(String userInvitationCode) {
        this.userInvitationCode = userInvitationCode;
    }

    private String userResetCode;

    public String getUserResetCode() {
        return userResetCode;
    }

    public void setUserResetCode(String userResetCode) {
        this.userResetCode = userResetCode;
    }

    private String userResetCodeCreationDate;

    public String getUserResetCodeCreationDate() {
        return userResetCodeCreationDate;
    }

    public void setUserResetCodeCreationDate(String userResetCodeCreationDate) {
        this.userResetCodeCreationDate = userResetCodeCreationDate;
    }

    /**
     * The boolean flags primaryAdmin, userEnableEmailNotification and systemUser default to false,
     * so a missing value reads the same as false.
     */
    private boolean primaryAdmin;

    public boolean isPrimaryAdmin() {
        return primaryAdmin;
    }

    public void setPrimaryAdmin(boolean primaryAdmin) {
        this.primaryAdmin = primaryAdmin;
    }

    /**
     * Country id is a String, unlike the int organization id above.
     */
    private String userLocationCountryId;

    public String getUserLocationCountryId() {
        return userLocationCountryId;
    }

    public void setUserLocationCountryId(String userLocationCountryId) {
        this.userLocationCountryId = userLocationCountryId;
    }

    private boolean userEnableEmailNotification;

    public boolean isUserEnableEmailNotification() {
        return userEnableEmailNotification;
    }

    public void setUserEnableEmailNotification(boolean userEnableEmailNotification) {
        this.userEnableEmailNotification = userEnableEmailNotification;
    }

    private String userCreationDate;

    public String getUserCreationDate() {
        return userCreationDate;
    }

    public void setUserCreationDate(String userCreationDate) {
        this.userCreationDate = userCreationDate;
    }

    private boolean systemUser;

    public boolean isSystemUser() {
        return systemUser;
    }

    public void setSystemUser(boolean systemUser) {
        this.systemUser = systemUser;
    }

    /**
     * Group id as an int, 0 when unset.
     */
    private int idenediGroupId;

    public int getIdenediGroupId() {
        return idenediGroupId;
    }

    public void setIdenediGroupId(int idenediGroupId) {
        this.idenediGroupId = idenediGroupId;
    }

    /**
     * Static and not final: there is one value for the whole class, and assigning it changes it
     * for every user of the class.
     */
    public static String BUNDLE_KEY = "SelectUsersResultDAO";
}
