/*
 * Base for chat requests: it appends group/ to the parent URL, so each subclass continues the path
 * with a group identifier.
 */
package com.belralor.lormetra.core.ion.requests.chat;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public class BaseChatNetworkRequest extends BaseIdenediNetworkRequest {


    public BaseChatNetworkRequest(int requestId) {
        super(requestId);
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "group/";
    }
}
