/*
 * Maps the workspaces answer, reading its items from the JSON array under value into
 * PowerBiWorkplaceData entries.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The Power BI workspaces of the user.
 */
public class PowerBiWorkplaceResponseBean extends BaseNetworkResponseBean {
    /**
     * Null when the answer has no value key; an empty array gives an empty list.
     */
    @SerializedName("value")
    @Expose
    private ArrayList<PowerBiWorkplaceData> powerBiWorkplacesDataArrayList;

    public ArrayList<PowerBiWorkplaceData> getPowerBiWorkplacesDataArrayList() {
        return powerBiWorkplacesDataArrayList;
    }
}
