/*
 * Adds the "group/" segment to the base URL for group requests. Subclasses append a group id and a
 * sub-path.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public class BaseGroupNetworkRequest extends BaseIdenediNetworkRequest {

    public BaseGroupNetworkRequest(int requestId) {
        super(requestId);
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        // The trailing slash lets subclasses add "g1/summary" directly. Subclasses that need the
        // bare base remove "group/" again.
        defaultUrl = String.format("%sgroup/", defaultUrl);
        return defaultUrl;
    }
}
