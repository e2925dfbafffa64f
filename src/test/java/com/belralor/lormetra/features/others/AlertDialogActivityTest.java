package com.belralor.lormetra.features.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.belralor.lormetra.R;
import com.belralor.lormetra.SplashActivity;
import com.belralor.lormetra.core.navigation.RouteActivity;
import com.belralor.lormetra.features.auth.AuthenticatorActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.Screens;
import utils.SignedIn;

/** Job 57: a signed-in start whose session the server has ended shows the session dialog; only its button leaves it, signed out, to the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogActivityTest {

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void anEndedSession_asksToSignInAgain_andItsButtonStartsTheAppSignedOut() throws Exception {
        SignedIn.newUser("Sara", "508100001");
        Store store = StandInServer.start().store;
        synchronized (store) {
            store.table("tokens").clear();
        }
        Activity alert = AsUser.start();
        assertEquals(AlertDialogActivity.class, alert.getClass());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.dialogSays(alert.getString(R.string.error_message_proceed_to_login)));
        assertFalse(shadowOf(dialog).isCancelable());
        // the start's other calls meet the ended session too, and each asks for the dialog again: the first one is answered
        AsUser.idle(500);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        AsUser.pressText(dialog.getWindow().getDecorView(), alert.getString(R.string.dialog_btn_positive_ok));
        Activity route = AsUser.next(alert);
        assertEquals(RouteActivity.class, route.getClass());
        Activity splash = AsUser.next(route);
        assertEquals(SplashActivity.class, splash.getClass());
        assertEquals(AuthenticatorActivity.class, AsUser.next(splash).getClass());
    }
}
