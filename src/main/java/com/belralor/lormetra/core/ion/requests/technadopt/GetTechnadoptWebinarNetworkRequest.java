/*
 * Builds the GET address for topic webinars, paged and optionally limited to one topic, a search
 * term, chosen filter tags and access list ids. The constructor encodes the search text and stores
 * the topic id; setPast and setSelectedFilters must be called before getRequestUrl to take effect.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import android.text.TextUtils;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class GetTechnadoptWebinarNetworkRequest extends BaseTechnadoptNetworkRequest {

    private boolean isPast;
    private int start,limit;
    private String searchText,topicId;
    private List<FilterItem> selectedFilters;

    public GetTechnadoptWebinarNetworkRequest(int requestId, String searchText, int start, int limit, String topicId) {
        super(requestId);
        this.start = start;
        this.limit = limit;
        try {
            this.searchText = URLEncoder.encode(searchText,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.topicId = topicId;
    }

    public void setSelectedFilters(List<FilterItem> selectedFilters) {
        this.selectedFilters = selectedFilters;
    }

    public void setPast(boolean past) {
        isPast = past;
    }

    @Override
    public String getRequestUrl() {
        String url =  super.getRequestUrl() + "api/lormetra/topic-webinars/?start="+start+"&limit="+limit;
        url +=("&IsPast=" + isPast);

        if (!CommonObjects.testEmpty(topicId)) {
            // A non-empty topicId replaces the whole URL built so far and moves the id into the
            // path, giving for example "topic-webinars/5?start=0&limit=10".
            url =  super.getRequestUrl() + "api/lormetra/topic-webinars/"+topicId+"?start="+start+"&limit="+limit;
        }

        if (!CommonObjects.testEmpty(searchText)) {
            url += ("&search=" + searchText);
        }

        // Only the id of each FilterItem is sent, joined with commas, so filters with ids "1" and
        // "4" give "&filterTags=1,4"; a null or empty list adds nothing.
        if (selectedFilters != null && selectedFilters.size() > 0) {
            List<String> filtersIds = new ArrayList<>();
            for (FilterItem filterItem : selectedFilters) {
                filtersIds.add(filterItem.getId());
            }
            url +=("&filterTags=" + TextUtils.join(",", filtersIds));
        }

        String accessListIds = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();

        // Access list ids are read from remote configuration on each call and appended after any
        // filters.
        if (!CommonObjects.testEmpty(accessListIds)) {
            url += "&accessListIds="+accessListIds;
        }

        return url;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
