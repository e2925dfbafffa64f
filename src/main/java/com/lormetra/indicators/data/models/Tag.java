/*
 * Holds one tag that Gson reads from capitalized JSON keys; the class has getters only, so a
 * parsed Tag is never changed through it.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tag as the server lists it under "Tags": colors are hex without the leading '#'.
 */
public class Tag implements Serializable {
    @SerializedName("Id")
    private Integer Id;
    @SerializedName("Text")
    private String Text;
    @SerializedName("Color")
    private String Color;
    @SerializedName("TextColor")
    private String TextColor;
    @SerializedName("MainColor")
    private String MainColor;

    /**
     * The id is boxed, so a tag with no "Id" key returns null here, and unboxing that null into an
     * int throws NullPointerException.
     */
    public Integer getId() {
        return Id;
    }

    public String getText() {
        return Text;
    }

    public String getColor() {
        return Color;
    }

    public String getTextColor() {
        return TextColor;
    }

    public String getMainColor() {
        return MainColor;
    }
}
