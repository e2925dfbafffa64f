/*
 * Holds a list of menu items and an int flag, both set once in the constructor and read back
 * unchanged through the two getters.
 */
package com.belralor.lormetra.features.others.busevents;

import com.belralor.lormetra.features.main.MoreTabMenuItem;

import java.util.List;

/** Asks the main tabs to show the More menu with these items. */
public class AnchorSizeEvent {

    /**
     * The list is kept as given, so later changes the poster makes to it show through the getter.
     */
    private final List<MoreTabMenuItem> moreTabMenuItemAnchorList;
    private final int isHide;

    public AnchorSizeEvent(List<MoreTabMenuItem> moreTabMenuItemAnchorList, int isHide) {
        this.moreTabMenuItemAnchorList = moreTabMenuItemAnchorList;
        this.isHide = isHide;
    }

    public List<MoreTabMenuItem> getMoreTabMenuItemAnchorList() {
        return moreTabMenuItemAnchorList;
    }

    public int getIsHide() {
        return isHide;
    }
}
