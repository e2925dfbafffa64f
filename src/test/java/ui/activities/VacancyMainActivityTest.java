package ui.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landalin.vacancies.R;

import app.App;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import standin.server.StandInServer;
import utils.PublicData;

/** Job 48, a vacancy's details: the module's container screen opens them from the recruitment server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class VacancyMainActivityTest {
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        StandInServer.start();
        Request request = new Request.Builder().url(StandInServer.url("idenedi/auth/oauth/token")).post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "+97100000000000").add("password", "GUEST_PASSWORD_PLACEHOLDER").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
        Request add = new Request.Builder().url(StandInServer.url("higher/api/vacancy/add")).header("Authorization", "Bearer " + token)
                .post(RequestBody.create("{\"id\":52,\"name\":\"Night Pharmacist\",\"workTime\":\"FullTime\",\"createdOn\":\"2026-12-01T08:00:00.000\"}", MediaType.get("application/json"))).build();
        new OkHttpClient().newCall(add).execute().close();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void vacancyDetails_showTheVacancyTheServerHolds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject user = new JsonObject();
        user.addProperty("access_token", token);
        app.getSharedPreferences("HigherApp", Context.MODE_PRIVATE).edit().putString("user", user.toString()).commit();
        PublicData.INSTANCE.setIdenediKey("key-1");
        PublicData.INSTANCE.setOrgId("5");
        PublicData.INSTANCE.setOrigin("app");
        App.networkComponent = null;
        App.setBaseUrl(StandInServer.url("higher/"), StandInServer.url("higher/"));

        Intent intent = new Intent(app, VacancyMainActivity.class)
                .putExtra("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.VACANCY_DETAILS.getName())
                .putExtra("vacancyId", 52);
        VacancyMainActivity activity = Robolectric.buildActivity(VacancyMainActivity.class, intent).setup().get();
        TextView name = null;
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            name = activity.findViewById(R.id.tvVacancyName);
            if (name != null && "Night Pharmacist".contentEquals(name.getText())) break;
            Thread.sleep(50);
        }
        assertEquals("Night Pharmacist", name.getText().toString());
    }
}
