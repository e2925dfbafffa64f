package com.valrelia.activities.ui.mainscreenlisting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonParser;
import com.valrelia.R;
import com.valrelia.apis.ESP_LIB_APIs;
import com.valrelia.common.ESP_LIB_SharedPreference;
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO;
import com.valrelia.models.form.ESP_LIB_CurrencyDAO;
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO;
import com.valrelia.models.form.ESP_LIB_SubmitDAO;
import com.valrelia.singlecontroller.CompRoot;
import java.util.Collections;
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

/** A request sent from its form is then opened and tracked on the detail screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainDetailServerTest {
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        StandInServer.start();
        // the guest account the app signs in with when it skips registration
        Request request = new Request.Builder().url(StandInServer.url("esp/token")).post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "+97100000000000").add("password", "GUEST_PASSWORD_PLACEHOLDER").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aSubmittedRequestOpensWithItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ESP_LIB_SharedPreference pref = new ESP_LIB_SharedPreference(app);
        pref.saveBaseUrl(StandInServer.url("esp/"));
        pref.saveAccessToken(token);
        pref.saveCurrencies(Collections.singletonList(new ESP_LIB_CurrencyDAO()));

        ESP_LIB_APIs api = new CompRoot().getService(app);
        ESP_LIB_DynamicResponseDAO form = new ESP_LIB_DynamicResponseDAO();
        form.setName("Annual leave");
        form.setDefinitionName("Leave");
        form.setApplicationNumber("REQ-42");
        ESP_LIB_SubmitDAO submit = new ESP_LIB_SubmitDAO();
        submit.setApplication(form);
        submit.setSubmit(true);
        retrofit2.Response<Integer> sent = api.submitApplication(submit).execute();
        assertTrue(sent.isSuccessful());

        ESP_LIB_ApplicationsDAO opened = new ESP_LIB_ApplicationsDAO();
        opened.setId(sent.body());
        Intent intent = new Intent(app, ESP_LIB_Main_Detail.class).putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, opened);
        ESP_LIB_Main_Detail detail = Robolectric.buildActivity(ESP_LIB_Main_Detail.class, intent).setup().get();
        TextView heading = detail.findViewById(R.id.toolbarheading);
        TextView history = detail.findViewById(R.id.txtHistory);
        // the answers reach their callbacks on the main looper (as on a device): it runs until the detail
        // answer has shown its row (after the form's adapter) and the history answer its count
        for (int i = 0; i < 600 && (detail.findViewById(R.id.rldetailrow).getVisibility() != View.VISIBLE
                || !history.getText().toString().endsWith(")")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Leave", heading.getText().toString());
        assertEquals("REQ-42", ((TextView) detail.findViewById(R.id.toolbarsubheading)).getText().toString());
    }

    @Test public void sendingWithoutSigningInIsRefused() throws Exception {
        ESP_LIB_APIs api = new CompRoot().getService(RuntimeEnvironment.getApplication(), StandInServer.url("esp/"), null);
        ESP_LIB_SubmitDAO submit = new ESP_LIB_SubmitDAO();
        submit.setApplication(new ESP_LIB_DynamicResponseDAO());
        assertEquals(401, api.submitApplication(submit).execute().code());
    }
}
