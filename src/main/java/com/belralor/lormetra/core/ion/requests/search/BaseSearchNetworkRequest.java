/*
 * Gives search requests a shared URL root: subclasses call super.getRequestUrl() and append their
 * own path after the trailing "api/".
 */
package com.belralor.lormetra.core.ion.requests.search;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;
import com.belralor.lormetra.core.managers.RemoteConfigManager;

public abstract class BaseSearchNetworkRequest extends BaseIdenediNetworkRequest {

    public BaseSearchNetworkRequest(int requestType) {
        super(requestType);
    }

    @Override
    public String getRequestUrl() {

        RemoteConfigManager.getInstance().getIdendiApiSettings().getBaseSearchURLString();
        String baseUrl = AndroidApplication.Companion.applicationContext().getResources().getString(R.string.url_base_idenedi_search_api);
        // The result ends in "api/", so subclasses append paths without a leading slash; for
        // example, SearchGroupsNetworkRequest adds "search/groups".
        return baseUrl + "api/";
    }
}
