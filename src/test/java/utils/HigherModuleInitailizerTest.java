package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;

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
import standin.server.StandInServer;
import ui.Fragments.Agency.RecruitmentHomeFragment;

/** Job 46, entering the recruitment module: the Idenedi token buys a Higher sign-in and the recruiter home. */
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
    private static Fragment enter(String token) throws Exception {
        App.networkComponent = null; // each test has its own Application
        App.setBaseUrl(StandInServer.url("higher/"), StandInServer.url("higher/"));
        CompletableFuture<Fragment> home = new CompletableFuture<>();
        new HigherModuleInitailizer().initHigherModule(token, "moment", StandInServer.url("idenedi/"), "key-1", "5", "7", "3,4", "app",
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

    @Test public void aSignedInIdenediUser_entersTheRecruiterHome() throws Exception {
        assertTrue(enter(idenediToken) instanceof RecruitmentHomeFragment);
        assertEquals("3", PublicData.INSTANCE.getTeamIds()[0]);
    }

    @Test public void anUnknownToken_withNoProfile_isTurnedAway() throws Exception {
        assertEquals(null, enter("not-a-token"));
    }
}
