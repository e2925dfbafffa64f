package com.belralor.lormetra.core.ion.responsebeans.groups.addons.tilda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A Tilda project or page: its id and title.
 */
public class Result {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;

    public String getid() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
