package com.belralor.lormetra.features.main.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ConnectCalendarActivity;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandInServer;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 12, from the start: the events under More. The server's meetings arrive, and then, as no Microsoft calendar is
 * connected (its sign-in answers signed out here), the app's own rule clears the list and says so; the calendar
 * settings offer to connect one.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private SignedIn host, me;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        host = SignedIn.newUser("Sami", "505500001");
        me = SignedIn.newUser("Rana", "505500002");
    }

    /** The user has booked a meeting on the host's calendar record (as the member's booking screen sends it). */
    private JsonObject book(String subject, Instant start) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("Subject", subject);
        body.addProperty("Agenda", "Plans for next year");
        body.addProperty("StartDateTime", start.toString());
        body.addProperty("DurationMins", "45");
        body.addProperty("EmailAddress", "rana@example.com");
        Request request = new Request.Builder().header("Authorization", "Bearer " + me.accessToken)
                .url(StandInServer.url("idenedi/api/group/" + me.groupIdenedi + "/member/" + host.userIdenedi + "/record/1/calendar/event"))
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test public void withNoCalendarConnectedTheListEndsEmptyAndTheSettingsOfferOne() throws Exception {
        book("Budget review", Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS));
        Activity tabs = AsUser.start();
        AsUser.more(tabs, "Events");
        // the events arrive, then the calendar step ends the list empty, and the list says so
        HttpWait.until(() -> Screens.text(tabs, "no events created for you") != null && Screens.text(tabs, "no events created for you").isShown()
                && ((RecyclerView) tabs.findViewById(R.id.rvMaterialsList)).getAdapter().getItemCount() == 0);
        AsUser.idle(2000);
        assertTrue(Screens.text(tabs, "no events created for you").isShown());
        assertNull(Screens.text(tabs.findViewById(R.id.rvMaterialsList), "Budget review"));
        assertEquals(1, StandInServer.start().store.table("events").size());

        AsUser.press(tabs, "ibGroup");
        Activity settings = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(settings, "Add my calendar") != null && settings.findViewById(R.id.add_new_calendar).isShown());
        AsUser.pressText(settings, "Add my calendar");
        Activity connect = AsUser.next(settings);
        assertEquals(ConnectCalendarActivity.class, connect.getClass());
    }
}
