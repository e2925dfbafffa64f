/*
 * Request body for a paged OpportunityPro search, scoped to one user and organization, with
 * optional territory and phrase filters. Gson writes each field under the lower-camel key given in
 * its SerializedName, not under the Java field name. Being Serializable, the model can also be
 * passed whole between screens.
 */
package com.lormetra.indicators.data.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OppProLoginNewRequestModel implements Serializable
{
    @SerializedName("applicationUserId")
    @Expose
    private Integer applicationUserId;
    @SerializedName("organizationId")
    @Expose
    private Integer organizationId;

    /**
     * Holds a list of territory ids but goes out under the singular key "territoryFilter".
     */
    @SerializedName("territoryFilter")
    @Expose
    private ArrayList<Integer> territoryFilters;

    @SerializedName("searchPhrase")
    @Expose
    private String searchPhrase;
    /**
     * Page number and page size together pick which slice of results comes back; neither has a
     * default here, so both stay null until set.
     */
    @SerializedName("pageNo")
    @Expose
    private Integer pageNo;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;

    public ArrayList<Integer> getTerritoryFilters() {
        return territoryFilters;
    }

    public void setTerritoryFilters(ArrayList<Integer> territoryFilters) {
        this.territoryFilters = territoryFilters;
    }

    public Integer getApplicationUserId() {
        return applicationUserId;
    }

    public void setApplicationUserId(Integer applicationUserId) {
        this.applicationUserId = applicationUserId;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public String getSearchPhrase() {
        return searchPhrase;
    }

    public void setSearchPhrase(String searchPhrase) {
        this.searchPhrase = searchPhrase;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
