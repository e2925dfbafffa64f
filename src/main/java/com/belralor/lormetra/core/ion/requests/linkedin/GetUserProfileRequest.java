/*
 * Fetches a user profile with a GET to a URL given by the caller, returns the given access token
 * from the getAccessToken override, and adds an x-li-format header set to json.
 */
package com.belralor.lormetra.core.ion.requests.linkedin;

import android.content.ContentValues;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;

public class GetUserProfileRequest extends BaseNetworkRequest {

    private final String accessToken;
    /**
     * Despite the constant-style name, this is a per-instance value set from the constructor
     * argument.
     */
    private final String USER_DETAIL_URL;

    public GetUserProfileRequest(int id, String user_detail_url, String accessToken) {
        super(id);
        this.accessToken = accessToken;
        this.USER_DETAIL_URL = user_detail_url;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }

    @Override
    public String getRequestUrl() {
        return USER_DETAIL_URL;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public ContentValues getExtraHeaders() {
        ContentValues contentValues=new ContentValues();
        contentValues.put("x-li-format","json");
        return contentValues;
    }
}
