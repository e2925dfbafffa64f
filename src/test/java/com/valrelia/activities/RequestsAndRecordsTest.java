package com.valrelia.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valrelia.EspOrganization;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 27: the requests and records tabs list what the user sent, a search narrows the list and clearing it brings all back. */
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

        Activity tabs = AsUser.start();
        // the tab opens on what awaits the user's action: nothing does, so it moves on to the user's own requests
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

        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "Records");
        HttpWait.until(() -> Screens.text(tabs, "D 4411") != null);
        assertNotNull(Screens.text(tabs, "1 Records"));
    }
}
