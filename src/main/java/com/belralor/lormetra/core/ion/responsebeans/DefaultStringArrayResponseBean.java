/*
 * Carries a list of strings as a network response; the constructor stores the given list itself,
 * and the public field lets callers read or replace it.
 */
package com.belralor.lormetra.core.ion.responsebeans;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * A list answer of the API, as one bean.
 */
public class DefaultStringArrayResponseBean extends BaseNetworkResponseBean {
    public ArrayList<String> strArray;

    public DefaultStringArrayResponseBean(ArrayList<String> strArray) {
        this.strArray = strArray;
    }

    public ArrayList<String> getStrArray() {
        return strArray;
    }
}
