/*
 * Holds a response listing measures together with the parent's allowed actions, the signed and
 * cut-off-lock flags, and a label text, all filled by Gson from the keys in their SerializedName
 * annotations.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MeasuresViewModel {

    @Expose
    @SerializedName("measures")
    private ArrayList<MeasureViewModel> measureViewModels;
    @Expose
    @SerializedName("parentAllowedActions")
    private ArrayList<AllowedAction> parentAllowedActions;
    @Expose
    @SerializedName("IsSigned")
    private Boolean isSigned;
    @Expose
    @SerializedName("IsCutOffLocked")
    private Boolean isCutOffLocked;

    public String getMeasureLabel() {
        return measureLabel;
    }

    @SerializedName("MeasuresLabelText")
    private String measureLabel;

    public ArrayList<MeasureViewModel> getMeasureViewModels() {
        return measureViewModels;
    }

    public void setMeasureViewModels(ArrayList<MeasureViewModel> measureViewModels) {
        this.measureViewModels = measureViewModels;
    }

    public ArrayList<AllowedAction> getParentAllowedActions() {
        return parentAllowedActions;
    }

    public void setParentAllowedActions(ArrayList<AllowedAction> parentAllowedActions) {
        this.parentAllowedActions = parentAllowedActions;
    }

    /**
     * Returns the boxed Boolean, which is null when the key was absent, so unboxing it directly
     * can throw.
     */
    public Boolean getSigned() {
        return isSigned;
    }

    public Boolean getCutOffLocked() {
        return isCutOffLocked;
    }
}
