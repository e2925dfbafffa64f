/*
 * Holds the signed-in user's profile and session values in one process-wide instance. getInstance
 * creates an empty instance on first use, and setInstance replaces it. setUserBean copies a server
 * user record into the profile fields in one step, while the other setters change single values.
 * The name, email and identity getters replace an empty value with "" and store it, so they return
 * non-null strings. getFullName, getNameInitials and the guest and support checks are built on
 * those getters.
 */
package com.belralor.lormetra.core.ion.model;

import android.text.TextUtils;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.auth.LoginAuthResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.features.others.countrypicker.Country;

import java.util.ArrayList;
import java.util.List;

public class UserConfig {
    /**
     * After setInstance(null), the next getInstance call builds a fresh, empty instance.
     */
    private static UserConfig instance;

    private String firstName, lastName, password, phoneNumber, verificationCode, accessToken, licenseKey, identity, region, imageProfile, imageProfileUri;
    private String authorizationPhoneNumber, authorizationEmail, confirmedAuthorizationEmail;
    private String authorizedCountryCode;
    /**
     * Profiles start as public until setUserBean or setProfilePublic changes this.
     */
    private boolean isChildAccount, isEnterpriseUser, isProfilePublic = true, isAuthorizationEmailConfirmed;
    private Country userCountry, simCountry;

    private List<String> childAccountIds;

    private int numberOfGroupsCreated;

    private LoginAuthResponseBean loginAuthResponseBean;

    public static UserConfig getInstance() {
        if (instance == null) {
            instance = new UserConfig();
        }
        return instance;
    }


    /**
     * Being public, the constructor allows instances apart from the shared one.
     */
    public UserConfig() {
    }

    public static void setInstance(UserConfig instance) {
        UserConfig.instance = instance;
    }

    /**
     * Overwrites the profile fields, including with null values, from the bean. Password, phone
     * number, token, countries, license key and region are left unchanged.
     */
    public void setUserBean(UserBean userBean) {
        isProfilePublic = userBean.IsProfilePublic;
        firstName = userBean.FirstName;
        lastName = userBean.LastName;
        identity = userBean.UserIdenedi;
        isEnterpriseUser = userBean.IsEnterpriseUser;
        numberOfGroupsCreated = userBean.NumberOfGroupsCreated;
        imageProfile = userBean.ProfileImageUrl;
        authorizedCountryCode = userBean.CountryISOCode;

        authorizationPhoneNumber = userBean.AuthorizationPhoneNumber;
        authorizationEmail = userBean.AuthorizationEmail;
        confirmedAuthorizationEmail = userBean.ConfirmedAuthorizationEmail;
        isAuthorizationEmailConfirmed = userBean.AuthorizationEmailConfirmed;

        this.isChildAccount = userBean.IsChildAccount;
        this.childAccountIds = userBean.getChildAccountIds();
    }

    public int getNumberOfGroupsCreated() {
        return numberOfGroupsCreated;
    }

    public boolean isEnterpriseUser() {
        return isEnterpriseUser;
    }

    public boolean isChildAccount() {
        return isChildAccount;
    }

    /**
     * Stores a new empty list in place of null, so items added through the returned list are kept.
     */
    public List<String> getChildAccountIds() {
        if (childAccountIds == null) {
            childAccountIds = new ArrayList<>();
        }
        return childAccountIds;
    }

    public void setChildAccountIds(List<String> childAccountIds) {
        this.childAccountIds = childAccountIds;
    }

    public boolean isProfilePublic() {
        return isProfilePublic;
    }

    public void setProfilePublic(boolean profilePublic) {
        isProfilePublic = profilePublic;
    }

    public String getAuthorizationPhoneNumber() {
        return authorizationPhoneNumber;
    }


    /**
     * An empty value, as judged by CommonObjects.testEmpty, is stored back as "".
     */
    public String getAuthorizationEmail() {
        if (CommonObjects.testEmpty(authorizationEmail))
            authorizationEmail = "";
        return authorizationEmail;
    }

    public void setAuthorizationEmail(String authorizationEmail) {
        this.authorizationEmail = authorizationEmail;
    }

    public String getConfirmedAuthorizationEmail() {
        return confirmedAuthorizationEmail;
    }

    public void setConfirmedAuthorizationEmail(String confirmedAuthorizationEmail) {
        this.confirmedAuthorizationEmail = confirmedAuthorizationEmail;
    }

    public boolean isAuthorizationEmailConfirmed() {
        return isAuthorizationEmailConfirmed;
    }

    public void setAuthorizationEmailConfirmed(boolean authorizationEmailConfirmed) {
        isAuthorizationEmailConfirmed = authorizationEmailConfirmed;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getFirstName() {
        if (CommonObjects.testEmpty(firstName))
            firstName = "";
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        if (CommonObjects.testEmpty(lastName))
            lastName = "";
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * userCountry must be set before this call, because its country code is read directly.
     */
    public String getFullPhoneNumber() {
        return userCountry.getCountryCode() + getPhoneNumber();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Country getUserCountry() {
        return userCountry;
    }

    public void setUserCountry(Country userCountry) {
        this.userCountry = userCountry;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public Country getSimCountry() {
        return simCountry;
    }

    public void setSimCountry(Country simCountry) {
        this.simCountry = simCountry;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getIdentity() {
        if (CommonObjects.testEmpty(identity))
            identity = "";
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Unlike the name getters, this returns "" without storing it into region.
     */
    public String getRegion() {
        return TextUtils.isEmpty(region) ? "" : region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getImageProfile() {
        return imageProfile;
    }

    public void setImageProfile(String imageProfile) {
        this.imageProfile = imageProfile;
    }

    public String getImageProfileUri() {
        return imageProfileUri;
    }

    public void setImageProfileUri(String imageProfileUri) {
        this.imageProfileUri = imageProfileUri;
    }

    public String getNameInitials() {
        return CommonObjects.getNameInitials(getFullName());
    }

    public String getAuthorizedCountryCode() {
        return authorizedCountryCode;
    }

    public void setAuthorizedCountryCode(String authorizedCountryCode) {
        this.authorizedCountryCode = authorizedCountryCode;
    }

    /**
     * For example, first name "Ana" and an empty last name give "Ana " and then, after trimming,
     * "Ana". Two empty names give "".
     */
    public String getFullName() {
        return (getFirstName() + " " + getLastName()).trim();
    }

    public LoginAuthResponseBean getLoginAuthResponseBean() {
        return loginAuthResponseBean;
    }

    public void setLoginAuthResponseBean(LoginAuthResponseBean loginAuthResponseBean) {
        this.loginAuthResponseBean = loginAuthResponseBean;
    }

    /**
     * The match ignores case and compares against one fixed identifier. Because getIdentity never
     * returns null, an unset identity simply gives false.
     */
    public boolean isGuestLogIn() {
        return !CommonObjects.testEmpty(getIdentity()) && getIdentity().equalsIgnoreCase("IHT26108500WE");
    }

    /**
     * The support identifier comes from remote configuration, so the result can change when that
     * configuration changes.
     */
    public boolean isSupportUserLogIn() {
        return !CommonObjects.testEmpty(getIdentity()) && getIdentity().equalsIgnoreCase(RemoteConfigManager.getInstance().getGroupSettings().getSupportUserIdenedi());
    }
}
