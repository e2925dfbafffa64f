package com.valrelia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonParser;
import com.valrelia.R;
import com.valrelia.apis.ESP_LIB_APIs;
import com.valrelia.common.ESP_LIB_SharedPreference;
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO;
import com.valrelia.models.form.ESP_LIB_SubmitDAO;
import com.valrelia.singlecontroller.CompRoot;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;
import utils.HttpWait;

/** The user's requests list: what the user sent is listed with its count, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RequestsListServerTest {
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        StandInServer.start();
        // the guest account; the server starts empty, so the list holds only what this test sends
        Request request = new Request.Builder().url(StandInServer.url("esp/token")).post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "+97100000000000").add("password", "GUEST_PASSWORD_PLACEHOLDER").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aSentRequestIsListedWithItsCount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ESP_LIB_SharedPreference pref = new ESP_LIB_SharedPreference(app);
        pref.saveBaseUrl(StandInServer.url("esp/"));
        pref.saveAccessToken(token);
        ESP_LIB_APIs api = new CompRoot().getService(app);
        ESP_LIB_DynamicResponseDAO form = new ESP_LIB_DynamicResponseDAO();
        form.setName("Parking permit");
        form.setDefinitionName("Permits");
        form.setApplicationNumber("REQ-77");
        ESP_LIB_SubmitDAO submit = new ESP_LIB_SubmitDAO();
        submit.setApplication(form);
        submit.setSubmit(true);
        assertTrue(api.submitApplication(submit).execute().isSuccessful());

        Intent intent = new Intent(app, ESP_LIB_SeeAllApplications.class).putExtra("listType", "mine");
        ESP_LIB_SeeAllApplications screen = Robolectric.buildActivity(ESP_LIB_SeeAllApplications.class, intent).setup().get();
        TextView count = screen.findViewById(R.id.txtrequestcount);
        RecyclerView list = screen.findViewById(R.id.rvMainList);
        // the list's callbacks reach the main looper: run it until both the count and the adapter are set
        HttpWait.until(() -> count.getText().toString().startsWith("1 ") && list.getAdapter() != null);
        assertTrue(count.getText().toString().startsWith("1 "));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
