/*
 * Builds the GET URL that lists topics from the Technadopt API, paged by start and limit and
 * filtered by search text, tags, categories and access lists. The constructor fixes the search and
 * paging. The setters supply the base URL, bearer token and filters, and must be called before
 * getRequestUrl assembles the query string, since it reads the fields at that moment.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.technadopt;

import android.text.TextUtils;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class GetTopicsByAccessListNetworkRequest extends BaseTechnadoptNetworkRequest {
    private String baseUrl;
    private String accessToken;

    private String searchText;
    private int start;
    private int limit;
    private boolean isActiveOnly;
    private ArrayList<String> tagIds;
    private ArrayList<String> categoriesIds;
    private String accessListIds;

    public GetTopicsByAccessListNetworkRequest(int mRequestType, String searchText, int skip, int pageSize) {
        super(mRequestType);

        this.start = skip;
        this.limit = pageSize;

        // URLEncoder.encode throws NullPointerException on a null searchText. If encoding fails,
        // the field stays null and the search parameter is skipped.
        try {
            this.searchText = URLEncoder.encode(searchText, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setActiveOnly(boolean activeOnly) {
        isActiveOnly = activeOnly;
    }

    public void setTagIds(ArrayList<String> tagIds) {
        this.tagIds = tagIds;
    }

    public void setCategoriesIds(ArrayList<String> categoriesIds) {
        this.categoriesIds = categoriesIds;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setAccessListIds(String accessListIds) {
        this.accessListIds = accessListIds;
    }

    @Override
    public String getRequestUrl() {
        // For example, activeOnly true, skip 20 and pageSize 10 give
        // "/api/lormetra/topics?activeOnly=true&start=20&limit=10" after the base URL.
        String requestUrl = baseUrl + "/api/lormetra/topics?activeOnly=" + isActiveOnly + "&start=" + start + "&limit=" + limit;
        if (!CommonObjects.testEmpty(searchText))
            requestUrl = requestUrl + "&search=" + searchText;
        // Tag and category ids are joined with commas without further encoding, so ["a","b"]
        // becomes "&filterTags=a,b"; a null or empty list adds nothing.
        if (tagIds != null && tagIds.size() > 0)
            requestUrl += "&filterTags=" + TextUtils.join(",", tagIds);
        if (categoriesIds != null && categoriesIds.size() > 0)
            requestUrl += "&filterCategories=" + TextUtils.join(",", categoriesIds);

        // accessListIds is appended exactly as set, with no encoding.
        if (!CommonObjects.testEmpty(accessListIds))
            requestUrl += "&accessListIds=" + accessListIds;
        return requestUrl;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }

}
