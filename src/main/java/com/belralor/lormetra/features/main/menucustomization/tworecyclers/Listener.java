/*
 * Callbacks for two-list menu customization over ListAdapter: clicks carrying the tapped menu,
 * drops carrying both positions and adapters, and empty-state toggles per list.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import com.belralor.lormetra.features.main.MainTabsViewPagerItem;

interface Listener {

    void onMoreClicked(MainTabsViewPagerItem.MainTabMenu menu);
    void onRowOptionsClicked(MainTabsViewPagerItem.MainTabMenu menu);


    /* Called after a drag-and-drop operation is finished */
    void onDrop(int position, int dropPosition, ListAdapter dropList, ListAdapter dragList);

     void setEmptyListNavigation(boolean visibility);

     void setEmptyListUtilities(boolean visibility);
}
