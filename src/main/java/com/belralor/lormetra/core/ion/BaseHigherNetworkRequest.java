package com.belralor.lormetra.core.ion;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.VacanciesManager;

/**
 * This class provides the data that is specific to Higher API requests.
 */
public class BaseHigherNetworkRequest extends BaseNetworkRequest {

    /**
     * Initializes a new instance of the class.
     *
     * @param serviceType The service type of the request.
     */
    public BaseHigherNetworkRequest(int serviceType) {
        super(serviceType);
    }

    /**
     * Retrieves the Higher URL that we wish to connect to.
     *
     * @return The URL to connect to.
     */
    @Override
    public String getRequestUrl() {
        String url = "";


        // Only the first Higher addon is used. A null or empty addon list leaves url as "" so the
        // fallback below applies.
        if (GroupsManager.getInstance().getHigherAddons() != null && GroupsManager.getInstance().getHigherAddons().size() > 0) {

            // The list element is cast, so every entry at index 0 must be an AddonModel or this
            // throws ClassCastException.
            url = ((AddonModel) GroupsManager.getInstance().getHigherAddons().get(0)).getBaseUrl();
        }

        // Covers both no addons and a first addon with an empty base URL.
        if (CommonObjects.testEmpty(url)) {
            url = AndroidApplication.Companion.applicationContext().getResources().getString(R.string.url_base_higher);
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
        // Returns "" when the vacancies token is empty, so getHeaders skips the Authorization
        // header.
        if (CommonObjects.testEmpty(VacanciesManager.getInstance().getAccessToken())) {
            return "";
        }

        return VacanciesManager.getInstance().getAccessToken();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.HIGHER;
    }
}
