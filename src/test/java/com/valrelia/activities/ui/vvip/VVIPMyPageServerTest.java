/*
 * Signs in once against StandInServer with a password grant and keeps the access token for two
 * uses: the app's saved token and the header of direct HTTP calls. Before signing in, it seeds a
 * trip widget record for definition 21. The test saves the server's address and the token in the
 * app's shared preferences and opens the VVIP page. It waits until the fragment reaches an
 * expected state, then submits a trip application straight to the server and opens a fresh page to
 * see it.
 */
package com.valrelia.activities.ui.vvip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import com.google.gson.JsonParser;
import com.valrelia.R;
import com.valrelia.common.ESP_LIB_SharedPreference;
import java.util.function.Predicate;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;

/** The VVIP page: no trip shows the placeholders; a trip request sent for the trip definition shows its details. */
@RunWith(RobolectricTestRunner.class)
public class VVIPMyPageServerTest {
    /**
     * Set once in signIn; used as the app's saved token and as the Bearer header of the direct
     * submit request.
     */
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        // the organization's trip widget reads the requests of definition 21
        StandInServer.start().store.add("esp/widgets", JsonParser.parseString("{\"widget\":\"trip\",\"definitionId\":21}").getAsJsonObject());
        // The token endpoint answers with JSON whose access_token field is read below; the body is
        // read inside try-with-resources so the response is closed afterwards.
        Request request = new Request.Builder().url(StandInServer.url("esp/token")).post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "+97100000000000").add("password", "GUEST_PASSWORD_PLACEHOLDER").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    private static ESP_LIB_VVIPMyPageFragment open(Predicate<ESP_LIB_VVIPMyPageFragment> answered) throws InterruptedException {
        // setup() drives the activity through create, start and resume, so the fragment is
        // attached by the time it is looked up in fragment_container.
        ESP_LIB_ActivityVVIPMyPage page = Robolectric.buildActivity(ESP_LIB_ActivityVVIPMyPage.class).setup().get();
        ESP_LIB_VVIPMyPageFragment myPage = (ESP_LIB_VVIPMyPageFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // the trip's answer reaches its callback on the main looper (as on a device): it runs until the page is set
        for (int i = 0; i < 600 && !answered.test(myPage); i++) {
            // Sleeping lets the answer arrive off the main thread, then idle() runs whatever it
            // queued on the main looper; at most 600 rounds of 50 ms, about 30 seconds in all.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the predicate still does not hold after the last round.
        assertTrue("the page has its answer", answered.test(myPage));
        return myPage;
    }

    @Test public void aSentTripShowsInPlaceOfThePlaceholder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ESP_LIB_SharedPreference pref = new ESP_LIB_SharedPreference(app);
        // Saved before the page is built, so its requests go to the server's esp/ path with this
        // token.
        pref.saveBaseUrl(StandInServer.url("esp/"));
        pref.saveAccessToken(token);

        // With no trip sent yet, the page's loaded state is recognised by its program activities
        // page control being hidden.
        ESP_LIB_VVIPMyPageFragment empty = open(p -> p.programActivitiesPageControl.getVisibility() == View.GONE);
        assertEquals(View.GONE, empty.tripDetailsLayout.getVisibility());
        assertEquals(View.VISIBLE, empty.tripPlaceholderLayout.getVisibility());

        // definitionId 21 matches the seeded widget, so this application is the one the trip
        // widget reads.
        String trip = "{\"isSubmit\":true,\"application\":{\"definitionId\":21,\"name\":\"State visit\",\"departLocation\":\"Manama\",\"arrivalLocation\":\"Muharraq\"}}";
        Request send = new Request.Builder().url(StandInServer.url("esp/api/applications/submit")).header("Authorization", "Bearer " + token)
                .post(RequestBody.create(trip, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(send).execute()) {
            assertEquals(200, response.code());
        }

        // A new activity, so the page loads again and sees the submitted trip.
        ESP_LIB_VVIPMyPageFragment shown = open(p -> p.tripPlaceholderLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, shown.tripDetailsLayout.getVisibility());
        // The depart location shown comes from the submitted application.
        assertEquals("Manama", shown.tripDepartLocationTextView.getText().toString());
    }
}
