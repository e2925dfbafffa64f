/*
 * Builds a parameterless GET on the user "child" endpoint. With base "B/user/", the URL is
 * "B/user/child".
 */
package com.belralor.lormetra.core.ion.requests.user.child;

import com.belralor.lormetra.core.ion.requests.user.BaseUserNetworkRequest;

public class GetUserChildAccountsNetworkRequest extends BaseUserNetworkRequest {


    public GetUserChildAccountsNetworkRequest(int requestCode) {
        super(requestCode);
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        url += "child";
        return url;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
