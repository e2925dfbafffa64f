/*
 * Sends a DELETE for a scheduled announcement stored under the group's announcementdraft path. The
 * setSetAsDraft flag chooses which endpoint is hit, so it must be set before getRequestUrl runs.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

public class DeleteScheduledAnnouncementRequest extends BaseGroupNetworkRequest {
    private String groupIdenedi;
    private String instanceId;
    private boolean isSetAsDraft;

    public DeleteScheduledAnnouncementRequest(int mRequestType, String groupIdenedi, String instanceId) {
        super(mRequestType);

        this.groupIdenedi = groupIdenedi;
        this.instanceId = instanceId;
    }

    public boolean isSetAsDraft() {
        return isSetAsDraft;
    }

    public void setSetAsDraft(boolean setAsDraft) {
        isSetAsDraft = setAsDraft;
    }

    @Override
    public String getRequestUrl() {
        String requestUrl = super.getRequestUrl() +
                groupIdenedi + "/announcementdraft/" + instanceId;
        // With the flag set, the URL ends in /announcementdraft/{instanceId}/schedule; left at its
        // default of false, it ends at the instance id.
        if (isSetAsDraft)
            return requestUrl + "/schedule";
        return requestUrl;
    }


    @Override
    public boolean isDeleteRequest() {
        return true;
    }

}
