package com.lormetra.indicators.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of an item's history: who did which action (HistoryAction code) and when (UTC string).
 */
public class History implements Serializable {
    @SerializedName("HistoryAction")
    private int HistoryAction;
    @SerializedName("HistoryChangeDate")
    private String HistoryChangeDate;
    @SerializedName("User")
    private User User;

    public int getHistoryAction() {
        return HistoryAction;
    }

    public String getHistoryChangeDateString() {
        return HistoryChangeDate;
    }

    public User getUser() {
        return User;
    }
}
