/*
 * Builds the GET URL for listing categories: either the linked categories of one category or the
 * general list, with paging, an optional search term and an optional access-list filter taken from
 * the Technadopt remote settings. The search text is URL-encoded once in the constructor. The
 * other parts are assembled each time getRequestUrl is called, so a change to the remote settings
 * shows up on the next call.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.managers.RemoteConfigManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class GetTechnadoptLinkTopicsNetworkRequest extends BaseTechnadoptNetworkRequest {

    private final int start;
    private final int limit;
    private String searchText;
    private final boolean isLinkTopic;
    private final String categoryId;

    public GetTechnadoptLinkTopicsNetworkRequest(int requestType, String searchText, int start, int limit, String categoryId, boolean isLinkTopic) {
        super(requestType);

        this.start = start;
        this.limit = limit;
        this.isLinkTopic = isLinkTopic;
        this.categoryId = categoryId;
        // URLEncoder throws NullPointerException for a null searchText; an empty string encodes to
        // empty, and the search parameter is then skipped.
        try {
            this.searchText = URLEncoder.encode(searchText, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestUrl() {

        String baseURLWithExtension;

        // isLinkTopic selects Link/GetAll with isAdminCall=true, or GetAll with isAdminCall=false.
        // Both branches take maximumRows from limit and startRowIndex from start.
        if (isLinkTopic) {
            baseURLWithExtension = super.getRequestUrl() + "api/Category/Link/GetAll" + "?categoryId=" + categoryId + "&startRowIndex=" + start + "&maximumRows=" + limit + "&isAdminCall=" + true;
        } else {
            baseURLWithExtension = super.getRequestUrl() + "api/Category/GetAll"  + "?categoryId=" + categoryId + "&startRowIndex=" + start + "&maximumRows=" + limit + "&isAdminCall=" + false;
        }

        // Parameters are appended in a fixed order. For example, category 7, start 0, limit 20,
        // text "x" and ids "3" on the general list give
        // "...GetAll?categoryId=7&startRowIndex=0&maximumRows=20&isAdminCall=false&search=x&accessListIds=3".
        if (!CommonObjects.testEmpty(searchText))
            baseURLWithExtension += ("&search=" + searchText);

        String types = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();

        if (!CommonObjects.testEmpty(types))
            baseURLWithExtension += ("&accessListIds=" + types);

        return baseURLWithExtension;
    }

    public void setProductType(int productType) {
    }

    public void setTopicTypeId(String topicTypeId) {
    }

    public void setTagIds(ArrayList<String> tagIds) {
    }

    public void setCategoriesIds(ArrayList<String> categoriesIds) {
    }

    public void setIsAdmin(boolean isAdmin) {
    }

    public void setActiveOnly(boolean b) {
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
