package com.valrelia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrelia.R;
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail;
import com.valrelia.common.ESP_LIB_SharedPreference;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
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

/** A new request: its definition picked from the list, its form filled in and sent, and kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class NewRequestServerTest {
    private static String token;
    private static StandInServer server;

    @BeforeClass public static void signIn() throws Exception {
        // the organization's definitions: a leave request whose form asks for a reason
        server = StandInServer.start();
        server.store.add("definitions/categories", JsonParser.parseString(
                "{\"id\":1,\"name\":\"HR\",\"definitions\":[{\"id\":12,\"name\":\"Leave\"}]}").getAsJsonObject());
        server.store.add("definitions", JsonParser.parseString("{\"id\":12,\"form\":{\"definitionId\":12,\"name\":\"Leave\","
                + "\"definitionName\":\"Leave\",\"form\":{\"id\":12,\"sections\":[{\"id\":5,\"defaultName\":\"Request\",\"fields\":"
                + "[{\"id\":51,\"sectionCustomFieldId\":51,\"sectionId\":5,\"type\":1,\"label\":\"Reason\",\"required\":true}]}]}}}").getAsJsonObject());
        Request request = new Request.Builder().url(StandInServer.url("esp/token")).post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "+97100000000000").add("password", "GUEST_PASSWORD_PLACEHOLDER").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    // the answers reach their callbacks on the main looper (as on a device): it runs until they are done
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test public void aPickedDefinitionsFormIsSentOnceItsRequiredFieldIsFilled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ESP_LIB_SharedPreference pref = new ESP_LIB_SharedPreference(app);
        pref.saveBaseUrl(StandInServer.url("esp/"));
        pref.saveAccessToken(token);

        ESP_LIB_AddApplicationListing listing = Robolectric.buildActivity(ESP_LIB_AddApplicationListing.class).setup().get();
        RecyclerView definitions = listing.findViewById(R.id.recyclerView);
        waitFor(() -> definitions.getAdapter() != null);
        definitions.measure(0, 0);
        definitions.layout(0, 0, 1000, 2000);
        definitions.getChildAt(0).performClick();
        Intent opened = shadowOf(listing).getNextStartedActivity();
        assertEquals(ESP_LIB_Main_Detail.class.getName(), opened.getComponent().getClassName());

        ESP_LIB_Main_Detail form = Robolectric.buildActivity(ESP_LIB_Main_Detail.class, opened).setup().get();
        View submit = form.findViewById(R.id.submit_btn);
        waitFor(() -> submit.getVisibility() == View.VISIBLE);
        // the form's rules and fields are set up just after the answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(submit.isEnabled());
        form.getFormFields().get(0).getFieldsCardsList().get(0).getFields().get(0).setValue("Family visit");
        form.validateFields();
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitFor(form::isFinishing);

        List<JsonObject> sent = server.store.table("esp/applications");
        assertEquals(1, sent.size());
        assertEquals("Leave", sent.get(0).get("definitionName").getAsString());
        assertTrue(sent.get(0).toString().contains("Family visit"));
    }
}
