/*
 * Abstract base that appends record/ to the URL from BaseIdenediNetworkRequest for any subclass.
 */
package com.belralor.lormetra.core.ion.requests.records;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public abstract class BaseRecordNetworkRequest extends BaseIdenediNetworkRequest {
    public BaseRecordNetworkRequest(int id) {
        super(id);
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl()+"record/";
    }
}
