/*
 * Fetches the text file baseurl.txt with a GET, joining "/baseurl.txt" to the website link exactly
 * as given, so a link ending in a slash yields a double slash.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;

public class GetTechnadoptBaseUrlNetworkRequest extends BaseNetworkRequest {
    private final String websiteLink;

    public GetTechnadoptBaseUrlNetworkRequest(int mRequestType, String websiteLink) {
        super(mRequestType);
        this.websiteLink = websiteLink;
    }

    @Override
    public String getRequestUrl() {
        return websiteLink + "/baseurl.txt";
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }

}
