/*
 * Checks VacanciesManager against the server: two tests send a token the server never issued and
 * expect 401, three add an agency, a vacancy tag or a client profile and read each back, and one
 * round-trips a vacancy's language through a Parcel with no network at all. The token comes from
 * one password-grant sign-in before the tests, and the server stops after them. Each test builds
 * its manager through manager, which writes the chosen token into a preferences file, and blocks
 * on the reply through await or search.
 */
package rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import managers.SharedPreferanceManager;
import models.VacanciesModels.SearchedVacancy;
import models.VacanciesModels.VacancyDetails;
import models.VacanciesModels.VacancyLookups;
import models.Tag;
import models.agency.Agency;
import models.client.ClientDetailResponse;
import okhttp3.ResponseBody;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.server.StandInServer;
import ui.Fragments.Agency.models.CheckAgency;
import utils.HttpWait;

/** Jobs 47, 49, 52 and 55, the rules their calls rest on: VacanciesManager asks the vacancies API with the signed-in user's token, and is refused without one. */
@RunWith(RobolectricTestRunner.class)
public class VacanciesManagerTest {
    /**
     * Filled by signIn before any test; the refusal tests ignore it and pass their own token
     * instead.
     */
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        // Started first so the token request right after has a server to answer it.
        StandInServer.start();
        Request request = new Request.Builder().url(StandInServer.url("idenedi/auth/oauth/token")).post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "+97100000000000").add("password", "GUEST_PASSWORD_PLACEHOLDER").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The reply's access_token field becomes the token every signed-in test uses.
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    private static VacanciesManager manager(String accessToken) {
        Context context = RuntimeEnvironment.getApplication();
        // Every manager here shares one preferences file named for this class, and each call
        // overwrites its "user" entry with the given token.
        SharedPreferanceManager preferences = new SharedPreferanceManager(context.getSharedPreferences("vacancies-test", Context.MODE_PRIVATE));
        JsonObject user = new JsonObject();
        user.addProperty("access_token", accessToken);
        preferences.putString("user", user.toString());
        Retrofit retrofit = new Retrofit.Builder().baseUrl(StandInServer.url("higher/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        // Each call builds a fresh Retrofit on the "higher/" path, so managers share no client
        // state beyond that file.
        return new VacanciesManager(retrofit, preferences);
    }

    /** Waits for the manager's answer, which its callback gets on OkHttp's thread. */
    private static <T> retrofit2.Response<T> await(java.util.function.Consumer<Callback<T>> request) throws Exception {
        CompletableFuture<retrofit2.Response<T>> answer = new CompletableFuture<>();
        request.accept(new Callback<T>() {
            @Override public void onResponse(Call<T> call, retrofit2.Response<T> response) {
                answer.complete(response);
            }

            @Override public void onFailure(Call<T> call, Throwable t) {
                answer.completeExceptionally(t);
            }
        });
        // Polls until a callback has completed the future; a 401 reply still arrives through
        // onResponse, so code() can be read from the result.
        HttpWait.until(answer::isDone);
        return answer.get(1, TimeUnit.SECONDS);
    }

    /**
     * The same wait as await, fixed to searchVacancies with one search key.
     */
    private static retrofit2.Response<ArrayList<SearchedVacancy>> search(VacanciesManager manager, String key) throws Exception {
        CompletableFuture<retrofit2.Response<ArrayList<SearchedVacancy>>> answer = new CompletableFuture<>();
        manager.searchVacancies(key, new Callback<ArrayList<SearchedVacancy>>() {
            @Override public void onResponse(Call<ArrayList<SearchedVacancy>> call, retrofit2.Response<ArrayList<SearchedVacancy>> response) {
                answer.complete(response);
            }

            @Override public void onFailure(Call<ArrayList<SearchedVacancy>> call, Throwable t) {
                answer.completeExceptionally(t);
            }
        });
        HttpWait.until(answer::isDone);
        return answer.get(1, TimeUnit.SECONDS);
    }

    @Test public void searchingSignedOut_isRefused() throws Exception {
        // With a token the server never issued, the search is answered 401 rather than failing in
        // transport.
        assertEquals(401, search(manager("not-a-token"), "Nurse").code());
    }

    @Test public void editingSignedOut_isRefused() throws Exception {
        VacancyDetails edited = new VacancyDetails();
        // Vacancy 61 is also the vacancy the tag test works on.
        edited.setVacancyId(61);
        edited.setName("Porter");
        // The type witness fixes T to String; left to inference, T would become Object and the
        // callback would not fit updateVacancyDetails.
        assertEquals(401, VacanciesManagerTest.<String>await(callback -> manager("not-a-token").updateVacancyDetails(edited, callback)).code());
    }

    @Test public void anAddedAgency_isWhatItsDetailsShow_andTheUsersAgency() throws Exception {
        VacanciesManager manager = manager(token);
        // what the add agency form sends
        HashMap<String, Object> agency = new HashMap<>();
        // Keys go out exactly as written, so their spelling and case are what the server reads.
        agency.put("Title", "Gulf Care Staffing");
        agency.put("URL", "https://gulfcare.example");
        // These two location ids are why the details must list exactly two locations.
        agency.put("LocationIds", List.of(3, 8));
        agency.put("Email", "jobs@gulfcare.example");
        agency.put("contactNumber", "+97140000000");
        agency.put("AreasOfSpecialtyIds", List.of(4));
        // This key is how checkUserAgency later finds the user's agency.
        agency.put("IdenediKey", "key-55");
        agency.put("OrganizationId", "5");
        Agency added = VacanciesManagerTest.<Agency>await(callback -> manager.addAgency(agency, callback)).body();

        // Details are fetched by the id the add returned, not by any value the test chose.
        Agency shown = VacanciesManagerTest.<Agency>await(callback -> manager.getAgencyDetails(added.getId(), callback)).body();
        assertEquals("Gulf Care Staffing", shown.getTitle());
        assertEquals(2, shown.getLocations().size());
        // Looking up by the key returns a result whose agency id must equal the added agency's id.
        assertEquals(added.getId(), VacanciesManagerTest.<CheckAgency>await(callback -> manager.checkUserAgency("key-55", callback)).body().getAgency().getAgencyId());
    }

    /** Job 52, tags on candidates: a vacancy's tag given to a candidate is enabled on that candidate only. */
    @Test public void aTagGivenToACandidate_isEnabledOnThatCandidate() throws Exception {
        VacanciesManager manager = manager(token);
        HashMap<String, Object> tag = new HashMap<>();
        tag.put("vacancyId", 61);
        tag.put("vacancyTagText", "Night shifts");
        tag.put("colorCode", "#FF8800");
        // Only the tag list is checked afterwards, so the add's reply is closed unread.
        VacanciesManagerTest.<ResponseBody>await(callback -> manager.addVacancyTag(tag, callback)).body().close();
        // get(0) is the tag just added: no other test in this class adds tags to vacancy 61.
        Tag added = VacanciesManagerTest.<ArrayList<Tag>>await(callback -> manager.getVacancyTags(61, callback)).body().get(0);
        assertEquals("Night shifts", added.getTagName());

        HashMap<String, Object> give = new HashMap<>();
        // The tag is given by the id the listing reported, to candidate 31 alone.
        give.put("vacancyTagId", added.getMyTagId());
        give.put("potentialCandidateID", 31);
        VacanciesManagerTest.<ResponseBody>await(callback -> manager.assignTagToCandidate(give, callback)).body().close();
        // candidate, then vacancy, as the manager takes them
        assertTrue(VacanciesManagerTest.<ArrayList<Tag>>await(callback -> manager.getVacancyTagsByCandidate(31, 61, callback)).body().get(0).isChecked());
        // Candidate 32 was never given the tag, so the same tag comes back unchecked for them.
        assertFalse(VacanciesManagerTest.<ArrayList<Tag>>await(callback -> manager.getVacancyTagsByCandidate(32, 61, callback)).body().get(0).isChecked());
    }

    /** A client profile the form adds is what the client's details show, and the user's profiles name the client. */
    @Test public void anAddedClientProfile_isWhatItsDetailsShow_andTheUsersClient() throws Exception {
        VacanciesManager manager = manager(token);
        HashMap<String, Object> client = new HashMap<>();
        client.put("Name", "Harbour Hospital");
        client.put("Email", "hr@harbour.example");
        client.put("URL", "https://harbour.example");
        client.put("ContactNumber", "+97160000000");
        client.put("LocationIds", List.of(3));
        client.put("AreasOfSpecialtyIds", List.of(4));
        client.put("idenediKey", "key-client");
        // Typed as Object, Gson decodes the JSON object into a Map and its numbers as Double,
        // hence the cast to Number and intValue.
        Object added = VacanciesManagerTest.<Object>await(callback -> manager.addClientProfile(client, callback)).body();
        int id = ((Number) ((java.util.Map<?, ?>) added).get("id")).intValue();

        assertEquals("Harbour Hospital", VacanciesManagerTest.<ClientDetailResponse>await(callback -> manager.getClientDetails(id, callback)).body().getName());
        // The client found by the user's key must carry, as its team id, the id the add returned.
        assertEquals(id, VacanciesManagerTest.<CheckAgency>await(callback -> manager.checkUserAgency("key-client", callback)).body().getClient().getTeamId());
    }

    /** Job 49: a vacancy's language, passed on in its arguments, keeps the level and the tick the languages step gave it. */
    @Test public void aVacancysLanguage_keepsItsLevel_throughAParcel() {
        // Runs without the server: only the Parcel round trip is checked.
        VacancyLookups.VacancyLanguage arabic = new VacancyLookups.VacancyLanguage();
        arabic.setLanguageId(2);
        arabic.setLanguageName("Arabic");
        arabic.setLevelId(3);
        arabic.setLanguageLevel("Fluent");
        arabic.setChecked(true);
        VacancyDetails vacancy = new VacancyDetails();
        vacancy.setLanguages(new ArrayList<>(List.of(arabic)));
        Parcel parcel = Parcel.obtain();
        // The vacancy is written whole, so the language travels inside it as a nested item.
        vacancy.writeToParcel(parcel, 0);
        // Rewinds the parcel; reading from the write position would find no data.
        parcel.setDataPosition(0);
        VacancyLookups.VacancyLanguage copy = VacancyDetails.CREATOR.createFromParcel(parcel).getLanguages().get(0);
        // Returned to Android's pool only after the copy has been read.
        parcel.recycle();
        // One joined string shows all four fields at once whenever any of them differs.
        assertEquals("Arabic Fluent 3 true", copy.getLanguageName() + " " + copy.getLanguageLevel() + " " + copy.getLevelId() + " " + copy.isChecked());
    }
}
