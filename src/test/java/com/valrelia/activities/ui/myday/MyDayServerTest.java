/*
 * Checks the MyDay screen against a server set up once for the whole class. Its widget settings
 * tie pending approvals to definition 12 and news to definition 14, and a password grant yields a
 * token kept in a static field. The test saves the server's URL and the token in the app's
 * preferences and sends three requests through the app's own API service. It then opens MyDay and
 * pumps the main looper until answered reports every fragment done, and finally reads each
 * widget's count, list row or placeholder.
 */
package com.valrelia.activities.ui.myday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonParser;
import com.valrelia.R;
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCCounterFragment;
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCNewsUpdatesFragment;
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCSocialSentimentsFragment;
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCSpecialProjectsFragment;
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCStaffFragment;
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCTravelAssistantFragment;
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

/** The MyDay widgets: each shows the requests of its definition; a widget with none shows its placeholder. */
@RunWith(RobolectricTestRunner.class)
public class MyDayServerTest {
    /**
     * Set once in signIn and shared by the class's tests.
     */
    private static String token;

    /**
     * Runs once before any test, so the widget settings and the token exist before MyDay is
     * opened.
     */
    @BeforeClass public static void signIn() throws Exception {
        // the organization's widget settings: approvals count requests of definition 12, the news lists definition 14
        StandInServer server = StandInServer.start();
        server.store.add("esp/widgets", JsonParser.parseString("{\"widget\":\"PendingApprovals\",\"definitionId\":12}").getAsJsonObject());
        server.store.add("esp/widgets", JsonParser.parseString("{\"widget\":\"news\",\"definitionId\":14}").getAsJsonObject());
        Request request = new Request.Builder().url(StandInServer.url("esp/token")).post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "+97100000000000").add("password", "GUEST_PASSWORD_PLACEHOLDER").build()).build();
        // try-with-resources closes the response after its body is read; the token is the
        // access_token field of the JSON body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /**
     * Builds a form of the given definition and name and wraps it with the submit flag. It sends
     * the form through execute, which waits for the server's answer before the method returns.
     */
    private static void send(ESP_LIB_APIs api, int definitionId, String name, boolean submit) throws Exception {
        ESP_LIB_DynamicResponseDAO form = new ESP_LIB_DynamicResponseDAO();
        form.setDefinitionId(definitionId);
        form.setName(name);
        ESP_LIB_SubmitDAO sent = new ESP_LIB_SubmitDAO();
        sent.setApplication(form);
        sent.setSubmit(submit);
        api.submitApplication(sent).execute();
    }

    /** Whether a widget's answer has come: the counters' number, the lists' adapter (set last in each callback). */
    private static boolean answered(Fragment widget) {
        if (widget instanceof ESP_LIB_PWCCounterFragment) return ((ESP_LIB_PWCCounterFragment) widget).tvCount.length() > 0;
        RecyclerView list = widget instanceof ESP_LIB_PWCNewsUpdatesFragment ? ((ESP_LIB_PWCNewsUpdatesFragment) widget).recyclerView
                : widget instanceof ESP_LIB_PWCSocialSentimentsFragment ? ((ESP_LIB_PWCSocialSentimentsFragment) widget).recyclerView
                : widget instanceof ESP_LIB_PWCSpecialProjectsFragment ? ((ESP_LIB_PWCSpecialProjectsFragment) widget).recyclerView
                : widget instanceof ESP_LIB_PWCStaffFragment ? ((ESP_LIB_PWCStaffFragment) widget).recyclerView
                : widget instanceof ESP_LIB_PWCTravelAssistantFragment ? ((ESP_LIB_PWCTravelAssistantFragment) widget).recyclerView : null;
        return list == null || list.getAdapter() != null;
    }

    @Test public void eachWidgetShowsTheRequestsOfItsDefinition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ESP_LIB_SharedPreference pref = new ESP_LIB_SharedPreference(app);
        // The base URL and token are saved before the API service and the activity are created.
        pref.saveBaseUrl(StandInServer.url("esp/"));
        pref.saveAccessToken(token);
        ESP_LIB_APIs api = new CompRoot().getService(app);
        // Definition 12 gets one submitted and one unsubmitted request, and definition 14 one
        // submitted. The approvals count below expects 1, so only the submitted request of
        // definition 12 is counted.
        send(api, 12, "Budget transfer", true);
        send(api, 12, "Office move", false);
        send(api, 14, "New branch opens", true);

        ESP_LIB_MyDayActivity myDay = Robolectric.buildActivity(ESP_LIB_MyDayActivity.class).setup().get();
        // the widgets' answers reach their callbacks on the main looper (as on a device): it runs until every widget has its answer
        for (int i = 0; i < 600 && !myDay.getSupportFragmentManager().getFragments().stream().allMatch(MyDayServerTest::answered); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserted again because the loop also stops when it reaches its limit.
        assertTrue("every widget has its answer", myDay.getSupportFragmentManager().getFragments().stream().allMatch(MyDayServerTest::answered));

        ESP_LIB_PWCCounterFragment approvals = (ESP_LIB_PWCCounterFragment) myDay.getSupportFragmentManager().findFragmentById(R.id.fragmentPendingApprovalsContainer);
        assertEquals("1", approvals.tvCount.getText().toString());
        ESP_LIB_PWCCounterFragment reviews = (ESP_LIB_PWCCounterFragment) myDay.getSupportFragmentManager().findFragmentById(R.id.fragmentDocumentReviewContainer);
        // The document review widget has no definition among the two widget settings, so its count
        // is 0.
        assertEquals("0", reviews.tvCount.getText().toString());

        ESP_LIB_PWCNewsUpdatesFragment news = (ESP_LIB_PWCNewsUpdatesFragment) myDay.getSupportFragmentManager().findFragmentById(R.id.fragmentNewsUpdatesContainer);
        assertEquals(View.GONE, news.placeholderLayout.getVisibility());
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt(0)
        // needs these two calls first.
        news.recyclerView.measure(0, 0);
        news.recyclerView.layout(0, 0, 1000, 1000);
        // The first row's title is the name of the submitted definition 14 request.
        assertEquals("New branch opens", ((TextView) news.recyclerView.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        ESP_LIB_PWCTravelAssistantFragment travel = (ESP_LIB_PWCTravelAssistantFragment) myDay.getSupportFragmentManager().findFragmentById(R.id.fragmentTravelAssistantContainer);
        // The travel widget has no requests, so its placeholder shows.
        assertEquals(View.VISIBLE, travel.placeholderLayout.getVisibility());
    }
}
