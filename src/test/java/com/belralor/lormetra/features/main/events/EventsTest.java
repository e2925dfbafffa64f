package com.belralor.lormetra.features.main.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 12, from the start: the events under More. The organisation's shared Microsoft calendar (its connection kept on
 * the SimpleStrata server, the calendar itself on the Microsoft Graph stand-in) lists the meetings booked with the
 * user, and a meeting's details show its attendees; the calendar settings offer to connect the user's own calendar.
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

    /** A call to the app's server as the user makes it (the host's profile screen, the member's booking screen). */
    private static JsonObject send(SignedIn user, String path, JsonObject body) throws Exception {
        Request request = new Request.Builder().header("Authorization", "Bearer " + user.accessToken).url(StandInServer.url(path))
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test public void theSharedCalendarListsTheMeetingsAndAMeetingShowsItsAttendees() throws Exception {
        // the host signed up by phone and keeps no e-mail record, only a calendar record that links their Microsoft
        // calendar account; the user has booked a meeting on the calendar
        Store store = StandInServer.start().store;
        JsonObject account = store.add("graph/accounts", Store.obj("id", "sami-calendar", "displayName", "Sami", "mail", "sami@example.com"));
        String record = Store.str(store.insert("records", "InstanceId", Store.obj("UserIdenedi", host.userIdenedi, "Type", "Calendar",
                "Value", Store.str(account, "id")), false), "InstanceId");
        JsonObject meeting = new JsonObject();
        meeting.addProperty("Subject", "Budget review");
        meeting.addProperty("Agenda", "Plans for next year");
        meeting.addProperty("StartDateTime", Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString());
        meeting.addProperty("DurationMins", "45");
        meeting.addProperty("EmailAddress", "rana@example.com");
        send(me, "idenedi/api/group/" + me.groupIdenedi + "/member/" + host.userIdenedi + "/record/" + record + "/calendar/event", meeting);
        // the host is invited at their calendar's address
        assertTrue(store.first("events").get("Attendees").toString().contains("\"Email\":\"sami@example.com\""));
        // the organisation has put its town hall on the shared calendar, inviting the calendar's account
        store.insert("events", "InstanceId", Store.obj("CreatedBy", "9001", "Subject", "Town hall", "Agenda", "The year ahead",
                "StartDateTime", Instant.now().plus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS).toString(), "DurationMins", "60",
                "Attendees", Store.array(java.util.List.of(Store.obj("Name", "Lormetra calendar", "Email", "calendar@lormetra.example")))), false);

        Activity tabs = AsUser.start();
        AsUser.more(tabs, "Events");
        // the server's meeting and the town hall on the shared calendar are listed once each, on their days, with their
        // times, and the list's empty message is not shown
        View list = AsUser.shown(tabs, "rvMaterialsList");
        HttpWait.until(() -> ((RecyclerView) list).getAdapter().getItemCount() == 6 && Screens.text(list, "Town hall") != null);
        AsUser.idle(2000);
        assertEquals(6, ((RecyclerView) list).getAdapter().getItemCount());
        String shown = Screens.texts(list);
        assertEquals(shown, 2, shown.split("Budget review", -1).length);
        assertTrue(shown, shown.matches("(?s).*\\d\\d:\\d\\d [ap]m - \\d\\d:\\d\\d [ap]m\nTown hall\n.*"));
        assertTrue(Screens.text(tabs, "no events created for you") == null || !Screens.text(tabs, "no events created for you").isShown());
        assertEquals(2, store.table("events").size());

        AsUser.pressText(AsUser.shown(tabs, "rvMaterialsList"), "Budget review");
        Activity details = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(details, "Plans for next year") != null && Screens.text(details, "Sami") != null);
        assertNotNull(Screens.text(AsUser.shown(details, "rvAttendees"), "Sami"));
        assertNotNull(Screens.text(AsUser.shown(details, "rvAttendees"), "Rana"));
        AsUser.press(details, "ibToolbarBack");
        assertTrue(details.isFinishing());

        AsUser.press(tabs, "ibGroup");
        Activity settings = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(settings, "Add my calendar") != null && settings.findViewById(R.id.add_new_calendar).isShown());
        AsUser.pressText(settings, "Add my calendar");
        Activity connect = AsUser.next(settings);
        assertEquals(ConnectCalendarActivity.class, connect.getClass());
    }
}
