/*
 * Describes a GET of the dashboards or the reports in one Power BI workspace, chosen by the
 * isDashboard flag, with the path appended to the API root from the base class.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.powerbi;

public class GetPowerBiDashBoardsByGroupIdNetworkRequest extends BasePowerBINetworkRequest {
    private String accessToken;
    private String groupId;
    private boolean isDashboard;

    public GetPowerBiDashBoardsByGroupIdNetworkRequest(int requestId, String accessToken, String groupId, boolean isDashboard) {
        super(requestId);
        this.accessToken = accessToken;
        this.groupId = groupId;
        this.isDashboard = isDashboard;
    }

    @Override
    public String getRequestUrl() {
        if (isDashboard)
            return super.getRequestUrl() + "/myorg/groups/" + groupId + "/dashboards";
        else {
            return super.getRequestUrl() + "/myorg/groups/" + groupId + "/reports";
        }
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
