package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.App;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import rest.ProfilesManager;
import rest.RecruitmentServer;
import standin.server.StandInServer;
import ui.Fragments.Agency.models.ProfileTypes;
import ui.Fragments.Agency.RecruitmentHomeFragment;

/** Job 46, entering the recruitment module, where its sign-in fails: an unknown token is turned away, and the profiles the user holds decide the home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HigherModuleInitailizerTest {
    private static String idenediToken;

    @BeforeClass public static void signIn() throws Exception {
        StandInServer.start();
        Request request = new Request.Builder().url(StandInServer.url("idenedi/auth/oauth/token")).post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "+97100000000000").add("password", "GUEST_PASSWORD_PLACEHOLDER").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            idenediToken = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /** What the module hands back: its home screen, or null when it could not start. */
    private static Fragment enter(String token, String idenediKey) throws Exception {
        PublicData.INSTANCE.setRecruiterId(null);
        PublicData.INSTANCE.setAgencyId(null);
        PublicData.INSTANCE.setClientId(null); // a profile an earlier test entered with, which a new process does not hold
        PublicData.INSTANCE.setJobSeekerId(null);
        App.networkComponent = null; // each test has its own Application
        App.setBaseUrl(StandInServer.url("higher/"), StandInServer.url("higher/"));
        CompletableFuture<Fragment> home = new CompletableFuture<>();
        new HigherModuleInitailizer().initHigherModule(token, "moment", StandInServer.url("idenedi/"), idenediKey, "5", "7", "3,4", "app",
                new App.onCompleteInializing() {
                    @Override public void onCompleteInit(@NonNull Fragment fragment) {
                        home.complete(fragment);
                    }

                    @Override public void onFailInit() {
                        home.complete(null);
                    }
                });
        HttpWait.until(home::isDone);
        return home.get(1, TimeUnit.SECONDS);
    }

    @Test public void anUnknownToken_withNoProfile_isTurnedAway() throws Exception {
        assertEquals(null, enter("not-a-token", "key-1"));
    }

    /** Job 54, the role-based home: when the Higher sign-in fails, the profiles the user's key holds decide. */
    @Test public void aUserTheSignInRefuses_withARecruiterProfile_entersAsRecruiter() throws Exception {
        HashMap<String, Object> recruiter = new HashMap<>();
        recruiter.put("title", "Talent Partner");
        recruiter.put("idenediKey", "key-46");
        ProfilesManager profiles = new ProfilesManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(idenediToken));
        assertEquals(200, RecruitmentServer.await(callback -> profiles.addRecruiterProfile(recruiter, callback)).code());

        assertTrue(enter("not-a-token", "key-46") instanceof RecruitmentHomeFragment);
        assertEquals(ProfileTypes.RECRUITER, PublicData.INSTANCE.getSelectedProfile());
    }
}
