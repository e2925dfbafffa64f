package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The filter values the server offers for an activity list: who created them, the boards and the jobs.
 */
public class FiltersModel implements Serializable {
    @SerializedName("CreatorIds")
    private List<FilterValueModel> creatorIds;
    @SerializedName("Teams")
    private List<FilterValueModel> teams;
    @SerializedName("Tactics")
    private List<FilterValueModel> tactics;

    public List<FilterValueModel> getCreatorIds() {
        return creatorIds;
    }

    public List<FilterValueModel> getTeams() {
        return teams;
    }

    public List<FilterValueModel> getTactics() {
        return tactics;
    }
}
