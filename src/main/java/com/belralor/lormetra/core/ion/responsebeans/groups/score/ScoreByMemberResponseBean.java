package com.belralor.lormetra.core.ion.responsebeans.groups.score;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;

/**
 * A member's social score in a group.
 */
public class ScoreByMemberResponseBean extends BaseNetworkResponseBean {

    @SerializedName("Score")
    private int score;

    public ScoreByMemberResponseBean() {
    }

    public ScoreByMemberResponseBean(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    /** The score grouped by thousands in the device's locale, e.g. 12500 as "12,500". */
    public String getFormattedMemberScore() {
        return NumberFormat.getIntegerInstance().format(score);
    }
}
