/*
 * Checks the module's start rules under Robolectric against a StandInServer started once for the
 * class and stopped after all its tests, with Firebase set up before each test. One test passes a
 * config whose TEAM_ID is not a number and expects the fragment callback never to receive a
 * fragment once the main looper has drained. Another expects a refused token exchange to report
 * false and leave the stored access token unchanged. The third gives a stored user a non-numeric
 * InstanceId only while the module activates, and expects user id "0".
 */
package com.lormetra.indicators.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.lormetra.indicators.ModuleStart;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.ssauth.SimpleStrataAPI;

import java.util.HashMap;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;

/** The module's start rules: a malformed setting stops activation, and a code the server refuses signs nobody in. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorConfigTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    /**
     * Robolectric builds a fresh application for each test, so Firebase must be initialized again
     * every time.
     */
    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aSettingThatIsNoNumber_stopsTheActivation() {
        HashMap<String, String> config = new HashMap<>();
        config.put("SIMPLE_STRATA_ORGANIZATION_ID", "1");
        config.put("TEAM_ID", "12a");
        Fragment[] started = new Fragment[1];
        // A one-element array lets the lambda record the fragment, since Java lambdas may only
        // capture effectively final locals.
        IndicatorConfig.Companion.getIStemexeModule().activate(config, fragment -> {
            started[0] = fragment;
            return Unit.INSTANCE;
        });
        // Runs anything posted to the main thread first, so a fragment started late would still be
        // caught before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started[0]);
    }

    @Test public void aRefusedCode_leavesTheModuleSignedOut() throws Exception {
        ModuleStart.activate();
        // Read before the refused exchange, so the final assertion proves the stored token was not
        // overwritten.
        String token = IndicatorPreference.Companion.getInstance().getStringPreference(IndicatorPreference.SIMPLE_STRATA_ACCESS_TOKEN);
        Boolean[] signedIn = new Boolean[1];
        new SimpleStrataAPI().fetchSimpleStrataToken("not-a-code", ok -> {
            signedIn[0] = ok;
            return Unit.INSTANCE;
        });
        // The result arrives through the callback, so this waits until it has set a value.
        HttpWait.until(() -> signedIn[0] != null);
        assertFalse(signedIn[0]);
        assertEquals(token, IndicatorPreference.Companion.getInstance().getStringPreference(IndicatorPreference.SIMPLE_STRATA_ACCESS_TOKEN));
    }

    @Test public void aUserIdThatIsNoNumber_signsInAsUserZero() throws Exception {
        JsonObject guest = StandInServer.start().store.find("users", "UserIdenedi", "IHT26108500WE");
        String id = Store.str(guest, "InstanceId");
        guest.addProperty("InstanceId", "IHT26108500WE");
        // The finally block puts the original InstanceId back even if activation throws, leaving
        // the store as it was found.
        try {
            ModuleStart.activate();
        } finally {
            guest.addProperty("InstanceId", id);
        }
        assertEquals("0", ModuleStart.userId());
    }
}
