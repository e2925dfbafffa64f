package com.lormetra.indicators.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The category of a job (tactic): its id and text.
 */
public class Category implements Serializable {
    @SerializedName("Id")
    private Integer Id;
    @SerializedName("Text")
    private String Text;

    public Integer getId() {
        return Id;
    }

    public String getText() {
        return Text;
    }
}
