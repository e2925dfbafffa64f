/*
 * Maps one form field object to its key, its display name and its numeric type.
 */
package com.belralor.lormetra.core.ion.responsebeans.esp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A field of an e-services form.
 */
public class FormFieldsData {
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * Gson reads this from the label key or from the alternate name key; when writing JSON it uses
     * label.
     */
    @SerializedName(value = "label", alternate = {"name"})
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private int type;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }
}
