/*
 * Holds a tactics list answer: the tactics, the allowed actions read under the parent key, and two
 * label texts, each with plain accessors.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetAllTacticsModel {

    private String TacticLabelText;
    private String TacticsLabelText;
    /**
     * The JSON key "ParentAllowedActions" maps to a field with another name, and getAllowedActions
     * is its only accessor.
     */
    @SerializedName("ParentAllowedActions")
    private List<AllowedAction> ParentBeneficiaryAllowedActions = new ArrayList<>();
    /**
     * Both lists start empty, and Gson runs the implicit no-arg constructor, so a key missing from
     * the JSON leaves an empty list rather than null.
     */
    private List<Tactic> Tactics = new ArrayList<>();

    public String getTacticLabelText() {
        return TacticLabelText;
    }

    public void setTacticLabelText(String tacticLabelText) {
        TacticLabelText = tacticLabelText;
    }

    public String getTacticsLabelText() {
        return TacticsLabelText;
    }

    public void setTacticsLabelText(String tacticsLabelText) {
        TacticsLabelText = tacticsLabelText;
    }

    public List<AllowedAction> getAllowedActions() {
        return ParentBeneficiaryAllowedActions;
    }

    public List<Tactic> getTactics() {
        return Tactics;
    }

    public void setTactics(List<Tactic> tactics) {
        Tactics = tactics;
    }
}
