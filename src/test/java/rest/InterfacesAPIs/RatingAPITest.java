/*
 * Signs in once with a password grant to get a Bearer string, then calls RatingAPI synchronously
 * with execute(), passing that string as an argument to each call. A rating is created and then
 * cleared by its id. A call with a bad token is expected to be refused with 401.
 */
package rest.InterfacesAPIs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.server.StandInServer;

/** Rating a candidate's tags through the vacancies API: signed-in calls are answered, others refused. */
@RunWith(RobolectricTestRunner.class)
public class RatingAPITest {
    /**
     * Static, but rebuilt before each test by buildApi.
     */
    private static RatingAPI api;
    /**
     * Holds the Bearer prefix already, so it is passed to the API as it stands.
     */
    private static String bearer;

    @BeforeClass public static void signIn() throws Exception {
        StandInServer.start();
        // the guest account the app signs in with when it skips registration
        Request token = new Request.Builder().url(StandInServer.url("idenedi/auth/oauth/token")).post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "+97100000000000").add("password", "GUEST_PASSWORD_PLACEHOLDER").build()).build();
        try (Response response = new OkHttpClient().newCall(token).execute()) {
            // Read inside try-with-resources, so the response is closed once the token is taken
            // out.
            bearer = "Bearer " + JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
    }

    @Before public void buildApi() {   // in the test: its callbacks' executor needs the main looper
        // The base URL ends in a slash, which Retrofit requires so that endpoint paths resolve
        // under it.
        api = new Retrofit.Builder().baseUrl(StandInServer.url("higher/")).addConverterFactory(GsonConverterFactory.create())
                .build().create(RatingAPI.class);
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void ratingATag_isAnsweredWithItsRecord() throws Exception {
        // a candidate's skill rated as the add-rating form sends it, then cleared by the rating's id
        HashMap<String, Object> rating = new HashMap<>();
        rating.put("PotentialCandidateId", 7);
        rating.put("Rate", 4);
        // The tag is sent as a nested object with a text field.
        rating.put("Tag", java.util.Map.of("text", "Triage"));
        retrofit2.Response<String> added = api.createRating(rating, bearer).execute();
        assertTrue(added.isSuccessful());
        // The body is the new rating's id as text, parsed for the clear step.
        assertFalse(added.body().isEmpty());

        HashMap<String, Integer> clear = new HashMap<>();
        clear.put("Id", Integer.parseInt(added.body()));
        assertEquals("Success", api.clearRating(clear, bearer).execute().body());
        // Clearing the same id a second time must give 404.
        assertEquals("a cleared rating is gone", 404, api.clearRating(clear, bearer).execute().code());
    }

    @Test public void ratingWithoutAValidToken_isRefused() throws Exception {
        HashMap<String, Integer> clear = new HashMap<>();
        clear.put("TagId", 7);
        // The call carries a token the server did not issue; 401 is expected.
        assertEquals(401, api.clearRating(clear, "Bearer not-a-token").execute().code());
    }
}
