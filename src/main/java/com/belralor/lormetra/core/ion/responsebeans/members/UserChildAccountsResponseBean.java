/*
 * Wraps a map of String keys to UserBean values as one response bean.
 */
package com.belralor.lormetra.core.ion.responsebeans.members;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.Map;

/**
 * The user's child accounts, by their ids.
 */
public class UserChildAccountsResponseBean extends BaseNetworkResponseBean {
    private Map<String, UserBean> childAccounts;

    /**
     * Keeps the map given, not a copy; the getter returns that same map, so edits show through
     * both.
     */
    public UserChildAccountsResponseBean(Map<String, UserBean> childAccounts) {
        this.childAccounts = childAccounts;
    }

    public Map<String, UserBean> getChildAccounts() {
        return childAccounts;
    }
}
