/*
 * Adds the "user/" segment to the inherited request URL, so every user request subclass can append
 * its own endpoint after it.
 */
package com.belralor.lormetra.core.ion.requests.user;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public abstract class BaseUserNetworkRequest extends BaseIdenediNetworkRequest {

    public BaseUserNetworkRequest(int requestCode) {
        super(requestCode);
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "user/";
    }
}
