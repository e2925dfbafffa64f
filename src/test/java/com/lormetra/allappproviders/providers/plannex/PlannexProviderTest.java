/*
 * Runs the PlanneXe provider under Robolectric against a StandInServer that is seeded once per
 * class with one user and two projects. projectTitles builds a provider and initializes it with a
 * host whose sign-in always answers with the given code. It then takes the first data provider
 * offered for "ActivitySource", asks it for items, and pumps the main looper until the answer
 * arrives. Each test adds a row to the "codes" table, or leaves it out, to decide whether the
 * server knows the code.
 */
package com.lormetra.allappproviders.providers.plannex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.stemexeframework.IStemexeHost;
import com.android.stemexeframework.StemexeAppSettings;
import com.android.stemexeframework.StemexeDataProvider;
import com.android.stemexeframework.StemexeProviderData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;

/** Job 34: the PlanneXe module offers the signed-in user's projects as a data provider that activities link to. */
@RunWith(RobolectricTestRunner.class)
public class PlannexProviderTest {

    /**
     * Both tests share this server and its store for the whole class, so a row that one test adds
     * stays there for the next.
     */
    private static StandInServer server;

    @BeforeClass public static void startServer() {
        server = StandInServer.start();
        server.store.add("users", Store.obj("UserIdenedi", "610", "FirstName", "Lina"));
        server.store.add("project", Store.obj("projectId", 31, "title", "Harbour works"));
        server.store.add("project", Store.obj("projectId", 32, "title", "Metro line"));
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /** A host that answers every sign-in with the given Idenedi code. */
    private static IStemexeHost host(String code) {
        return new IStemexeHost() {
            @Override public void getAppAppearanceInformation(Function1<? super StemexeAppSettings, Unit> callback) { }
            // Only the authorization request is answered, and it answers at once with the given
            // code; the other host calls never call back.
            @Override public void getAuthorizationCode(String clientId, Function1<? super String, Unit> callback) { callback.invoke(code); }
            @Override public void getDataProviders(String providerType, Function1<? super ArrayList<StemexeDataProvider>, Unit> callback) { }
            @Override public void openUrl(String url, HashMap<String, String> context, Function1<? super Boolean, Unit> callback) { }
        };
    }

    /** Asks the module's provider for its items and waits for the answer on the main thread. */
    private static List<String> projectTitles(String code) throws InterruptedException {
        PlannexProvider provider = new PlannexProvider("plannexe", true, null, false);
        provider.initialize(host(code));
        List<StemexeDataProvider> providers = new ArrayList<>();
        // The list is read straight after this call, so getDataProviders must hand over its
        // providers before it returns.
        provider.getDataProviders("ActivitySource", list -> { providers.addAll(list); return Unit.INSTANCE; });
        assertEquals("PlanneXe", providers.get(0).getTitle());
        List<String> titles = new ArrayList<>();
        boolean[] answered = {false};
        // Asks with an empty string as the first argument; the callback collects each item's title
        // and flags that an answer came.
        providers.get(0).getOnGetProviderData().invoke("", (items, message) -> {
            for (StemexeProviderData item : items) titles.add(item.getTitle());
            answered[0] = true;
            return Unit.INSTANCE;
        });
        // Waits up to 200 rounds of 50 ms, about 10 seconds. Each round idles the main looper so
        // callbacks posted there can run, and the loop stops as soon as the answer arrives.
        for (int i = 0; i < 200 && !answered[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(answered[0]);
        return titles;
    }

    @Test public void signedIn_offersTheUsersProjects() throws Exception {
        // This row ties the code "c610" to user 610, the seeded user, so sign-in succeeds and both
        // projects are listed.
        server.store.add("codes", Store.obj("Code", "c610", "UserIdenedi", "610"));
        assertEquals(List.of("Harbour works", "Metro line"), projectTitles("c610"));
    }

    @Test public void aCodeTheServerRefuses_offersNothing() throws Exception {
        // No codes row holds this code, so the provider still answers, but with an empty list.
        assertEquals(List.of(), projectTitles("unknown-code"));
    }
}
