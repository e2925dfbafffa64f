/*
 * Base for card requests: it appends card/ to the parent URL, so subclasses add only what follows,
 * such as an instance identifier.
 */
package com.belralor.lormetra.core.ion.requests.cards;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public class BaseCardNetworkRequest extends BaseIdenediNetworkRequest {


    public BaseCardNetworkRequest(int requestId) {
        super(requestId);
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl()+"card/";
    }
}
