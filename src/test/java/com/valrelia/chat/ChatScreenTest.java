package com.valrelia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonParser;
import com.valrelia.R;
import com.valrelia.common.ESP_LIB_SharedPreference;
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO;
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

/** A request's chat: a message sent from the screen is kept by the server and shown when the chat opens again. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        StandInServer.start();
        Request request = new Request.Builder().url(StandInServer.url("esp/token")).post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "+97100000000000").add("password", "GUEST_PASSWORD_PLACEHOLDER").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    // the chat's answers reach their callbacks on the main looper (as on a device): it runs until they are done
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test public void aSentMessageIsShownWhenTheChatOpensAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ESP_LIB_SharedPreference pref = new ESP_LIB_SharedPreference(app);
        pref.saveBaseUrl(StandInServer.url("esp/"));
        pref.saveAccessToken(token);
        ESP_LIB_ApplicationsDAO application = new ESP_LIB_ApplicationsDAO();
        application.setId(4711);
        Intent intent = new Intent(app, ESP_LIB_Chat_Screen.class).putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, application);

        ESP_LIB_Chat_Screen chat = Robolectric.buildActivity(ESP_LIB_Chat_Screen.class, intent).setup().get();
        waitFor(() -> chat.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.llemptyscreen).getVisibility());
        ((EditText) chat.findViewById(R.id.etTypeMessage)).setText("When is my permit ready?");
        chat.findViewById(R.id.ibSendMessage).performClick();
        // the answer hides the loader, then sets the message's new id
        waitFor(() -> !chat.getChatList().isEmpty() && chat.getChatList().get(0).getId() != 0);
        assertNotEquals(0, chat.getChatList().get(0).getId());

        ESP_LIB_Chat_Screen reopened = Robolectric.buildActivity(ESP_LIB_Chat_Screen.class, intent).setup().get();
        waitFor(() -> reopened.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        RecyclerView list = reopened.findViewById(R.id.rvChat);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView message = list.getChildAt(0).findViewById(R.id.txtmessage);
        assertEquals("When is my permit ready?", message.getText().toString());
        assertTrue(reopened.getChatList().get(0).isMine());
    }
}
