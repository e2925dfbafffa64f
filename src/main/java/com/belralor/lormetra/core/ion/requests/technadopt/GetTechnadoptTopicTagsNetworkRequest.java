/*
 * Builds the GET address for topic tags, optionally scoped by access list ids from remote
 * configuration and by category ids set after construction. setFilterCategoryIds must run before
 * getRequestUrl for the filter to appear in the address.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.managers.RemoteConfigManager;

public class GetTechnadoptTopicTagsNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String filterCategoryIds;
    public GetTechnadoptTopicTagsNetworkRequest(int requestId) {
        super(requestId);
    }

    public void setFilterCategoryIds(String filterCategoryIds) {
        this.filterCategoryIds = filterCategoryIds;
    }

    @Override
    public String getRequestUrl() {
        String url =  super.getRequestUrl() + "api/lormetra/topic-tags";
        String accessListIds = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();
        if (!CommonObjects.testEmpty(accessListIds)) {
            url += "?accessListIds="+accessListIds;
        }
        if (!CommonObjects.testEmpty(filterCategoryIds)) {
            // Whichever parameter comes first must open the query with "?"; with no access list
            // and filter "3,5" the result is "topic-tags?filterCategoryIds=3,5", while access list
            // "a" gives "topic-tags?accessListIds=a&filterCategoryIds=3,5".
            if (url.contains("?")) {
                url += ("&" + "filterCategoryIds=" + filterCategoryIds);
            } else {
                url += ("?" + "filterCategoryIds=" + filterCategoryIds);
            }
        }
        return url;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
