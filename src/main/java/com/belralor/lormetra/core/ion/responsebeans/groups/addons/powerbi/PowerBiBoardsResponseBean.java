/*
 * Maps a Power BI list answer, whose items sit under the JSON key value, into a list of
 * PowerBiBoardsData.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The Power BI dashboards (or reports) of a workspace.
 */
public class PowerBiBoardsResponseBean extends BaseNetworkResponseBean {
    /**
     * Without a value key the list stays null; an empty array gives an empty list.
     */
    @SerializedName("value")
    @Expose
    private ArrayList<PowerBiBoardsData> dashboardsArrayList;

    public ArrayList<PowerBiBoardsData> getDashboardsArrayList() {
        return dashboardsArrayList;
    }
}
