/*
 * Carries only a tactic's id and title, which Gson maps from the TacticId and TacticTitle keys;
 * unlike Tactic, it returns the title exactly as stored, with no multilingual parsing.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TacticViewModel {

    @Expose
    @SerializedName("TacticId")
    Integer TacticId;
    @Expose
    @SerializedName("TacticTitle")
    String TacticTitle;

    public Integer getTacticId() {
        return TacticId;
    }

    public void setTacticId(Integer tacticId) {
        TacticId = tacticId;
    }

    public String getTacticTitle() {
        return TacticTitle;
    }

    public void setTacticTitle(String tacticTitle) {
        TacticTitle = tacticTitle;
    }
}
