package com.belralor.lormetra.features.main.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandInServer;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;
import com.belralor.lormetra.features.main.products.Products;

/** Job 12: a meeting booked on the user's calendar shows in the events list and opens in the event's details. */
@RunWith(RobolectricTestRunner.class)
public class EventsListFragmentTest {
    private SignedIn host, me;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        host = SignedIn.newUser("Sami", "505500001");
        me = SignedIn.newUser("Rana", "505500002");
        // The events list also shows the group's webinars: its Technadopt token, as the app fetches it when it has none
        Products.ownerToken();
    }

    /** The user books a meeting on the host's calendar record (as the member's booking screen sends it). */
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

    @Test public void aBookedMeetingIsListedAndOpensInItsDetails() throws Exception {
        book("Budget review", Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS));
        Screens.Host screen = Screens.show(new EventsListFragment(null));
        RecyclerView list = screen.findViewById(R.id.rvMaterialsList);
        View root = screen.getWindow().getDecorView();
        AtomicBoolean tapped = new AtomicBoolean();
        // The list shows the events as they come; the Microsoft calendar step that follows clears it when no calendar is
        // connected (as here). So the user looks at the list, and taps the meeting, in the frame right after the events land.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() {
                list.post(() -> {
                    root.measure(exactly(root.getWidth()), exactly(root.getHeight()));
                    root.layout(0, 0, root.getWidth(), root.getHeight());
                    TextView title = Screens.text(list, "Budget review");
                    if (title != null && !tapped.getAndSet(true)) Screens.row(title).performClick();
                });
            }
        });
        HttpWait.until(() -> tapped.get() && list.getAdapter().getItemCount() == 0);
        assertTrue(tapped.get());
        // no calendar connected: the list ends empty and says so
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llEmptyView).getVisibility());

        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(EventsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        EventsDetailsActivity details = Robolectric.buildActivity(EventsDetailsActivity.class, opened).setup().get();
        // the screen fills in once the attendees' profiles are looked up
        HttpWait.until(() -> Screens.text(details, "Plans for next year") != null);
        assertNotNull(Screens.text(details, "Budget review"));
        assertNotNull(Screens.text(details, "Plans for next year"));
    }

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
