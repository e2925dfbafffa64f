package com.belralor.lormetra.core.ion;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.RequestsManager;

/**
 * This class provides the data that is specific to ESP API requests.
 */
public class BaseEspNetworkRequest extends BaseNetworkRequest {

    /**
     * Initializes a new instance of the class.
     *
     * @param serviceType The service type of the request.
     */
    public BaseEspNetworkRequest(int serviceType) {
        super(serviceType);
    }

    /**
     * Retrieves the ESP URL that we wish to connect to.
     *
     * @return The URL to connect to.
     */
    @Override
    public String getRequestUrl() {
        // Prefers the domain from remote config and falls back to the bundled string resource only
        // when that domain is empty.
        String url = RemoteConfigManager.getInstance().getEspSettings().getDomain();
        if (CommonObjects.testEmpty(url)) {
            url = AndroidApplication.Companion.applicationContext().getResources().getString(R.string.url_base_esp);
        }

        return url;
    }

    /**
     * A method that gets the 'access token' that is used as the 'API key' when we connect to the API.
     *
     * @return The access token as a string.
     */
    @Override
    public String getAccessToken() {
        // Returns "" instead of an empty manager value, so getHeaders adds no Authorization header
        // until a token exists.
        if (CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {
            return "";
        }

        return RequestsManager.getInstance().getAccessToken();
    }


    @Override
    public RequestType getRequestType() {
        return RequestType.ESP;
    }

    /**
     * Read straight from remote config with no resource fallback, unlike getRequestUrl.
     */
    protected String getOrganizationId() {

        return RemoteConfigManager.getInstance().getEspSettings().getOrganizationId();
    }
}
