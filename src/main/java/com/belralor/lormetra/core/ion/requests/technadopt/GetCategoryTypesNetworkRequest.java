/*
 * Builds the GET URL for category types, optionally narrowed by the access list ids held in the
 * Technadopt remote settings.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.managers.RemoteConfigManager;

public class GetCategoryTypesNetworkRequest extends BaseTechnadoptNetworkRequest {

    public GetCategoryTypesNetworkRequest(int requestType) {
        super(requestType);
    }

    @Override
    public String getRequestUrl() {
        String baseURLWithExtension = super.getRequestUrl() + "api/Category/GetCategoryTypes";
        String types = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();
        // The filter parameter is added only when CommonObjects.testEmpty reports the setting as
        // non-empty; with a value "7", the URL ends "GetCategoryTypes?filterAccessListIds=7".
        if (!CommonObjects.testEmpty(types))
            baseURLWithExtension += ("?filterAccessListIds=" + types);
        return baseURLWithExtension;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
