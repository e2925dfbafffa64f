package com.belralor.lormetra.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.features.main.grouplanguageselection.GroupLanguageSelectionFragment;
import com.belralor.lormetra.features.main.profile.Pages;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.Screens;
import utils.SignedIn;

/** Job 6: the main screen's bottom tabs follow the tab order its group's admin set on the server, the app's language is picked from the group's, and More opens the other tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsActivityTest {
    private static int users;
    private SignedIn user;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() throws Exception {
        user = SignedIn.newUser("Sara", "50900000" + ++users);
    }

    /** The group's tab-order add-on on the server now lists these tabs, each a key and the name the admin's app gives it, in this order. */
    private void tabOrder(String... keysAndNames) {
        Store store = StandInServer.start().store;
        synchronized (store) {
            JsonArray tabs = new JsonArray();
            for (int i = 0; i < keysAndNames.length; i += 2) {
                tabs.add(Store.obj("key", keysAndNames[i], "name", keysAndNames[i + 1], "order", i / 2 + 1, "isvisible", 1, "iseditable", 1, "viewOn", "web,mobile", "isLandingPageTab", i == 0 ? "1" : "0"));
            }
            JsonObject addOn = store.find("group/" + user.groupIdenedi + "/addon", "Type", "tabOrder");
            addOn.getAsJsonObject("PublicProperties").addProperty("jsonData", Store.obj("type", "tabOrder", "data", tabs.toString()).toString());
        }
    }

    /** The titles of the bottom tabs of the main screen the app starts to. */
    private static List<String> tabs(Activity main) {
        AHBottomNavigation bar = (AHBottomNavigation) AsUser.shown(main, "bottomNavigation");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getItemsCount(); i++) {
            ViewGroup column = (ViewGroup) ((ViewGroup) bar.getViewAtPosition(i)).getChildAt(0);
            titles.add(((TextView) column.getChildAt(1)).getText().toString());
        }
        return titles;
    }

    @Test public void theBottomTabsFollowTheGroupsTabOrder_andAnUnknownTabIsLeftOut_andTheLanguageIsPicked() throws Exception {
        tabOrder("idenedi", "News", "Members", "Members");
        // the group's admin offers English and Arabic
        JsonObject languages = Store.obj("en", Store.obj("settings", Store.obj("code", "en", "name", "English", "isEnable", "1", "isActive", "1", "isDefault", "1")),
                "ar", Store.obj("settings", Store.obj("code", "ar", "name", "Arabic", "isEnable", "1", "isActive", "1", "isDefault", "0")));
        StandInServer.start().store.insert("group/" + user.groupIdenedi + "/addon", "InstanceId", Store.obj("Type", "GroupLanguages", "GroupIdenedi", user.groupIdenedi,
                "EntityType", "AddOn", "PublicProperties", Store.obj("jsonData", languages.toString())), false);
        Activity before = AsUser.start();
        List<String> first = tabs(before);
        // left with back, then opened again
        AsUser.leave(before);
        // reordered, with a tab key the app doesn't know
        tabOrder("Members", "Members", "no-such-tab", "Elsewhere", "idenedi", "News");
        Activity main = AsUser.start();
        List<String> second = tabs(main);
        // the two ordered tabs swap places; the group's other tabs (its connected apps') stay, and nothing is added
        String landing = first.get(0);
        assertTrue(first.indexOf("Members") > first.indexOf(landing));
        assertTrue(second.indexOf("Members") < second.indexOf(landing));
        assertEquals(new HashSet<>(first), new HashSet<>(second));

        // the language label opens the languages: a search that moves the ticked English row typed and cleared, Arabic ticked, and Back restarts the app in Arabic
        AsUser.more(main, "English");
        AsUser.idle(1000);
        View page = Pages.page(main, GroupLanguageSelectionFragment.class);
        AsUser.type(page, "etSearch", "Eng");
        AsUser.pressIn(page, "ibClear");
        AsUser.pressText(page, "Arabic");
        AsUser.pressIn(page, "ibToolbarBack");
        assertEquals(MainTabsActivity.class, AsUser.next(main).getClass());
        assertEquals("ar", LocaleManager.getUserPrefLanguage());
    }

    @Test public void more_listsTheOtherTabs_andOneChosenThereShows_andComesBackAfterThePagerLeftIt() throws Exception {
        // blogs comes fourth, an order that another row of More keeps by default too
        tabOrder("idenedi", "News", "Members", "Members", "profile", "Profile", "blogs", "Blogs");
        Activity main = AsUser.start();
        AsUser.more(main, "Blogs");
        AsUser.idle(1500);
        ViewPager2 pager = main.findViewById(R.id.vpMain);
        MainTabsPagerAdapter pages = (MainTabsPagerAdapter) pager.getAdapter();
        int blogs = pager.getCurrentItem();
        assertEquals(MainTabsViewPagerItem.MainTabType.BLOGS, pages.getTabItemByPosition(blogs).getMainTabMenu().getMainTabType());
        assertTrue(Screens.text(pages.getTabItemByPosition(blogs).getTabFragment().requireView(), "Blogs").isShown());

        // the pager leaves the tabs far behind (as with fewer pages kept) and comes back to each
        pager.setOffscreenPageLimit(1);
        for (int i = 0; i < pages.getItemCount(); i++) {
            pager.setCurrentItem(i, false);
            AsUser.idle(100);
        }
        pager.setCurrentItem(blogs, false);
        AsUser.idle(300);
        assertTrue(pages.getTabItemByPosition(blogs).getTabFragment().requireView().isShown());
    }

    @Test public void theLanguagesTurnedStillListTheGroupsLanguages() throws Exception {
        JsonObject languages = Store.obj("en", Store.obj("settings", Store.obj("code", "en", "name", "English", "isEnable", "1", "isActive", "1", "isDefault", "1")),
                "ar", Store.obj("settings", Store.obj("code", "ar", "name", "Arabic", "isEnable", "1", "isActive", "1", "isDefault", "0")));
        StandInServer.start().store.insert("group/" + user.groupIdenedi + "/addon", "InstanceId", Store.obj("Type", "GroupLanguages", "GroupIdenedi", user.groupIdenedi,
                "EntityType", "AddOn", "PublicProperties", Store.obj("jsonData", languages.toString())), false);
        Activity first = AsUser.start();
        // the user turns the phone on the languages: the main screen is made again from its saved state
        ActivityController<MainTabsActivity> turned = Robolectric.buildActivity(MainTabsActivity.class, first.getIntent()).setup();
        first.finish();
        AsUser.more(turned.get(), "English");
        AsUser.idle(1000);
        turned.recreate();
        AsUser.idle(1000);
        assertTrue(Screens.text(Pages.page(turned.get(), GroupLanguageSelectionFragment.class), "Arabic").isShown());
        // the user leaves the app
        turned.pause().stop().destroy();
    }
}
