/*
 * Carries only a tactic's id and title as Gson maps them from JSON. Both are boxed and stay null
 * when a key is absent, and the title is returned as stored, without the parsing Tactic applies.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TacticViewModel {

    @SerializedName("TacticId")
    @Expose
    Integer TacticId;
    @SerializedName("TacticTitle")
    @Expose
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
