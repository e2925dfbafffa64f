/*
 * An immutable message pairing a badge count, held as text, with the main tab type it belongs to.
 */
package com.belralor.lormetra.features.others.busevents;

import com.belralor.lormetra.features.main.MainTabsViewPagerItem;

public class MainTabsBadgeCountUpdateEvent {

    /**
     * Stored as a String, so no numeric range or format is enforced here.
     */
    private final String badgeCount;
    private final MainTabsViewPagerItem.MainTabType mainTabType;

    public MainTabsBadgeCountUpdateEvent(String badgeCount, MainTabsViewPagerItem.MainTabType mainTabType) {
        this.badgeCount = badgeCount;
        this.mainTabType = mainTabType;
    }

    public String getBadgeCount() {
        return badgeCount;
    }

    public MainTabsViewPagerItem.MainTabType getTabType() {
        return mainTabType;
    }

}
