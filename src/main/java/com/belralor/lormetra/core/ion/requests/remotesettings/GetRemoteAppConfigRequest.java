/*
 * Describes a GET request for the remote configuration file; the base request class carries the
 * request type, and this subclass supplies only the URL and the method.
 */
package com.belralor.lormetra.core.ion.requests.remotesettings;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.BaseNetworkRequest;

/**
 * Network Request to get the file containing the remote configuration.
 */

public class GetRemoteAppConfigRequest extends BaseNetworkRequest {

    public GetRemoteAppConfigRequest(int requestType) {
        super(requestType);
    }

    @Override
    public String getRequestUrl() {
        // Resolved from string resources through the application context on each call, not from
        // RemoteConfigManager.
        return AndroidApplication.Companion.applicationContext().getResources().getString(R.string.url_remote_config);
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
