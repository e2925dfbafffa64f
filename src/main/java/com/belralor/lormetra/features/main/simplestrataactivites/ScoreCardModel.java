/*
 * Gson model of one score-card page, filled from capitalised JSON keys into fields that are
 * exposed only through getters.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.SerializedName;
import com.lormetra.indicators.data.extras.Board;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * A page of the score card: its owner, the owner's overall score and the boards it holds.
 */
public class ScoreCardModel {
    @SerializedName("UserFirstName")
    private String userFirstName;
    @SerializedName("UserLastName")
    private String userLastName;
    @SerializedName("UserProfilePictureUrl")
    private String userProfilePictureUrl;
    /**
     * BigDecimal keeps the score exactly as sent, without binary rounding. It is null when the key
     * is absent.
     */
    @SerializedName("Score")
    private BigDecimal score;
    /**
     * A primitive, so a missing key reads as false.
     */
    @SerializedName("IsAdmin")
    private boolean isAdmin;
    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName("Boards")
    private ArrayList<Board> boards;

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public String getUserProfilePictureUrl() {
        return userProfilePictureUrl;
    }

    public BigDecimal getScore() {
        return score;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public ArrayList<Board> getBoards() {
        return boards;
    }
}
