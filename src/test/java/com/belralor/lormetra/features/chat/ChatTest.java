package com.belralor.lormetra.features.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.managers.ChatManager;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 11, from the start: the news page's chat button opens the conversations, one opens, and a message typed there is sent and shown. */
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
        colleague = SignedIn.newUser("Omar", "504400001");
        me = SignedIn.newUser("Lina", "504400002");
    }

    @Test public void aMessageSentInAConversationReachesIt() throws Exception {
        AtomicReference<Object> created = new AtomicReference<>();
        ChatManager.getInstance().createGroupConversation(me.groupIdenedi, "", null, "Planning team", new ArrayList<>(List.of(colleague.userIdenedi)),
                (id, error, response) -> created.set(error == null ? "" : error));
        HttpWait.until(() -> created.get() != null);
        assertEquals("", created.get());

        Activity tabs = AsUser.start();
        AsUser.press(tabs, "ibToolbarRight");
        Activity conversations = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(conversations, "Planning team") != null);
        AsUser.pressText(conversations, "Planning team");
        Activity room = AsUser.next(conversations);
        AsUser.type(room, "etTypeMessage", "Agenda is in the drive");
        Screens.touchUp(AsUser.shown(room, "ibSendMessage"));
        List<JsonObject> sent = StandInServer.start().store.table("messages");
        HttpWait.until(() -> sent.size() == 1 && Screens.text(room.findViewById(R.id.rvChat), "Agenda is in the drive") != null);
        assertEquals("Agenda is in the drive", Store.str(sent.get(0), "Content"));
        assertEquals(me.userIdenedi, Store.str(sent.get(0), "PostedBy"));
        assertNotNull(Screens.text(AsUser.shown(room, "rvChat"), "Agenda is in the drive"));
    }
}
