package com.belralor.lormetra.features.others.busevents;

import com.belralor.lormetra.features.main.MainTabsViewPagerItem;

/** Posted when a bottom tab is selected, with the tab menu entry when the tab has one. */
public class MainTabsSelectEvent {

    private final MainTabsViewPagerItem.MainTabType tabType;
    private MainTabsViewPagerItem.MainTabMenu mainTabMenuObject;

    public MainTabsSelectEvent(MainTabsViewPagerItem.MainTabType tabType) {
        this.tabType = tabType;
    }

    public MainTabsViewPagerItem.MainTabType getTabType() {
        return tabType;
    }

    public MainTabsViewPagerItem.MainTabMenu getMainTabMenuObject() {
        return mainTabMenuObject;
    }

    public void setMainTabMenuObject(MainTabsViewPagerItem.MainTabMenu mainTabMenuObject) {
        this.mainTabMenuObject = mainTabMenuObject;
    }
}
