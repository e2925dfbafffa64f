/*
 * A mutable message carrying a checked state, a topic slide model and the SwitchCompat widget
 * itself. A receiver can therefore update the model and act on the same switch that changed.
 */
package com.belralor.lormetra.features.others.busevents;

import androidx.appcompat.widget.SwitchCompat;

import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;

public class UpdateProductSwtichEvent {


    /**
     * Boxed, so the constructor's primitive is never null, but setChecked accepts null, and
     * unboxing getChecked would then throw a NullPointerException.
     */
    Boolean isChecked;
    TechnadoptTopicSlideModel technadoptTopicSlideModel;
    /**
     * A view reference; while the event is held, the widget and the context it belongs to stay
     * reachable.
     */
    SwitchCompat switchSlide;

    public UpdateProductSwtichEvent(boolean isChecked,TechnadoptTopicSlideModel technadoptTopicSlideModel,SwitchCompat switchSlide){
        this.isChecked = isChecked;
        this.technadoptTopicSlideModel = technadoptTopicSlideModel;
        this.switchSlide =  switchSlide;

    }

    public SwitchCompat getSwitchSlide() {
        return switchSlide;
    }

    public void setSwitchSlide(SwitchCompat switchSlide) {
        this.switchSlide = switchSlide;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    /**
     * Accepts a Boolean, so passing null here is possible even though the constructor only takes a
     * primitive.
     */
    public void setChecked( Boolean checked) {
        isChecked = checked;
    }

    public TechnadoptTopicSlideModel getTechnadoptTopicSlideModel() {
        return technadoptTopicSlideModel;
    }

    public void setTechnadoptTopicSlideModel(  TechnadoptTopicSlideModel technadoptTopicSlideModel) {
        this.technadoptTopicSlideModel = technadoptTopicSlideModel;
    }
}
