package com.belralor.lormetra.features.main.profile.groups.connectapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.belralor.lormetra.features.main.profile.Pages;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 23: the group's connected apps, a connected one's options, and a second Technadopt library connected by default. */
@RunWith(RobolectricTestRunner.class)
public class ConnectAppsActivityTest {
    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void theAdminSeesTheConnectedApps_andConnectsAnotherLibrary() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");   // the group's first member administers it
        Activity main = AsUser.start();
        View profile = Pages.profile(main);
        AsUser.pressText(profile, "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "Connect apps");
        Activity apps = AsUser.next(settings);
        HttpWait.until(() -> Screens.text(apps, "ESP") != null);
        assertNotNull(Screens.text(apps, "Products library"));

        // a connected app offers to disconnect it
        AsUser.pressText(apps, "Products library");
        Pages.opened("Disconnect source").dismiss();

        // another library, connected the default way
        AsUser.press(apps, "btnConnectApps");
        Activity connect = AsUser.next(apps);
        HttpWait.until(() -> Screens.text(connect, "Products library") != null);
        AsUser.pressText(connect, "Products library");
        AsUser.pressText(Pages.dialog("Default connection"), "Default connection");
        HttpWait.until(() -> StandInServer.start().store.where("group/" + me.groupIdenedi + "/addon", "Type", "Technadopt").size() == 2);
        assertEquals(2, StandInServer.start().store.where("group/" + me.groupIdenedi + "/addon", "Type", "Technadopt").size());
        connect.finish();
        Pages.back(connect, apps);
        HttpWait.until(() -> Screens.text(apps, "library (2)") != null);
        assertNotNull(Screens.text(apps, "library (2)"));
    }
}
