/*
 * Parses one page of users: the Users array becomes user models, and the page's counts use the
 * Paging type from TechnadoptTopicsResponseBean.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicsResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the Technadopt users (the owners a product can be given to).
 */
public class GetTechnadoptUsersResponseBean extends BaseNetworkResponseBean {

    @SerializedName("Paging")
    private ArrayList<TechnadoptTopicsResponseBean.Paging> paging;

    /**
     * Filled from the Users key; it stays null when that key is absent.
     */
    @SerializedName("Users")
    private ArrayList<TechnadoptUsersModel> allUsers;

    public ArrayList<TechnadoptTopicsResponseBean.Paging> getPaging() {
        return paging;
    }

    public ArrayList<TechnadoptUsersModel> getAllUsers() {
        return allUsers;
    }
}
