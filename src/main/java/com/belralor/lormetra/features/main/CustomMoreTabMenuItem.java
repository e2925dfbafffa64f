/*
 * Holds an order value and a list of more-tab menu items, and creates the list the first time it
 * is read.
 */
package com.belralor.lormetra.features.main;

import java.util.ArrayList;

public class CustomMoreTabMenuItem {
    int order;
    ArrayList<MoreTabMenuItem> moreTabMenuList;
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public ArrayList<MoreTabMenuItem> getMoreTabMenuList() {
        // A null list, including one passed to setMoreTabMenuList, is replaced here by an empty
        // one, so callers never receive null.
        if(moreTabMenuList == null){
            moreTabMenuList = new ArrayList<>();
        }
        return moreTabMenuList;
    }

    public void setMoreTabMenuList(ArrayList<MoreTabMenuItem> moreTabMenuList) {
        this.moreTabMenuList = moreTabMenuList;
    }
}
