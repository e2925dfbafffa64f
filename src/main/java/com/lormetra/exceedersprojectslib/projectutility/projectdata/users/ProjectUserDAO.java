/*
 * Holds a user's session and profile in one mutable bean: tokens, name and email, organization
 * membership, per-module configuration flags and several endpoint and id strings, each behind a
 * plain getter and setter. No accessor checks, converts or derives anything, so each value is what
 * a caller last set, and unset fields read as null, 0 or false. The two organization lists and
 * projectInfo are stored and returned by reference, so changes made through a returned list show
 * up in this object. No order of calls is required.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.users;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectInfo;

import java.util.List;

public class ProjectUserDAO  extends BaseDAO {
    /**
     * The key string is "UserDAO", not the class name, so code that stores or looks up this object
     * must use this constant. It is static and not final, so a reassignment anywhere changes the
     * key for every reader.
     */
    public static String BUNDLE_KEY = "UserDAO";

    /**
     * The token fields keep snake_case names with matching snake_case accessors, and nothing here
     * checks expiry or validity.
     */
    private String access_token;
    private String email;
    /**
     * A long, returned exactly as set, with no conversion into a time or deadline.
     */
    private long expires_in;
    private String firstName;
    private String lastName;
    /**
     * Set on its own and never derived from or checked against the size of organizations, so the
     * two can disagree.
     */
    private int organizationCount;
    private int organizationId;
    /**
     * organizations and user_allorganizations are separate lists of the same element type, and
     * neither setter touches the other, so callers that use both must keep them in step
     * themselves.
     */
    private List<ProjectOrganizationsDAO> organizations;
    private String refresh_token;
    private String token_type;
    private int userId;
    private String userRole;

    private ProjectInfo projectInfo;
    /**
     * langugeCode and preferredLanguage are independent strings, and setting one leaves the other
     * unchanged.
     */
    private String langugeCode;

    /**
     * For the capitalized fields from here on, the setters assign without this. because the
     * parameter differs in case (for example espUrl against EspUrl); renaming either to match
     * would make the assignment set the parameter to itself.
     */
    private String IdenediCode;
    private String EspUrl;
    private String SSUrl;
    private String EngBaseUrl;
    private String EngRedirecturl;
    private String idenediKey;
    private String idenedi_AccessToken;
    private String appVersion;
    private String preferredLanguage;
    private String profilePicture;

    private List<ProjectOrganizationsDAO> user_allorganizations;

    private int EspOrganizationId;
    private int IdenediOrganizationId;
    private int ThemeId;
    /**
     * Each flag starts false and is exposed through an isX getter and a setX setter that drop the
     * is prefix, for example isESPRiskConfigured and setESPRiskConfigured.
     */
    private boolean isActivitiesConfigrured;
    private boolean isESPRequestConfigured;
    private boolean isESPIssueConfigured;
    private boolean isESPRiskConfigured;
    private boolean isESPRecordConfigured;
    private boolean userIsAdmin;
    /**
     * Declared as an int, so getOrganizationName returns a number, 0 when unset.
     */
    private int organizationName;
    private boolean isESPFormConfigured;
    private boolean isESPRequirementRecordConfigured;
    private String linkedGroupId;

    private boolean isESPPaymentConfigured;

    public boolean isUserIsPM() {
        return userIsPM;
    }

    public void setUserIsPM(boolean userIsPM) {
        this.userIsPM = userIsPM;
    }

    /**
     * Declared after its accessors, which Java allows because methods may use a field declared
     * later in the class, so the order has no effect.
     */
    private boolean userIsPM;

    public boolean isESPPaymentConfigured() {
        return isESPPaymentConfigured;
    }

    public void setESPPaymentConfigured(boolean ESPPaymentConfigured) {
        // The parameter is named without the is prefix, so the unqualified name on the left
        // resolves to the field and not to the parameter.
        isESPPaymentConfigured = ESPPaymentConfigured;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public boolean isESPRequirementRecordConfigured() {
        return isESPRequirementRecordConfigured;
    }

    public void setESPRequirementRecordConfigured(boolean ESPRequirementRecordConfigured) {
        isESPRequirementRecordConfigured = ESPRequirementRecordConfigured;
    }

    public boolean isESPFormConfigured() {
        return isESPFormConfigured;
    }

    public void setESPFormConfigured(boolean ESPFormConfigured) {
        isESPFormConfigured = ESPFormConfigured;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    /**
     * Returns the stored list itself rather than a copy, or null if setUser_allorganizations was
     * never called.
     */
    public List<ProjectOrganizationsDAO> getUser_allorganizations() {
        return user_allorganizations;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list are visible
     * here.
     */
    public void setUser_allorganizations(List<ProjectOrganizationsDAO> user_allorganizations) {
        this.user_allorganizations = user_allorganizations;
    }

    public int getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(int organizationName) {
        this.organizationName = organizationName;
    }

    public boolean isESPRecordConfigured() {
        return isESPRecordConfigured;
    }

    public void setESPRecordConfigured(boolean ESPRecordConfigured) {
        isESPRecordConfigured = ESPRecordConfigured;
    }

    public boolean isESPRiskConfigured() {
        return isESPRiskConfigured;
    }

    public void setESPRiskConfigured(boolean ESPRiskConfigured) {
        isESPRiskConfigured = ESPRiskConfigured;
    }

    public boolean isESPIssueConfigured() {
        return isESPIssueConfigured;
    }

    public void setESPIssueConfigured(boolean ESPIssueConfigured) {
        isESPIssueConfigured = ESPIssueConfigured;
    }

    public boolean isESPRequestConfigured() {
        return isESPRequestConfigured;
    }

    public void setESPRequestConfigured(boolean ESPRequestConfigured) {
        isESPRequestConfigured = ESPRequestConfigured;
    }

    public boolean isActivitiesConfigrured() {
        return isActivitiesConfigrured;
    }

    public void setActivitiesConfigrured(boolean activitiesConfigrured) {
        isActivitiesConfigrured = activitiesConfigrured;
    }

    public int getEspOrganizationId() {
        return EspOrganizationId;
    }

    public void setEspOrganizationId(int espOrganizationId) {
        EspOrganizationId = espOrganizationId;
    }

    public String getEspUrl() {
        return EspUrl;
    }

    public void setEspUrl(String espUrl) {
        EspUrl = espUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getLinkedGroupId() {
        return linkedGroupId;
    }

    public void setLinkedGroupId(String linkedGroupId) {
        this.linkedGroupId = linkedGroupId;
    }

    public boolean isUserIsAdmin() {
        return userIsAdmin;
    }

    public void setUserIsAdmin(boolean userIsAdmin) {
        this.userIsAdmin = userIsAdmin;
    }

    public String getSSUrl() {
        return SSUrl;
    }

    public void setSSUrl(String SSUrl) {
        this.SSUrl = SSUrl;
    }

    public int getIdenediOrganizationId() {
        return IdenediOrganizationId;
    }

    public void setIdenediOrganizationId(int idenediOrganizationId) {
        IdenediOrganizationId = idenediOrganizationId;
    }

    public int getThemeId() {
        return ThemeId;
    }

    public void setThemeId(int themeId) {
        ThemeId = themeId;
    }

    public String getEngBaseUrl() {
        return EngBaseUrl;
    }

    public void setEngBaseUrl(String engBaseUrl) {
        EngBaseUrl = engBaseUrl;
    }

    public String getEngRedirecturl() {
        return EngRedirecturl;
    }

    public void setEngRedirecturl(String engRedirecturl) {
        EngRedirecturl = engRedirecturl;
    }

    public String getIdenediCode() {
        return IdenediCode;
    }

    public void setIdenediCode(String idenediCode) {
        IdenediCode = idenediCode;
    }

    public String getIdenediKey() {
        return idenediKey;
    }

    public void setIdenediKey(String idenediKey) {
        this.idenediKey = idenediKey;
    }

    public String getIdenedi_AccessToken() {
        return idenedi_AccessToken;
    }

    public void setIdenedi_AccessToken(String idenedi_AccessToken) {
        this.idenedi_AccessToken = idenedi_AccessToken;
    }

    public String getLangugeCode() {
        return langugeCode;
    }

    public void setLangugeCode(String langugeCode) {
        this.langugeCode = langugeCode;
    }

    /**
     * Returns the same ProjectInfo instance that was set, so changes made to it through the result
     * also change this object's value.
     */
    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getOrganizationCount() {
        return organizationCount;
    }

    public void setOrganizationCount(int organizationCount) {
        this.organizationCount = organizationCount;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Returns the stored list without copying, or null until setOrganizations is called.
     */
    public List<ProjectOrganizationsDAO> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<ProjectOrganizationsDAO> organizations) {
        this.organizations = organizations;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
