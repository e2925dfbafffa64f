/*
 * Holds a response listing measures together with the actions allowed on their parent and whether
 * the parent is signed, filled by Gson from the keys measures, parentAllowedActions and IsSigned.
 * @Expose matters only when Gson is built to exclude unannotated fields, and each field here
 * carries it.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.lormetra.indicators.data.models.MeasureViewModel;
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

    public Boolean getSigned() {
        return IsSigned;
    }

    public void setSigned(Boolean signed) {
        IsSigned = signed;
    }

    /**
     * A boxed Boolean, so a response without IsSigned leaves null rather than false; unboxing
     * getSigned must allow for that.
     */
    @Expose
    @SerializedName("IsSigned")
    private Boolean IsSigned;


}
