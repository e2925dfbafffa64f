/*
 * Maps one category object of the JSON: its id, its name and the definitions array, which Gson
 * reads by the SerializedName keys into CategoryAndDefinationsDAO items.
 */
package com.belralor.lormetra.core.ion.responsebeans.esp;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An e-services category with its definitions (processes).
 */
public class AllDefinitionsBean extends BaseNetworkResponseBean {
    /**
     * A missing id reads 0, as the field is a primitive int.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("definitions")
    @Expose
    private ArrayList<CategoryAndDefinationsDAO> definitions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CategoryAndDefinationsDAO> getDefinitions() {
        return definitions;
    }
}
