/*
 * Maps a definition or application detail object to its id, key and name, read by Gson through the
 * SerializedName keys; it is both a response bean and Serializable, and exposes only getters, so
 * parsing is what fills it.
 */
package com.belralor.lormetra.core.ion.responsebeans.esp;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The details of an e-services definition (process) or application.
 */
public class DynamicResponseDAO extends BaseNetworkResponseBean implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
