/*
 * Wraps a list of UserBean as one BaseNetworkResponseBean.
 */
package com.belralor.lormetra.core.ion.responsebeans.members;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * A list answer of the API, as one bean.
 */
public class UsersBasicProfileResponseBean extends BaseNetworkResponseBean {
    public ArrayList<UserBean> userBeanArrayList;

    public UsersBasicProfileResponseBean(ArrayList<UserBean> userBeanArrayList) {
        // Keeps the caller's list itself, not a copy, so later edits to either show in both.
        this.userBeanArrayList = userBeanArrayList;
    }

    public ArrayList<UserBean> getUserBeanArrayList() {
        return userBeanArrayList;
    }
}
