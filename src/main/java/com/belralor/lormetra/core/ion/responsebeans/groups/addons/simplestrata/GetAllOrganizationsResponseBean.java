/*
 * Maps the organizations answer, reading the array under ResponseResult into OrganizationData
 * entries.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons.simplestrata;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The SimpleStrata organizations of the user.
 */
public class GetAllOrganizationsResponseBean extends BaseNetworkResponseBean {
    /**
     * Only the exact key ResponseResult fills it, as no alternate is given; without it the list
     * stays null.
     */
    @SerializedName("ResponseResult")
    @Expose
    private ArrayList<OrganizationData> organizationDataArrayList;

    public ArrayList<OrganizationData> getOrganizationDataArrayList() {
        return organizationDataArrayList;
    }
}
