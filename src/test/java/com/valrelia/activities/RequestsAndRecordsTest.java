package com.valrelia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.core.helper.view.MyProgressDialog;
import com.google.gson.JsonObject;
import com.valrelia.EspOrganization;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 27: the requests tab opens on what awaits the user's decision, its own requests and records are listed, a search narrows the list and clearing it brings all back; the tabs visited again keep each list as it was. */
@RunWith(RobolectricTestRunner.class)
public class RequestsAndRecordsTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void theSentRequestsAndRecordsAreListedAndASearchNarrowsThem() throws Exception {
        EspOrganization.tabs("esp", "espRecords", "profile");
        EspOrganization.catalogue();
        SignedIn user = SignedIn.newUser("Rana", "501234567");
        EspOrganization.sentBefore(user.userIdenedi, 12, "Family visit");
        EspOrganization.sentBefore(user.userIdenedi, 12, "Dentist");
        EspOrganization.sentBefore(user.userIdenedi, 14, "D 4411");
        // a colleague's leave waits for the user's approval
        EspOrganization.sentBefore("50002", 12, "Conference", user.userIdenedi);

        Activity tabs = AsUser.start();
        // the tab opens on what awaits the user's decision, and the feed offers to see all of it
        HttpWait.until(() -> Screens.text(tabs, "Conference") != null && tabs.findViewById(com.valrelia.R.id.rlfeedsbar).isShown());
        assertNotNull(Screens.text(tabs, "1 Applications"));
        assertNotNull(Screens.text(AsUser.shown(tabs, "rlfeedsbar"), "Awaiting your action"));
        AsUser.press(tabs, "rlfeedsbar");
        Activity feed = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(feed, "Conference") != null);
        assertNull(Screens.text(feed, "Family visit"));
        feed.finish();

        AsUser.pressText(tabs, "Mine");
        HttpWait.until(() -> Screens.text(tabs, "2 Applications") != null);
        AsUser.shown(tabs, "rvMainList");
        assertNotNull(Screens.text(tabs, "Family visit"));
        assertNotNull(Screens.text(tabs, "Dentist"));

        AsUser.type(tabs, "etxtsearch", "Dentist");
        ((EditText) AsUser.shown(tabs, "etxtsearch")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HttpWait.until(() -> Screens.text(tabs, "1 Applications") != null);
        assertNull(Screens.text(tabs, "Family visit"));

        // emptying the search box lists every request again
        AsUser.type(tabs, "etxtsearch", "");
        HttpWait.until(() -> Screens.text(tabs, "2 Applications") != null);
        assertNotNull(Screens.text(tabs, "Family visit"));

        // All, first entered from Actions, lists the user's requests; Actions, entered from Catalog, lists its one request once
        for (String tab : new String[]{"Actions", "All"}) AsUser.pressText(tabs, tab);
        HttpWait.until(() -> Screens.text(AsUser.shown(tabs, "rvMainList"), "Family visit") != null);
        for (String tab : new String[]{"Catalog", "Actions"}) AsUser.pressText(tabs, tab);
        HttpWait.until(() -> Screens.text(AsUser.shown(tabs, "rvMainList"), "Conference") != null);
        AsUser.idle(1000);
        assertEquals(1, ((RecyclerView) AsUser.shown(tabs, "rvMainList")).getAdapter().getItemCount());

        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "Records");
        HttpWait.until(() -> Screens.text(tabs, "D 4411") != null);
        assertNotNull(Screens.text(tabs, "1 Records"));
    }

    @Test public void theFeedTurnedShowsItsListOnce() throws Exception {
        EspOrganization.tabs("esp", "espRecords", "profile");
        EspOrganization.catalogue();
        SignedIn user = SignedIn.newUser("Rana", "501234567");
        EspOrganization.sentBefore("50002", 12, "Conference", user.userIdenedi);

        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, "Conference") != null && tabs.findViewById(com.valrelia.R.id.rlfeedsbar).isShown());
        AsUser.press(tabs, "rlfeedsbar");
        Activity feed = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(feed, "Conference") != null);
        // the user turns the phone: the screen is made again from its saved state
        ActivityController<ESP_LIB_SeeAllApplications> turned = Robolectric.buildActivity(ESP_LIB_SeeAllApplications.class, feed.getIntent()).setup();
        feed.finish();
        turned.recreate();
        AsUser.idle(300);
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == com.valrelia.R.id.request_fragment).count());
    }

    @Test public void aTabTheAdminMakesForOneRequestTypeListsItsRequestsAndItsFilterAsksForItsFields() throws Exception {
        EspOrganization.tabs("esp", "espRecords", "profile");
        EspOrganization.catalogue();
        SignedIn admin = SignedIn.newUser("Mona", "501234567");
        EspOrganization.sentBefore(admin.userIdenedi, 12, "Family visit");
        EspOrganization.sentBefore(admin.userIdenedi, 12, "Dentist");
        EspOrganization.sentBefore(admin.userIdenedi, 14, "D 4411");

        JsonObject tab = leaveDeskTabMade(admin);
        assertEquals("12", Store.str(tab.getAsJsonObject("PublicProperties"), "productId"));

        // opened again, the app shows the tab with the leave requests alone
        Activity again = AsUser.start();
        AsUser.more(again, "Leave desk");
        HttpWait.until(() -> Screens.text(again, "Dentist") != null && Screens.text(again, "Dentist").isShown());
        View list = AsUser.shown(again, "rvMainList");
        assertNotNull(Screens.text(list, "Family visit"));
        assertNull(Screens.text(list, "D 4411"));
        // its count reads the tab's own word, not the Actions heading
        assertNotNull(Screens.text(AsUser.shown(again, "txtrequestcount"), "2 Published"));
        assertNull(Screens.text(again, "Awaiting your action"));

        // its filter asks for the leave form's reason, and a reason narrows the list
        AsUser.press(again, "ivfilter");
        Activity filter = AsUser.next(again);
        HttpWait.until(() -> Screens.text(filter, "Reason") != null);
        AsUser.type(filter, "tilFieldValue", "Dentist");
        AsUser.press(filter, "btapplyfilter");
        HttpWait.until(() -> Screens.text(AsUser.shown(again, "rvMainList"), "Family visit") == null);
        assertNotNull(Screens.text(AsUser.shown(again, "rvMainList"), "Dentist"));
    }

    @Test public void aTabTheAdminWidensToTwoRequestTypesStillOpens() throws Exception {
        EspOrganization.tabs("esp", "espRecords", "profile");
        EspOrganization.catalogue();
        SignedIn admin = SignedIn.newUser("Mona", "501234567");
        EspOrganization.sentBefore(admin.userIdenedi, 12, "Dentist");

        JsonObject tab = leaveDeskTabMade(admin);
        // the tab, edited on the web, now holds the vehicle requests as well
        tab.getAsJsonObject("PublicProperties").addProperty("productId", "12,14");

        // opened again, the app shows the tab with its requests
        Activity again = AsUser.start();
        AsUser.more(again, "Leave desk");
        HttpWait.until(() -> Screens.text(again, "Dentist") != null && Screens.text(again, "Dentist").isShown());
    }

    /** The group's admin makes a tab of leave requests from the menu customization, waits on the main screen while it builds its tabs again, then leaves the app with back; the tab as stored. */
    private static JsonObject leaveDeskTabMade(SignedIn admin) throws Exception {
        Activity tabs = AsUser.start();
        AsUser.more(tabs, "Profile");
        AsUser.press(tabs, "rowMenuCustomization");
        Activity menu = AsUser.next(tabs);
        AsUser.pressText(menu, "Create custom tab");
        Activity create = AsUser.next(menu);
        AsUser.choose(create, "actType", "Request");
        AsUser.type(create, "etTabName", "Leave desk");
        AsUser.press(create, "etSelectTopic");
        Activity pick = AsUser.next(create);
        HttpWait.until(() -> Screens.text(pick, "Vehicle") != null);
        AsUser.pressText(pick, "Leave");
        AsUser.press(pick, "btnDone");
        AsUser.back(pick, create);
        ((ViewGroup) AsUser.shown(create, "rvCustomTabIcons")).getChildAt(0).performClick();
        AsUser.press(create, "cbMobile");
        AsUser.press(create, "btnAddUpdate");
        AsUser.back(create, menu);
        menu.onBackPressed();
        AsUser.back(menu, tabs);
        HttpWait.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof MyProgressDialog && d.isShowing()));
        AsUser.idle(1000);
        AsUser.leave(tabs);
        return StandInServer.start().store.find("group/" + admin.groupIdenedi + "/addon", "Type", "custom tab");
    }
}
