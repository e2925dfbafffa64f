/*
 * Checks where a cold start of the app lands. It asks the server's store which user the saved
 * access token belongs to, then checks the guest flag in UserConfig. A signed-out start goes
 * through AuthenticatorActivity to the main tabs, signed in as a guest. A signed-in start opens
 * the main tabs directly as that user.
 */
package com.belralor.lormetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.features.auth.AuthenticatorActivity;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.SignedIn;

/** Job 1: the app's start reads the remote app config and routes a signed-out user on as the guest, a signed-in one to the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * One server runs for every test in the class and stops after the last one.
     */
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /** The user the app's stored Idenedi token was given to on the server. */
    private static String signedInAs(Activity screen) {
        // Reads the token the app saved in its preferences, then takes the "UserIdenedi" of the
        // user that the store returned by StandInServer.start() matches to it.
        String token = new AppPreferencesHelper(screen, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson()).getIdenediAccessToken();
        return Store.str(StandInServer.start().store.userByToken(token), "UserIdenedi");
    }

    @Test public void aSignedOutStart_goesOnAsTheGuest_toTheMainTabs() throws Exception {
        SignedIn.signedOut();
        Activity welcome = AsUser.start();
        assertEquals(AuthenticatorActivity.class, welcome.getClass());
        Activity tabs = AsUser.next(welcome);
        assertEquals(MainTabsActivity.class, tabs.getClass());
        AsUser.shown(tabs, "bottomNavigation");
        // The signed-out start ends signed in as this fixed user, and UserConfig marks the session
        // as a guest login.
        assertEquals("IHT26108500WE", signedInAs(tabs));
        assertTrue(UserConfig.getInstance().isGuestLogIn());
    }

    @Test public void aSignedInStart_opensTheMainTabs() throws Exception {
        // A user created and signed in before the start, so the app skips the welcome screen.
        SignedIn user = SignedIn.newUser("Sara", "508000001");
        Activity tabs = AsUser.start();
        assertEquals(MainTabsActivity.class, tabs.getClass());
        AsUser.shown(tabs, "bottomNavigation");
        assertEquals(user.userIdenedi, signedInAs(tabs));
        assertFalse(UserConfig.getInstance().isGuestLogIn());
    }
}
