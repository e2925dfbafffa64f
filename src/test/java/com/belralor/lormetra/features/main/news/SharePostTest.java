package com.belralor.lormetra.features.main.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 9, from the start: a public post's footer offers Facebook, LinkedIn and Twitter, and its share button the share
 * sheet. Each share first asks Firebase for the post's short link, a Google service that can't be had here: the app
 * says the link could not be made, and nothing is recorded as shared.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePostTest {
    private SignedIn me;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        me = SignedIn.newUser("Maya", "507700001");
    }

    @Test public void aShareAsksForThePostsShortLink() throws Exception {
        Posts.post(me.groupIdenedi, "Open day on Saturday", true, false, false, null);
        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, "Open day") != null);

        AsUser.pressText(tabs, "LinkedIn");
        HttpWait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error occurred while creating URL.", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        AsUser.press(tabs, "flShareCont");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(Screens.dialogSays("Facebook") && Screens.dialogSays("Twitter"));
        AsUser.pressText(sheet.getWindow().getDecorView(), "Share in chat");
        HttpWait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error occurred while creating URL.", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.start().store.table("shares").isEmpty());
        assertTrue(StandInServer.start().store.table("messages").isEmpty());
    }
}
