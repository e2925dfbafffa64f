/*
 * Builds a POST request that deletes a library link, placing the link id in the LibraryLinkId
 * query parameter; this class supplies no post data of its own.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class PostDeleteLibraryLinkNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String libraryLinkId;

    public PostDeleteLibraryLinkNetworkRequest(int requestType, String libraryLinkId) {
        super(requestType);
        this.libraryLinkId = libraryLinkId;
    }

    @Override
    public String getRequestUrl() {
        // The id is concatenated exactly as the caller passed it.
        return super.getRequestUrl() + "api/Library/DeleteLibraryLink?LibraryLinkId=" + this.libraryLinkId;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
