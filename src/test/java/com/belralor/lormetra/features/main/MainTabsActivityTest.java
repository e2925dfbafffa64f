package com.belralor.lormetra.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.belralor.lormetra.R;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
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
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.SignedIn;

/** Job 6: the main screen's bottom tabs follow the tab order its group's admin set on the server. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsActivityTest {
    private SignedIn user;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        user = SignedIn.newUser("Sara", "509000001");
    }

    /** The group's tab-order add-on on the server now lists these tab keys, in this order. */
    private void tabOrder(String... keys) {
        Store store = StandInServer.start().store;
        synchronized (store) {
            JsonArray tabs = new JsonArray();
            for (int i = 0; i < keys.length; i++) {
                tabs.add(Store.obj("key", keys[i], "order", i + 1, "isvisible", 1, "iseditable", 1, "viewOn", "web,mobile", "isLandingPageTab", i == 0 ? "1" : "0"));
            }
            JsonObject addOn = store.find("group/" + user.groupIdenedi + "/addon", "Type", "tabOrder");
            addOn.getAsJsonObject("PublicProperties").addProperty("jsonData", Store.obj("type", "tabOrder", "data", tabs.toString()).toString());
        }
    }

    /** The titles of the bottom tabs once the main screen has built them. */
    private static List<String> tabs() throws Exception {
        MainTabsActivity main = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        AHBottomNavigation bar = main.findViewById(R.id.bottomNavigation);
        HttpWait.until(() -> bar.getItemsCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getItemsCount(); i++) {
            ViewGroup column = (ViewGroup) ((ViewGroup) bar.getViewAtPosition(i)).getChildAt(0);
            titles.add(((TextView) column.getChildAt(1)).getText().toString());
        }
        return titles;
    }

    @Test public void theBottomTabsFollowTheGroupsTabOrder_andAnUnknownTabIsLeftOut() throws Exception {
        tabOrder("idenedi", "Members");
        List<String> first = tabs();
        // reordered, with a tab key the app doesn't know
        tabOrder("Members", "no-such-tab", "idenedi");
        List<String> second = tabs();
        // the two ordered tabs swap places; the group's other tabs (its connected apps') stay, and nothing is added
        String landing = first.get(0);
        assertTrue(first.indexOf("Members") > first.indexOf(landing));
        assertTrue(second.indexOf("Members") < second.indexOf(landing));
        assertEquals(new HashSet<>(first), new HashSet<>(second));
    }
}
