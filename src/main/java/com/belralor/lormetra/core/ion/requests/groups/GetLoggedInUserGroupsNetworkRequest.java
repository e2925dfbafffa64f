/*
 * Builds a GET for the logged-in user's groups. It uses a fixed API version, and a flag sets the
 * withModifiedOn query value.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public class GetLoggedInUserGroupsNetworkRequest extends BaseIdenediNetworkRequest {

    boolean isSyncPhoneBook;

    public GetLoggedInUserGroupsNetworkRequest(boolean isSyncPhoneBook, int requestId) {
        super(requestId);

        this.isSyncPhoneBook = isSyncPhoneBook;
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        // String.format writes the boolean as "true" or "false", for example
        // "member?withModifiedOn=true".
        defaultUrl = String.format("%smember?withModifiedOn=%s", defaultUrl, isSyncPhoneBook);
        return defaultUrl;
    }

    @Override
    public String getmApiVersion() {
        return "4";
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
