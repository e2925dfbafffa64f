/*
 * Holds the result of a token request, mapped from JSON keys by the annotations: the access and
 * refresh tokens, expiry data, and the user's name, permissions, time zone and profile details.
 * roles, apiBaseUrl, domain and userName carry no annotation, so they are matched by their field
 * names or set later through setters. The getters for domain, base URL and access token turn an
 * empty value into "" and store it, so callers get a non-null string.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

public class TechnadoptAccessTokenBean extends BaseNetworkResponseBean {

	@SerializedName("access_token")
	private String accessToken;

	@SerializedName("token_type")
	private String accessType;

	/**
	 * Parsed as a double, so a fractional value in the JSON is kept. It stays 0 when the key is
	 * absent.
	 */
	@SerializedName("expires_in")
	private double expiresIn;

	@SerializedName(".expires")
	private String expires;

	@SerializedName("refresh_token")
	private String refreshToken;

	@SerializedName("FirstName")
	private String firstName;

	@SerializedName("LastName")
	private String lastName;

	@SerializedName("Permissions")
	private String permissions;

	@SerializedName("TimeZoneID")
	private String timeZoneID;

	@SerializedName("TimeZoneName")
	private String timeZoneName;

	@SerializedName("TimeZoneOffSet")
	private String timeZoneOffSet;

	@SerializedName("RawOffSet")
	private String rawOffSet;

	@SerializedName("ProfilePictureURL")
	private String profilePictureURL;

	@SerializedName(".issued")
	private String issued;

	@SerializedName("UserId")
	private String userId;

	private String roles;

	private String apiBaseUrl;

	private String domain;

	/**
	 * Starts true on each instance made by the constructor. It stays true unless
	 * setAddOnAccessToken changes it or the JSON carries a value under this field's name.
	 */
	private boolean isAddOnAccessToken = true;

	private String userName;

	public boolean isAddOnAccessToken() {
		return isAddOnAccessToken;
	}

	public void setAddOnAccessToken(boolean addOnAccessToken) {
		isAddOnAccessToken = addOnAccessToken;
	}

	public String getDomain() {
		// When testEmpty reports an empty value, "" is stored back in the field, so later reads
		// skip the check. getApiBaseUrl and getAccessToken do the same.
		if(CommonObjects.testEmpty(domain)){
			domain = "";
		}
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getApiBaseUrl() {
		if(CommonObjects.testEmpty(apiBaseUrl)){
			apiBaseUrl = "";
		}
		return apiBaseUrl;
	}

	public void setApiBaseUrl(String apiBaseUrl) {
		this.apiBaseUrl = apiBaseUrl;
	}

	public String getAccessToken() {
		if(CommonObjects.testEmpty(accessToken)){
			accessToken = "";
		}
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getAccessType() {
		return accessType;
	}

	public double getExpiresIn() {
		return expiresIn;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserId() {
		return userId;
	}

	public String getRoles() {
		return roles;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getPermissions() {
		return permissions;
	}

	public String getTimeZoneID() {
		return timeZoneID;
	}

	public String getTimeZoneName() {
		return timeZoneName;
	}

	public String getTimeZoneOffSet() {
		return timeZoneOffSet;
	}

	public String getRawOffSet() {
		return rawOffSet;
	}

	public String getProfilePictureURL() {
		return profilePictureURL;
	}

	public String getIssued() {
		return issued;
	}

	public String getExpires() {
		return expires;
	}
}
