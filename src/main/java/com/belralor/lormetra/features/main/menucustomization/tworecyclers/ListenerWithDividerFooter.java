/*
 * Callbacks for ListAdapterWithDividerFooter: both click methods receive the menu from the row's
 * tag, and onDropFooter reports drops between footer adapters.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import com.belralor.lormetra.features.main.MainTabsViewPagerItem;

interface ListenerWithDividerFooter {

    void onMoreClickedooter(MainTabsViewPagerItem.MainTabMenu menu);
    void onRowOptionsClickedooter(MainTabsViewPagerItem.MainTabMenu menu);


    /* Called after a drag-and-drop operation is finished */
    void onDropFooter(int position, int dropPosition, ListAdapterWithDividerFooter dropList, ListAdapterWithDividerFooter dragList);
}
