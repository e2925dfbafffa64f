/*
 * Supplies the root URL that the authentication requests extend. It uses the provider URL from
 * remote config when that is set, and otherwise a string resource read through the application
 * context.
 */
package com.belralor.lormetra.core.ion.requests.authentication;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;
import com.belralor.lormetra.core.managers.RemoteConfigManager;

public abstract class BaseIdenediProviderNetworkRequest extends BaseIdenediNetworkRequest {
    public BaseIdenediProviderNetworkRequest(int requestId) {
        super(requestId);
    }


    @Override
    public String getRequestUrl() {
        String url = RemoteConfigManager.getInstance().getIdendiApiSettings().getBaseProviderURLString();
        // A null or empty remote value falls back to the bundled resource, so subclasses always
        // get a base to append to. No slash is added here, so both sources must already end with
        // one for paths like api/account/ to join correctly.
        if (url == null || url.isEmpty()) {
            url = AndroidApplication.Companion.applicationContext().getResources().getString(R.string.url_base_idenedi_auth);
        }
        return url;
    }

}
