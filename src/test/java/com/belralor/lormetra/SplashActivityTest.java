package com.belralor.lormetra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belralor.lormetra.features.auth.AuthenticatorActivity;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;
import utils.HttpWait;

/** Job 1: the app's start reads the remote app config and routes a signed-out user to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    /** What the Firebase start-up provider does before the first screen on a device. */
    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aSignedOutStart_opensSignIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        HttpWait.until(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(AuthenticatorActivity.class.getName(), next.getComponent().getClassName());
    }
}
