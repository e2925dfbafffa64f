/*
 * Builds the GET URL for one topic's document list. Paging values and the topic id come through
 * the constructor, which also URL-encodes the search text. Tag filters arrive later through
 * setSelectedFilters and take effect only if they are set before getRequestUrl runs.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import android.text.TextUtils;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class GetTechnadoptMaterialDocumentsNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String topicId;
    private String searchText;
    private List<FilterItem> selectedFilters;
    private int start;
    private int limit;

    public GetTechnadoptMaterialDocumentsNetworkRequest(int requestType, String searchText, int start, int limit, String topicId) {
        super(requestType);

        this.start = start;
        this.limit = limit;
        // A null searchText makes URLEncoder throw NullPointerException; an empty one encodes to
        // empty, and the search parameter is then skipped.
        try {
            this.searchText = URLEncoder.encode(searchText, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.topicId = topicId;
    }

    public void setSelectedFilters(List<FilterItem> selectedFilters) {
        this.selectedFilters = selectedFilters;
    }

    @Override
    public String getRequestUrl() {
        // topicId sits in the path, and start and limit go in the query; for example, topic 9,
        // start 0 and limit 10 give "api/lormetra/topic-documents/9?start=0&limit=10".
        String baseURLWithExtension = super.getRequestUrl() + "api/lormetra/topic-documents/" + topicId + "?start=" + start + "&limit=" + limit;

        if (!CommonObjects.testEmpty(searchText))
            baseURLWithExtension += ("&search=" + searchText);

        // Filter ids are joined with commas, so items "a" and "b" add "&filterTags=a,b"; a null or
        // empty list leaves the URL unchanged.
        if (selectedFilters != null && selectedFilters.size() > 0) {
            List<String> allTagIds = new ArrayList<>();
            for (FilterItem filterItem : selectedFilters) {
                allTagIds.add(filterItem.getId());
            }
            baseURLWithExtension += ("&filterTags=" + TextUtils.join(",", allTagIds));
        }

        return baseURLWithExtension;
    }


    @Override
    public boolean isGetRequest() {
        return true;
    }
}
