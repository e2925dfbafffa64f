/*
 * An immutable message describing a main tab switch: the tab type, whether it is a group tab, its
 * position, and the selected menu entry under "more". Every field is final and set once in the
 * constructor.
 */
package com.belralor.lormetra.features.others.busevents;

import com.belralor.lormetra.features.main.MainTabsViewPagerItem;

public class MainTabsChangeEvent {

    private final MainTabsViewPagerItem.MainTabType tabType;
    private final boolean isGroupTab;
    private final int position;
    private final MainTabsViewPagerItem.MainTabMenu currentMoreSelectedTab;

    /**
     * The argument order differs from the field order: the menu entry comes first, then the type,
     * the group flag and the position; the position is not range-checked.
     */
    public MainTabsChangeEvent(MainTabsViewPagerItem.MainTabMenu currentMoreSelectedTab,MainTabsViewPagerItem.MainTabType tabType, boolean isGroupTab, int position) {
        this.currentMoreSelectedTab = currentMoreSelectedTab;
        this.tabType = tabType;
        this.isGroupTab = isGroupTab;
        this.position = position;
    }

    public MainTabsViewPagerItem.MainTabType getTabType() {
        return tabType;
    }

    public boolean isGroupTab() {
        return isGroupTab;
    }

    public int getPosition() {
        return position;
    }

    public MainTabsViewPagerItem.MainTabMenu getCurrentMoreSelectedTab() {
        return currentMoreSelectedTab;
    }
}
