/*
 * Builds a PUT request that moves a tag group so it sits before another group. Both ids and the
 * access list ids are carried in the URL, and the body is empty.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.managers.RemoteConfigManager;

public class SortTagGroupNetworkRequest extends BaseTechnadoptNetworkRequest {

    private final String tagGroupId;
    private final String beforeTagGroupId;

    public SortTagGroupNetworkRequest(int requestType, String tagGroupId, String beforeTagGroupId) {
        super(requestType);
        this.tagGroupId = tagGroupId;
        this.beforeTagGroupId = beforeTagGroupId;
    }

    @Override
    public String getRequestUrl() {
        // The access list ids are read from the RemoteConfigManager singleton each time the URL is
        // built, so they reflect its settings at that moment, not at construction.
        String accessIds = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();
        return super.getRequestUrl() + "api/taggroup/" + this.tagGroupId + "/position" + "?beforeTagGroupId=" + this.beforeTagGroupId + "&accessListIds=" + accessIds;
    }

    @Override
    public String getPutData() {
        return "";
    }

    @Override
    public boolean isPutRequest() {
        return true;
    }
}
