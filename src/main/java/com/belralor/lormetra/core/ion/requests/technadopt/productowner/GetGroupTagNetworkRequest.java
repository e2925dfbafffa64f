/*
 * Builds the GET that lists tag groups for a language, narrowed by optional filters. Each optional
 * part of the query is added only when it has a value, and the access list ids are read from the
 * remote config each time the URL is built, so a config change affects the next URL built.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import android.text.TextUtils;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.managers.RemoteConfigManager;

import java.util.ArrayList;

public class GetGroupTagNetworkRequest extends BaseTechnadoptNetworkRequest{

    private final String language;
    private final ArrayList<String> filterCategoryIds;
    private final ArrayList<String> filterTagIds;
    private final boolean usedOnly;

    public GetGroupTagNetworkRequest(int requestTag, String locale, ArrayList<String> categoryIds, ArrayList<String> tagIds, boolean usedOnly) {
        super(requestTag);
        this.language = locale;
        this.filterCategoryIds = categoryIds;
        this.filterTagIds = tagIds;
        this.usedOnly = usedOnly;
    }

    @Override
    public String getRequestUrl() {
        String requestUrl = super.getRequestUrl() + "api/taggroup?language="+language;
        // Null and empty lists are both skipped; otherwise ids are joined with commas. Example:
        // tags ["a","b"], no categories, usedOnly true and language "en" give
        // ...?language=en&filterTagIds=a,b&usedOnly=true.
        if(filterTagIds!=null && filterTagIds.size()>0){
            requestUrl = requestUrl + "&filterTagIds="+TextUtils.join(",", filterTagIds);
        }
        if(filterCategoryIds!=null && filterCategoryIds.size()>0){
            requestUrl = requestUrl+"&filterCategoryIds="+TextUtils.join(",", filterCategoryIds);
        }
        if(usedOnly){
            requestUrl = requestUrl+"&usedOnly=true";
        }
        // The raw comma list is sent, including any "public" entry, unlike
        // AddUpdateGroupTagNetworkRequest, which picks a single id from the same setting.
        String listId = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();
        if(!CommonObjects.testEmpty(listId)){
            requestUrl = requestUrl+"&accessListIds="+listId;
        }
        return requestUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
