/*
 * Drives a group admin through the connected-apps screens and checks each result in the group's
 * add-on records in the server's store. Every test walks from the profile to Group settings and
 * then Connect apps. The scrollTo and connect helpers carry the shared moves: finding a row in the
 * recycled list, and connecting an app the default way. Apps already connected are disconnected
 * first so that they appear again in the connect list, and the row labelled KPIs and activities is
 * checked in the store under the type Simple Strata. The manual tests seed organizations before
 * the app starts, then sign in at the server's own addresses.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.profile.Pages;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 23: the group's connected apps; Simple Strata and ESP disconnected, then connected again the default way with a
 * second Technadopt library, each greeted with congratulations; ESP connected by hand, signing in at its address and
 * picking the organization the admin runs there (a mistyped password refused first), and Simple Strata so too.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectAppsActivityTest {
    /**
     * JUnit runs this after each test, even one that fails, since each test starts the server
     * itself.
     */
    @After public void stopServer() {
        StandInServer.stop();
    }

    /** Scrolls the list of apps, as a user does, until a row of it says these words. */
    private static void scrollTo(Activity screen, String words) throws InterruptedException {
        RecyclerView list = (RecyclerView) AsUser.shown(screen, "rvConnectAppsList");
        // The position counter lives in a one-element array because the lambda cannot change a
        // local variable.
        int[] row = {0};
        HttpWait.until(() -> {
            if (Screens.text(list, words) != null) return true;
            // A recycled list has no view for rows far below, so each poll scrolls one position
            // further, and the modulo wraps it: with 5 items the positions run 0, 1, 2, 3, 4, 0
            // and so on until the words appear. While the adapter is missing or empty, the poll
            // only waits.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(row[0]++ % list.getAdapter().getItemCount());
            return false;
        });
    }

    /** Connects the app of this row the default way and answers the congratulations with this button. */
    private static void connect(Activity connect, String app, String then) throws InterruptedException {
        // Connect more apps leaves the connect screen open for the next app, while Done is
        // expected to finish it.
        scrollTo(connect, app);
        AsUser.pressText(connect, app);
        AsUser.pressText(Pages.dialog("Default connection"), "Default connection");
        AsUser.pressText(Pages.dialog("Congratulations"), then);
    }

    @Test public void theAdminSeesTheConnectedApps_andConnectsAppsTheDefaultWay() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");   // the group's first member administers it
        Store store = StandInServer.start().store;
        // Add-on records are kept per group under this collection name, so every count below is
        // scoped to the new user's group.
        String addOns = "group/" + me.groupIdenedi + "/addon";
        Activity main = AsUser.start();
        View profile = Pages.profile(main);
        AsUser.pressText(profile, "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "Connect apps");
        Activity apps = AsUser.next(settings);
        // The Products library row appearing is taken as the sign that the list has loaded before
        // any other row is searched for.
        HttpWait.until(() -> Screens.text(apps, "Products library") != null);

        // a connected app's options disconnect it
        for (String app : new String[]{"KPIs and activities", "ESP"}) {
            scrollTo(apps, app);
            AsUser.pressText(apps, app);
            AsUser.pressText(Pages.dialog("Disconnect source"), "Disconnect source");
            HttpWait.until(() -> Screens.text(apps, app) == null);
        }
        assertTrue(store.where(addOns, "Type", "Simple Strata").isEmpty());
        assertTrue(store.where(addOns, "Type", "ESP").isEmpty());

        // another library, Simple Strata and ESP, connected the default way
        AsUser.press(apps, "btnConnectApps");
        Activity connect = AsUser.next(apps);
        // A library added beside the existing one makes two Technadopt records; only the last call
        // answers Done, which is why the screen is finishing right after it.
        connect(connect, "Products library", "Connect more apps");
        connect(connect, "KPIs and activities", "Connect more apps");
        connect(connect, "ESP", "Done");
        assertTrue(connect.isFinishing());
        assertEquals(2, store.where(addOns, "Type", "Technadopt").size());
        assertEquals(1, store.where(addOns, "Type", "Simple Strata").size());
        assertEquals(1, store.where(addOns, "Type", "ESP").size());
        Pages.back(connect, apps);
        // Back on the apps list, the label with (2) counts the libraries, and both re-connected
        // apps must be found in the list again.
        HttpWait.until(() -> Screens.text(apps, "library (2)") != null);
        scrollTo(apps, "ESP");
        scrollTo(apps, "KPIs and activities");
    }

    @Test public void theLibrariesKeepTheirNumbers_whenTheListIsScrolledDownAndBack() throws Exception {
        SignedIn.newUser("Mona", "501234567");   // the group's first member administers it
        StandInServer.start();
        Activity main = AsUser.start();
        View profile = Pages.profile(main);
        AsUser.pressText(profile, "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "Connect apps");
        Activity apps = AsUser.next(settings);
        AsUser.press(apps, "btnConnectApps");
        Activity connect = AsUser.next(apps);
        // One library is added to the one already there, so the label reads library (2).
        connect(connect, "Products library", "Done");
        Pages.back(connect, apps);
        HttpWait.until(() -> Screens.text(apps, "library (2)") != null);

        // the finger drags the list down to its end and back up, a little at a time
        RecyclerView list = (RecyclerView) AsUser.shown(apps, "rvConnectAppsList");
        // The list is dragged 2000 pixels down and then back up, in 20 steps of 100 with a short
        // idle after each. Rows are recycled and rebound on the way, and the label must still read
        // library (2), never library (3).
        for (int dy : new int[]{100, -100}) {
            for (int step = 0; step < 20; step++) {
                list.scrollBy(0, dy);
                AsUser.idle(20);
            }
        }
        assertNotNull(Screens.text(apps, "library (2)"));
        assertNull(Screens.text(apps, "library (3)"));
    }

    @Test public void theAdminConnectsEspByHand_withTheOrganizationSheRunsThere() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");   // the group's first member administers it
        Store store = StandInServer.start().store;
        // This work e-mail is the user name typed at both sign-ins.
        store.find("users", "UserIdenedi", me.userIdenedi).addProperty("AuthorizationEmail", "mona@work.example.com");
        JsonArray admins = new JsonArray();
        admins.add(me.userIdenedi);
        // Her user id is listed among the ESP organization's admins, and this organization is the
        // one she is expected to pick.
        store.add("esp/organizations", Store.obj("id", 7001, "name", "Lormetra Services", "admins", admins));
        // her Simple Strata organization for the group, and another user's there
        store.add("organizations", Store.obj("OrganizationId", 601, "OrganizationName", "Lormetra Strata", "IdenediGroupId", me.groupIdenedi, "UserIdenedi", me.userIdenedi));
        // Only the first organization belongs to her and to this group, so the picker further down
        // must show exactly one row.
        store.add("organizations", Store.obj("OrganizationId", 602, "OrganizationName", "Other Strata", "IdenediGroupId", "other-group", "UserIdenedi", "other-user"));
        Activity main = AsUser.start();
        View profile = Pages.profile(main);
        AsUser.pressText(profile, "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "Connect apps");
        Activity apps = AsUser.next(settings);
        for (String app : new String[]{"KPIs and activities", "ESP"}) {
            scrollTo(apps, app);
            AsUser.pressText(apps, app);
            AsUser.pressText(Pages.dialog("Disconnect source"), "Disconnect source");
            HttpWait.until(() -> Screens.text(apps, app) == null);
        }

        AsUser.press(apps, "btnConnectApps");
        Activity connect = AsUser.next(apps);
        // Simple Strata by hand: a mistyped password refused in the app's words, then her organization picked
        scrollTo(connect, "KPIs and activities");
        AsUser.pressText(connect, "KPIs and activities");
        AsUser.pressText(Pages.dialog("Manual connection"), "Manual connection");
        Activity strata = AsUser.next(connect);
        // The link is the server's own simplestrata address. The sign-in is first refused for the
        // lower-case password and then succeeds with Secret#123.
        AsUser.type(strata, "et_link", StandInServer.url("simplestrata"));
        AsUser.press(strata, "btnDoneNext");
        AsUser.type(strata, "et_user_name", "mona@work.example.com");
        AsUser.type(strata, "et_password", "secret#123");
        AsUser.press(strata, "btnDoneNext");
        Pages.pressButton(Pages.dialog("The user name or password is not valid."), "OK");
        AsUser.type(strata, "et_password", "Secret#123");
        AsUser.press(strata, "btnDoneNext");
        ViewGroup orgs = strata.findViewById(R.id.rvOrganizations);
        HttpWait.until(() -> Screens.text(orgs, "Lormetra Strata") != null);
        // The other user's organization must not be listed beside hers.
        assertEquals(1, orgs.getChildCount());
        AsUser.pressText(strata, "Lormetra Strata");
        AsUser.press(strata, "btnDoneNext");
        // Leaving the Strata screen returns to the connect list, where the Congratulations dialog
        // is answered.
        AsUser.back(strata, connect);
        AsUser.pressText(Pages.dialog("Congratulations"), "Connect more apps");
        // The chosen organization's name is kept on the group's Simple Strata add-on.
        assertEquals("Lormetra Strata", Store.str(store.find("group/" + me.groupIdenedi + "/addon", "Type", "Simple Strata").getAsJsonObject("PublicProperties"), "organizationName"));

        scrollTo(connect, "ESP");
        AsUser.pressText(connect, "ESP");
        AsUser.pressText(Pages.dialog("Manual connection"), "Manual connection");
        Activity form = AsUser.next(connect);
        // the first step asks for the site of the app being connected, not of another app
        assertNull(Screens.text(form, "Technadopt"));
        AsUser.type(form, "et_link", StandInServer.url("esp"));
        AsUser.press(form, "btnDoneNext");
        // a password in the wrong letter case is refused, though the admin is signed in to the group
        AsUser.type(form, "et_user_name", "mona@work.example.com");
        AsUser.type(form, "et_password", "secret#123");
        AsUser.press(form, "btnDoneNext");
        // The refusal dialog is matched by part of its message. After it, no ESP add-on exists for
        // the group yet.
        Pages.pressButton(Pages.dialog("not valid"), "OK");
        assertNull(store.find("group/" + me.groupIdenedi + "/addon", "Type", "ESP"));
        AsUser.type(form, "et_password", "Secret#123");
        AsUser.press(form, "btnDoneNext");
        Activity organizations = AsUser.next(form);
        ViewGroup rows = organizations.findViewById(R.id.rvConnectAppsList);
        assertNotNull(Screens.text(rows, "Lormetra Services"));
        // The selection mark in the first row picks Lormetra Services. Done then closes the
        // picker, and the two backs return through the form to the connect list.
        AsUser.pressIn(rows.getChildAt(0), "ivSelected");
        AsUser.press(organizations, "btnDone");
        AsUser.back(organizations, form);
        AsUser.back(form, connect);
        AsUser.pressText(Pages.dialog("Congratulations"), "Done");
        JsonObject esp = store.find("group/" + me.groupIdenedi + "/addon", "Type", "ESP");
        assertEquals("Lormetra Services", Store.str(esp.getAsJsonObject("PublicProperties"), "organizationName"));
        // The address typed in the first step is kept as the add-on's domain.
        assertEquals(StandInServer.url("esp"), Store.str(esp.getAsJsonObject("PublicProperties"), "domain"));

        assertTrue(connect.isFinishing());
        Pages.back(connect, apps);
        // The organization's name is then expected in the apps list itself.
        scrollTo(apps, "Lormetra Services");
    }

    /**
     * Two organizations are seeded, both naming her as admin, and only ESP is disconnected this
     * time.
     */
    @Test public void theAdminPicksAnEspOrganization_thenSearchesForIt_andSavesThatOne() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");   // the group's first member administers it
        Store store = StandInServer.start().store;
        store.find("users", "UserIdenedi", me.userIdenedi).addProperty("AuthorizationEmail", "mona@work.example.com");
        JsonArray admins = new JsonArray();
        admins.add(me.userIdenedi);
        store.add("esp/organizations", Store.obj("id", 7001, "name", "Lormetra Services", "admins", admins));
        store.add("esp/organizations", Store.obj("id", 7002, "name", "Harbour Works", "admins", admins));
        Activity main = AsUser.start();
        View profile = Pages.profile(main);
        AsUser.pressText(profile, "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "Connect apps");
        Activity apps = AsUser.next(settings);
        scrollTo(apps, "ESP");
        AsUser.pressText(apps, "ESP");
        AsUser.pressText(Pages.dialog("Disconnect source"), "Disconnect source");
        HttpWait.until(() -> Screens.text(apps, "ESP") == null);

        AsUser.press(apps, "btnConnectApps");
        Activity connect = AsUser.next(apps);
        scrollTo(connect, "ESP");
        AsUser.pressText(connect, "ESP");
        AsUser.pressText(Pages.dialog("Manual connection"), "Manual connection");
        Activity form = AsUser.next(connect);
        AsUser.type(form, "et_link", StandInServer.url("esp"));
        AsUser.press(form, "btnDoneNext");
        AsUser.type(form, "et_user_name", "mona@work.example.com");
        AsUser.type(form, "et_password", "Secret#123");
        AsUser.press(form, "btnDoneNext");
        Activity organizations = AsUser.next(form);
        ViewGroup rows = organizations.findViewById(R.id.rvConnectAppsList);
        HttpWait.until(() -> Screens.text(rows, "Harbour Works") != null);
        // the second organization picked, then found again by its name
        AsUser.pressIn(Screens.row(Screens.text(rows, "Harbour Works")), "ivSelected");
        AsUser.type(organizations, "et_search", "Harbour");
        // Searching for Harbour must hide Lormetra Services. The name saved below shows that the
        // pick made before the search is the one kept.
        HttpWait.until(() -> Screens.text(rows, "Lormetra Services") == null);
        AsUser.press(organizations, "btnDone");
        AsUser.back(organizations, form);
        AsUser.back(form, connect);
        AsUser.pressText(Pages.dialog("Congratulations"), "Done");
        JsonObject esp = store.find("group/" + me.groupIdenedi + "/addon", "Type", "ESP");
        assertEquals("Harbour Works", Store.str(esp.getAsJsonObject("PublicProperties"), "organizationName"));
    }
}
