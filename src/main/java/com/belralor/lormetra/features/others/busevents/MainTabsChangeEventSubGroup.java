/*
 * A message for a tab switch in a sub-group context. It has the tab type, position and selected
 * menu of MainTabsChangeEvent, but no group flag, and it adds a list of "more" menu items. The
 * fields are not final, but with no setters they are only assigned in the constructor.
 */
package com.belralor.lormetra.features.others.busevents;

import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.MoreTabMenuItem;

import java.util.ArrayList;

public class MainTabsChangeEventSubGroup {

    private  MainTabsViewPagerItem.MainTabType tabType;
    /**
     * The constructor always replaces this empty default, so passing null makes getMoreTabs return
     * null.
     */
    private ArrayList<MoreTabMenuItem> moreTabs = new ArrayList<>();
    private int position;
    private MainTabsViewPagerItem.MainTabMenu currentMoreSelectedTab;

    public MainTabsChangeEventSubGroup(MainTabsViewPagerItem.MainTabMenu currentMoreSelectedTab, MainTabsViewPagerItem.MainTabType tabType,
                                       int position, ArrayList<MoreTabMenuItem> moreTabs) {
        this.currentMoreSelectedTab = currentMoreSelectedTab;
        this.tabType = tabType;
        this.position = position;
        // Stored by reference, and getMoreTabs returns the same list, so changes made by the
        // receiver are visible to the sender.
        this.moreTabs = moreTabs;

    }

    public MainTabsViewPagerItem.MainTabType getTabType() {
        return tabType;
    }

    public ArrayList<MoreTabMenuItem> getMoreTabs() {
        return moreTabs;
    }


    public int getPosition() {
        return position;
    }

    public MainTabsViewPagerItem.MainTabMenu getCurrentMoreSelectedTab() {
        return currentMoreSelectedTab;
    }
}
