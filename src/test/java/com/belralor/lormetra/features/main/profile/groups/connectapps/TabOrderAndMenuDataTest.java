/*
 * Checks that a TabOrderAndMenuData survives a parcel round trip. One test fills every field,
 * including a nested banner with its action, a visibility list and sub-tabs, and reads them back
 * from the copy; the other round-trips an empty tab and checks which fields stay null.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A group tab passes between the tab customization screens as a parcel, its header banner with it. */
@RunWith(RobolectricTestRunner.class)
public class TabOrderAndMenuDataTest {

    /**
     * Writes the tab, then rewinds the parcel to position 0 so CREATOR reads from the first
     * written value; without the rewind the read would start past the data. The parcel is recycled
     * once the copy is built.
     */
    private static TabOrderAndMenuData throughParcel(TabOrderAndMenuData tab) {
        Parcel parcel = Parcel.obtain();
        tab.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TabOrderAndMenuData copy = TabOrderAndMenuData.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test public void customTab_keepsItsBannerVisibilityAndSubTabs() {
        TopicBannerAction action = new TopicBannerAction();
        action.setLabel("Apply");
        action.setLink("https://example.org/apply");
        TopicBannerData banner = new TopicBannerData();
        banner.setHeading("Welcome");
        banner.setActive("1");
        banner.setAction(action);
        HashMap<String, String> visibleTo = new HashMap<>();
        visibleTo.put("id", "admins");

        TabOrderAndMenuData tab = new TabOrderAndMenuData();
        tab.setKey("custom tab3");
        tab.setName("Reports");
        tab.setOrder(4);
        tab.setIsLandingPageTab("1");
        tab.setBannerData(banner);
        // visibleBy is a list of string maps; one map with the key id is enough to show the nested
        // map is rebuilt, as the get(0).get("id") assertion reads it back.
        tab.setVisibleBy(new ArrayList<>(Arrays.asList(visibleTo)));
        tab.setSubTabs(new ArrayList<>(Arrays.asList("a", "b")));

        TabOrderAndMenuData copy = throughParcel(tab);

        assertEquals("custom tab3", copy.getKey());
        assertEquals(4, copy.getOrder());
        assertEquals("Welcome", copy.getBannerData().getHeading());
        assertEquals("https://example.org/apply", copy.getBannerData().getAction().getLink());
        assertEquals("admins", copy.getVisibleBy().get(0).get("id"));
        assertEquals(Arrays.asList("a", "b"), copy.getSubTabs());
        // The landing-page flag is not carried: a copy is never the landing page.
        assertEquals("0", copy.getIsLandingPageTab());
    }

    @Test public void tabWithoutBannerOrLists_staysWithout() {
        TabOrderAndMenuData copy = throughParcel(new TabOrderAndMenuData());
        assertNull(copy.getBannerData());
        assertNull(copy.getVisibleBy());
        // An unset sub-tab list comes back empty rather than null, unlike the banner and
        // visibleBy, so code reading a parceled tab can size its sub-tabs without a null check.
        assertEquals(0, copy.getSubTabs().size());
    }
}
