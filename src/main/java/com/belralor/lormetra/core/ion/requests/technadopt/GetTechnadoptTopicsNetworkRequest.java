/*
 * Builds the GET address for the paged topics list, combining paging, an admin flag, search text,
 * tag, category and type filters, access list ids and a language. Optional values come through
 * setters that must run before getRequestUrl, which reads them together with state from
 * GroupsManager, RemoteConfigManager and LocaleManager each time it is called. The leading query
 * already holds activeOnly, start and limit, so every later parameter starts with "&" and is added
 * only when present.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import android.text.TextUtils;

import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class GetTechnadoptTopicsNetworkRequest extends BaseTechnadoptNetworkRequest {

    private boolean isActiveOnly,isAdmin;
    private int start,limit,productType;
    private String searchText,topicTypeId;
    private ArrayList<String> tagIds,categoriesIds,typeIds;

    public GetTechnadoptTopicsNetworkRequest(int requestId, String searchText, int start, int limit) {
        super(requestId);
        this.start = start;
        this.limit = limit;
        try {
            this.searchText = URLEncoder.encode(searchText,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setActiveOnly(boolean activeOnly) {
        isActiveOnly = activeOnly;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setTopicTypeId(String topicTypeId) {
        this.topicTypeId = topicTypeId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setTagIds(ArrayList<String> tagIds) {
        this.tagIds = tagIds;
    }

    public void setCategoriesIds(ArrayList<String> categoriesIds) {
        this.categoriesIds = categoriesIds;
    }

    public void setTypeIds(ArrayList<String> typeIds) {
        this.typeIds = typeIds;
    }

    @Override
    public String getRequestUrl() {
        // Booleans print as "true" or "false", so activeOnly true with start 0 and limit 20 gives
        // "topics?activeOnly=true&start=0&limit=20".
        String url =  super.getRequestUrl() + "api/lormetra/topics?activeOnly="+isActiveOnly+"&start="+start+"&limit="+limit;


        // isAdmin is cleared in the field itself, not just for this URL, when the group membership
        // status is known and the logged in user is a full control admin; a null group object or
        // status leaves it as set.
        Member lormetraGroupObject = GroupsManager.getInstance().getLormetraGroupObject();
        if (lormetraGroupObject != null) {
            if (lormetraGroupObject.getGroupMembershipStatus() != null) {
                if (GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin()) {
                    isAdmin = false;
                }
            }
        }
        // productType 1 also forces isAdmin to false, so isAdminCall is false for that type
        // whatever setIsAdmin passed.
        if(productType == 1){
            isAdmin = false;
        }
        url += "&isAdminCall="+isAdmin;

        if (!CommonObjects.testEmpty(searchText)) {
            url += ("&search=" + searchText);
        }

        if (tagIds != null && tagIds.size() > 0) {
            url +=("&filterTags=" + TextUtils.join(",", tagIds));
        }

        if (categoriesIds != null && categoriesIds.size() > 0) {
            url +=("&filterCategories=" + TextUtils.join(",", categoriesIds));
        }

        if (typeIds != null && typeIds.size() > 0) {
            // typeIds go out under TopicTypeId, while setTopicTypeId adds a separate topicTypeId
            // parameter; both can appear in the same URL.
            url +=("&TopicTypeId=" + TextUtils.join(",", typeIds));
        }

        String accessListIds = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();
        if (!CommonObjects.testEmpty(accessListIds)) {
            url += "&accessListIds="+accessListIds;
        }

        if (!CommonObjects.testEmpty(topicTypeId)) {
            url += "&topicTypeId="+topicTypeId;
        }



        // The language is added only for active-only requests with productType 0, the default, and
        // falls back to "en" when the add-on yields none.
        if (isActiveOnly && productType == 0) {
            GroupsManager.getInstance().getAppAppearanceAddOn();
            String language = LocaleManager.getLanguageFromAddon();

            if (language != null) {
                url += "&Language="+language;
            } else {
                url += "&Language=en";
            }
        }

        return url;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
