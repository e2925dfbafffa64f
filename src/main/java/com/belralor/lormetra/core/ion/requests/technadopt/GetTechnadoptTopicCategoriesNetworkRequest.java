/*
 * Builds the GET address for the topic categories list, adding the access list ids from remote
 * configuration when they are set.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.managers.RemoteConfigManager;

public class GetTechnadoptTopicCategoriesNetworkRequest extends BaseTechnadoptNetworkRequest {

    public GetTechnadoptTopicCategoriesNetworkRequest(int requestType) {
        super(requestType);
    }

    @Override
    public String getRequestUrl() {
        String url =  super.getRequestUrl() + "/api/lormetra/topic-categories";
        String accessListIds = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();
        // The ids are read on every call and appended as given, so a change in remote
        // configuration shows up in the next URL; when they are empty the address carries no query
        // string at all.
        if (!CommonObjects.testEmpty(accessListIds)) {
            url += "?accessListIds="+accessListIds;
        }
        return url;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
