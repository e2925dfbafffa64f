package com.belralor.lormetra.features.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.features.chat.chatroom.ChatRoomActivity;
import com.belralor.lormetra.features.chat.conversation.ChatConversationListFragment;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 11: a group conversation shows in the chat list, opens in the chat room, and a message typed there is sent and shown. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private SignedIn colleague, me;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        colleague = SignedIn.newUser("Omar", "504400001");
        me = SignedIn.newUser("Lina", "504400002");
        me.currentGroup();
    }

    @Test public void aMessageSentInAConversationFromTheChatListReachesIt() throws Exception {
        ArrayList<String> people = new ArrayList<>(List.of(colleague.userIdenedi));
        AtomicReference<Object> created = new AtomicReference<>();
        ChatManager.getInstance().createGroupConversation(me.groupIdenedi, "", null, "Planning team", people,
                (id, error, response) -> created.set(error == null ? "" : error));
        HttpWait.until(() -> created.get() != null);
        assertEquals("", created.get());

        Screens.Host list = Screens.show(new ChatConversationListFragment(null));
        HttpWait.until(() -> Screens.text(list, "Planning team") != null);
        Screens.row(Screens.text(list, "Planning team")).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), opened.getComponent().getClassName());

        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, opened).setup().get();
        EditText message = room.findViewById(R.id.etTypeMessage);
        message.setText("Agenda is in the drive");
        Screens.touchUp(room.findViewById(R.id.ibSendMessage));
        List<JsonObject> sent = StandInServer.start().store.table("messages");
        HttpWait.until(() -> sent.size() == 1 && Screens.text(room.findViewById(R.id.rvChat), "Agenda is in the drive") != null);
        assertEquals("Agenda is in the drive", Store.str(sent.get(0), "Content"));
        assertEquals(me.userIdenedi, Store.str(sent.get(0), "PostedBy"));
        assertNotNull(Screens.text(room.findViewById(R.id.rvChat), "Agenda is in the drive"));
    }
}
