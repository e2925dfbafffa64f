/*
 * Supplies the common event URL prefix that the event requests in this package extend.
 */
package com.belralor.lormetra.core.ion.requests.events;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public class BaseEventNetworkRequest extends BaseIdenediNetworkRequest {

    public BaseEventNetworkRequest(int requestId) {
        super(requestId);
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        // No trailing slash is added, so subclasses append "/" for a path segment or "?" for a
        // query.
        return String.format("%sevent", defaultUrl);
    }
}
