/*
 * Targets a URL taken from a string resource. It does not override the token, so the base
 * getAccessToken returns an empty string and getHeaders sends no Authorization header.
 */
package com.belralor.lormetra.core.ion;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;

public class BaseSimpleStrataNetworkRequest extends BaseNetworkRequest {

    public BaseSimpleStrataNetworkRequest(int serviceType) {
        super(serviceType);
    }

    @Override
    public String getRequestUrl() {

        return AndroidApplication.Companion.applicationContext().getResources().getString(R.string.url_base_simplestrata);
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.SIMPLESTRATA;
    }
}
