/*
 * Read by Gson, with Paging as a JSON array of the Paging type shared with the topics answer;
 * either list stays null when its key is absent.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a product's document materials with its paging counts.
 */
public class TechnadoptMaterialDocumentsResponseBean extends BaseNetworkResponseBean {

    @SerializedName("Paging")
    private ArrayList<TechnadoptTopicsResponseBean.Paging> paging;

    /**
     * Filled from the key Documents; the Java name can change freely, the key string cannot.
     */
    @SerializedName("Documents")
    private ArrayList<TechnadoptMaterialDocumentsModel> materialDocumentsList;

    public ArrayList<TechnadoptTopicsResponseBean.Paging> getPaging() {
        return paging;
    }

    public ArrayList<TechnadoptMaterialDocumentsModel> getMaterialDocumentsList() {
        return materialDocumentsList;
    }
}
