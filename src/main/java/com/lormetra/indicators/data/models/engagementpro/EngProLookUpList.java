package com.lormetra.indicators.data.models.engagementpro;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One lookup list (TeamList, TacticList, ...) of an EngagementPro answer and its entries as the server sends them.
 */
public class EngProLookUpList {

    @SerializedName(value = "Category", alternate = {"category"})
    @Expose
    private String category;
    @SerializedName(value = "Listing", alternate = {"listing"})
    @Expose
    private List<JsonElement> listing;

    public String getCategory() {
        return category;
    }

    public List<JsonElement> getListing() {
        return listing;
    }
}
