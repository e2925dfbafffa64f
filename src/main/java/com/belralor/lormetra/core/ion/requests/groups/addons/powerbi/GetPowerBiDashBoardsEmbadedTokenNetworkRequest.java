/*
 * Describes a GET for a Power BI embed token reached through a linked account of a group, built on
 * the URL prefix from BaseGroupNetworkRequest. The isDashboard flag picks the dashboard or report
 * segment, and dashboardId serves as the item id in both cases.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.powerbi;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

public class GetPowerBiDashBoardsEmbadedTokenNetworkRequest extends BaseGroupNetworkRequest {
    private String groupIdenedi;
    private String linkedAccountId;
    private String groupId;
    private String dashboardId;
    private boolean isDashboard;

    public GetPowerBiDashBoardsEmbadedTokenNetworkRequest(int requestId, String groupIdenedi, String linkedAccountId, String groupId, String dashboardId, boolean isDashboard) {
        super(requestId);
        this.groupIdenedi = groupIdenedi;
        this.linkedAccountId = linkedAccountId;
        this.groupId = groupId;
        this.dashboardId = dashboardId;
        this.isDashboard = isDashboard;
    }

    @Override
    public String getRequestUrl() {
        // groupIdenedi follows the prefix with no separator, so any slash must come from the base
        // class; with "G", "L", "P", "D" and isDashboard false the tail is
        // "G/linkedaccount/L/powerbi/group/P/report/D/embedToken".
        if (isDashboard)
            return super.getRequestUrl() + groupIdenedi + "/linkedaccount/" + linkedAccountId
                    + "/powerbi/group/" + groupId + "/dashboard/" + dashboardId + "/embedToken";
        else {
            return super.getRequestUrl() + groupIdenedi + "/linkedaccount/" + linkedAccountId
                    + "/powerbi/group/" + groupId + "/report/" + dashboardId + "/embedToken";
        }
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
