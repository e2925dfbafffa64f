package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tag of a tag group: its id, name and colour, and whether the user has selected it on the
 * screen.
 */
public class TagsItem implements Serializable {

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    @SerializedName("ColorCode")
    private String colorCode;

    private transient boolean tagSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public boolean isTagSelected() {
        return tagSelected;
    }

    public void setTagSelected(boolean tagSelected) {
        this.tagSelected = tagSelected;
    }
}
