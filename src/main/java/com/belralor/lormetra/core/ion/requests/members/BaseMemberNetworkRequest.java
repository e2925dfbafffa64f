/*
 * Base for member requests: appends Member to the URL produced by BaseIdenediNetworkRequest, so
 * subclasses extend from that path.
 */
package com.belralor.lormetra.core.ion.requests.members;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public class BaseMemberNetworkRequest extends BaseIdenediNetworkRequest {
    public BaseMemberNetworkRequest(int id) {
        super(id);
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl()+"Member";
    }
}
