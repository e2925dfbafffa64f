package com.belralor.lormetra.features.main.simplestrataactivites.CommitmentByWeek;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The activities of a period split by week, as the by-week listing answers it under "Weeks".
 */
public class CommitmentByWeekModel implements Serializable {
    @SerializedName("Weeks")
    private ArrayList<Week> weeks;

    public ArrayList<Week> getWeeks() {
        return weeks;
    }

    public void setWeeks(ArrayList<Week> weeks) {
        this.weeks = weeks;
    }
}
