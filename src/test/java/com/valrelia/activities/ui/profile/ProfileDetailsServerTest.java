package com.valrelia.activities.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonParser;
import com.valrelia.ESP_LIB_ESPApplication;
import com.valrelia.R;
import com.valrelia.common.ESP_LIB_SharedPreference;
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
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

/** The applicant profile: empty at first; a section saved on the edit screen then shows on the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailsServerTest {
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        // the organization's profile form: one section with a name field that the profile keeps
        StandInServer.start().store.add("esp/applicantform", JsonParser.parseString("{\"id\":1,\"sections\":[{\"id\":5,"
                + "\"defaultName\":\"Personal\",\"fields\":[{\"id\":51,\"sectionCustomFieldId\":51,\"sectionId\":5,\"type\":1,"
                + "\"label\":\"Full name\",\"aggregated\":true}]}]}").getAsJsonObject());
        Request request = new Request.Builder().url(StandInServer.url("esp/token")).post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "+97100000000000").add("password", "GUEST_PASSWORD_PLACEHOLDER").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    // the profile's answers reach their callbacks on the main looper (as on a device): it runs until they are done
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ESP_LIB_ProfileDetails open(boolean editable) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ESP_LIB_ProfileDetails.class).putExtra("isEditable", editable);
        ESP_LIB_ProfileDetails screen = Robolectric.buildActivity(ESP_LIB_ProfileDetails.class, intent).setup().get();
        RecyclerView sections = screen.findViewById(R.id.recyclerView);
        // the list's adapter is set last, once the form has come
        waitFor(() -> sections.getAdapter() != null);
        return screen;
    }

    @Test public void aSectionSavedOnTheEditScreenShowsOnTheProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ESP_LIB_SharedPreference pref = new ESP_LIB_SharedPreference(app);
        pref.saveBaseUrl(StandInServer.url("esp/"));
        pref.saveAccessToken(token);
        // the main app hands the library its Idenedi API and token before the profile opens
        ESP_LIB_ESPApplication.Companion.getInstance().initInstance(app, StandInServer.url("idenedi/api/"),
                StandInServer.url("idenedi/auth/"), token, 0, StandInServer.url("esp/"), null, done -> Unit.INSTANCE);

        ESP_LIB_ProfileDetails profile = open(false);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.txtNoRecords).getVisibility());

        ESP_LIB_ProfileDetails edit = open(true);
        waitFor(() -> edit.findViewById(R.id.submit_btn).getVisibility() == View.VISIBLE);
        ESP_LIB_DynamicFormSectionFieldDAO name = edit.getFormFields().get(0).getFieldsCardsList().get(0).getFields().get(0);
        name.setValue("Mariam Haddad");
        edit.findViewById(R.id.submit_btn).performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        ESP_LIB_ProfileDetails saved = open(false);
        assertEquals(View.GONE, saved.findViewById(R.id.txtNoRecords).getVisibility());
        assertEquals(1, ((RecyclerView) saved.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Mariam Haddad", saved.getFormFields().get(0).getFieldsCardsList().get(0).getFields().get(0).getValue());
        assertTrue(saved.findViewById(R.id.txtEdit).getVisibility() == View.VISIBLE);
    }
}
