package com.belralor.lormetra.core.ion;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;

/**
 * This class provides the data that is specific to the technadopt API requests.
 */
public class BaseTechnadoptNetworkRequest extends BaseNetworkRequest {

    /**
     * Initializes a new instance of the class.
     *
     * @param serviceType The service type of the request.
     */
    public BaseTechnadoptNetworkRequest(int serviceType) {
        super(serviceType);
    }

    /**
     * Retrieves the technadopt URL we wish to connect to.
     *
     * @return The URL to connect to.
     */
    @Override
    public String getRequestUrl() {

        // The remote config domain wins, and the bundled resource is used only when it is empty.
        String url = RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain();
        if (CommonObjects.testEmpty(url)) {
            url = AndroidApplication.Companion.applicationContext().getResources().getString(R.string.url_base_technadopt);
        }

        // Ensures a trailing slash so relative paths can be appended. For example, "host/api"
        // becomes "host/api/".
        if (!url.endsWith("/"))
            url = url + "/";
        AppLogger.INSTANCE.e("", "baseTechnadoptUrl: " + url);

        return url;
    }

    /**
     * A method which gets the 'access token' (API key) to use when connecting to the API.
     *
     * @return The access token as a string.
     */
    @Override
    public String getAccessToken() {
        // A missing token bean yields "", so no Authorization header is sent.
        if (ProductsManager.getInstance().getTokenBean() == null) {
            return "";
        }

        return ProductsManager.getInstance().getTokenBean().getAccessToken();
    }

    /**
     * Retrieves the request type for this network request.
     *
     * @return The {@link RequestType} of this request.
     */
    @Override
    public RequestType getRequestType() {
        return RequestType.TECHNADOPT;
    }
}
