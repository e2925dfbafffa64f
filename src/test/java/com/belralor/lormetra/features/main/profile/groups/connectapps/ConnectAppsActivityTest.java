package com.belralor.lormetra.features.main.profile.groups.connectapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.features.main.profile.Pages;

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
 * second Technadopt library, each greeted with congratulations.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectAppsActivityTest {
    @After public void stopServer() {
        StandInServer.stop();
    }

    /** Scrolls the list of apps, as a user does, until a row of it says these words. */
    private static void scrollTo(Activity screen, String words) throws InterruptedException {
        RecyclerView list = (RecyclerView) AsUser.shown(screen, "rvConnectAppsList");
        int[] row = {0};
        HttpWait.until(() -> {
            if (Screens.text(list, words) != null) return true;
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(row[0]++ % list.getAdapter().getItemCount());
            return false;
        });
    }

    /** Connects the app of this row the default way and answers the congratulations with this button. */
    private static void connect(Activity connect, String app, String then) throws InterruptedException {
        scrollTo(connect, app);
        AsUser.pressText(connect, app);
        AsUser.pressText(Pages.dialog("Default connection"), "Default connection");
        AsUser.pressText(Pages.dialog("Congratulations"), then);
    }

    @Test public void theAdminSeesTheConnectedApps_andConnectsAppsTheDefaultWay() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");   // the group's first member administers it
        Store store = StandInServer.start().store;
        String addOns = "group/" + me.groupIdenedi + "/addon";
        Activity main = AsUser.start();
        View profile = Pages.profile(main);
        AsUser.pressText(profile, "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "Connect apps");
        Activity apps = AsUser.next(settings);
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
        connect(connect, "Products library", "Connect more apps");
        connect(connect, "KPIs and activities", "Connect more apps");
        connect(connect, "ESP", "Done");
        assertTrue(connect.isFinishing());
        assertEquals(2, store.where(addOns, "Type", "Technadopt").size());
        assertEquals(1, store.where(addOns, "Type", "Simple Strata").size());
        assertEquals(1, store.where(addOns, "Type", "ESP").size());
        Pages.back(connect, apps);
        HttpWait.until(() -> Screens.text(apps, "library (2)") != null);
        scrollTo(apps, "ESP");
        scrollTo(apps, "KPIs and activities");
    }
}
