package com.belralor.lormetra.features.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.ChatManager;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 11, from the start: the news page's chat button opens the conversations, one opens, and a message typed there is
 * sent and shown, and so are a reply to it and a document attached there; the group's chat bot heads the conversations and answers what
 * is typed to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private SignedIn colleague, me;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    /** Each test's group starts afresh: its first member administers it. */
    @After public void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        colleague = SignedIn.newUser("Omar", "504400001");
        // the group's first member, its admin, has connected a chat bot, as the add-on screen saves it
        AddonModel bot = new AddonModel();
        bot.setType(IdenediEnums.ADD_ON_TYPE_CHAT_BOT);
        PostAddOnData data = new PostAddOnData("", "", "bot-secret-7", "Helpdesk", "", "");
        data.setTitle("Bot");
        AtomicReference<Object> saved = new AtomicReference<>();
        AddonsManager.getInstance().postPutAddOns(colleague.groupIdenedi, bot, data, (id, error, response) -> saved.set(error == null ? "" : error));
        HttpWait.until(() -> saved.get() != null);
        assertEquals("", saved.get());
        me = SignedIn.newUser("Lina", "504400002");
    }

    private static List<JsonObject> messages(String conversation) {
        return StandInServer.start().store.where("messages", "ConversationId", conversation);
    }

    @Test public void aMessageReachesAConversationAndTheGroupsBotAnswersItsOwn() throws Exception {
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
        String planning = Store.str(StandInServer.start().store.find("conversations", "Title", "Planning team"), "ConversationId");
        HttpWait.until(() -> messages(planning).size() == 1 && Screens.text(room.findViewById(R.id.rvChat), "Agenda is in the drive") != null);
        List<JsonObject> sent = messages(planning);
        assertEquals("Agenda is in the drive", Store.str(sent.get(0), "Content"));
        assertEquals(me.userIdenedi, Store.str(sent.get(0), "PostedBy"));
        assertNotNull(Screens.text(AsUser.shown(room, "rvChat"), "Agenda is in the drive"));

        // a long press on the message opens its menu: Reply sends the next message quoting it
        Screens.text(room.findViewById(R.id.rvChat), "Agenda is in the drive").performLongClick();
        AsUser.idle(300);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing());
        AsUser.pressText(menu.getContentView(), "Reply");
        AsUser.type(room, "etTypeMessage", "Thanks, found it");
        Screens.touchUp(AsUser.shown(room, "ibSendMessage"));
        HttpWait.until(() -> messages(planning).size() == 2 && Screens.text(room.findViewById(R.id.rvChat), "Thanks, found it") != null);
        assertEquals(Store.str(sent.get(0), "MessageId"), Store.str(messages(planning).get(1).getAsJsonObject("QoutedMessage"), "MessageId"));

        // a document is picked, confirmed and sent as a file message, which the room shows by its name and size
        shadowOf(room.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AsUser.press(room, "ibAttachment");
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Document");
        Intent pick = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File agenda = new File(room.getCacheDir(), "agenda.pdf");
        Files.write(agenda.toPath(), "%PDF-1.4 agenda".getBytes());
        shadowOf(room).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(agenda)));
        HttpWait.until(() -> Screens.dialogSays("agenda.pdf"));
        AsUser.pressText(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE), "Send");
        HttpWait.until(() -> messages(planning).size() == 3 && Screens.text(room.findViewById(R.id.rvChat), "15 B") != null);
        sent = messages(planning);
        assertEquals("application/x.conv.file+json", Store.str(sent.get(2), "ContentType"));
        assertEquals("agenda.pdf", Store.str(JsonParser.parseString(Store.str(sent.get(2), "Content")).getAsJsonObject(), "FileName"));
        assertNotNull(Screens.text(room.findViewById(R.id.rvChat), "agenda"));

        // back in the list, the group's chat bot heads it: it answers what is typed to it
        AsUser.press(room, "ibToolbarBack");
        assertTrue(room.isFinishing());
        AsUser.pressText(conversations, "Helpdesk");
        Activity bot = AsUser.next(conversations);
        AsUser.type(bot, "etTypeMessage", "Opening hours");
        Screens.touchUp(AsUser.shown(bot, "ibSendMessage"));
        HttpWait.until(() -> Screens.text(bot.findViewById(R.id.rvChat), "You said: Opening hours") != null);
        // the bot's conversation was opened with the token the add-on carries, and the words reached it
        JsonObject conversation = StandInServer.start().store.first("directline");
        assertEquals("bot-secret-7", Store.str(conversation, "token"));
        assertEquals("Opening hours", Store.str(StandInServer.start().store.first("directline/" + Store.str(conversation, "conversationId")), "text"));
        assertNotNull(Screens.text(AsUser.shown(bot, "rvChat"), "You said: Opening hours"));
    }

    /** A conversation may hold an entry that is not a message, such as an announcement: the room still opens and shows its messages. */
    @Test public void aRoomHoldingAnAnnouncementShowsItsMessages() throws Exception {
        AtomicReference<Object> created = new AtomicReference<>();
        ChatManager.getInstance().createGroupConversation(me.groupIdenedi, "", null, "Planning team", new ArrayList<>(List.of(colleague.userIdenedi)),
                (id, error, response) -> created.set(error == null ? "" : error));
        HttpWait.until(() -> created.get() != null);
        assertEquals("", created.get());
        Store store = StandInServer.start().store;
        String planning = Store.str(store.find("conversations", "Title", "Planning team"), "ConversationId");
        store.insert("messages", "MessageId", Store.obj("ConversationId", planning, "PostedOn", Instant.now().toString(), "PostedBy", colleague.userIdenedi,
                "ContentType", "text/plain", "Content", "Room 4 is booked for Monday", "IsDeleted", false, "UserIdenedi", me.groupIdenedi, "EntityType", "Announcement"), false);
        store.insert("messages", "MessageId", Store.obj("ConversationId", planning, "PostedOn", Instant.now().toString(), "PostedBy", colleague.userIdenedi,
                "ContentType", "text/plain", "Content", "See you all there", "IsDeleted", false, "UserIdenedi", me.groupIdenedi, "EntityType", "Message>ChatMessage"), false);

        Activity tabs = AsUser.start();
        AsUser.press(tabs, "ibToolbarRight");
        Activity conversations = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(conversations, "Planning team") != null);
        AsUser.pressText(conversations, "Planning team");
        Activity room = AsUser.next(conversations);
        HttpWait.until(() -> Screens.text(room.findViewById(R.id.rvChat), "See you all there") != null);
        assertNotNull(Screens.text(AsUser.shown(room, "rvChat"), "See you all there"));
    }

    /**
     * A member with no conversations lands in the support room: the server has no conversation for it yet, so the first
     * message makes one and is sent there; it and the next are shown, and the field is cleared for each.
     */
    @Test public void aMemberWithNoConversationsWritesToSupport() throws Exception {
        Activity tabs = AsUser.start();
        AsUser.press(tabs, "ibToolbarRight");
        Activity room = AsUser.next(tabs);
        assertNotNull(Screens.text(room, "IT Help"));
        AsUser.type(room, "etTypeMessage", "My badge does not open the door");
        Screens.touchUp(AsUser.shown(room, "ibSendMessage"));
        HttpWait.until(() -> Screens.text(room.findViewById(R.id.rvChat), "My badge") != null);
        assertEquals("", ((TextView) AsUser.shown(room, "etTypeMessage")).getText().toString());
        // the clock runs on as the member reads (the room refocuses its field); the next message goes to the same conversation
        AsUser.idle(1000);
        AsUser.type(room, "etTypeMessage", "It is badge 4411");
        Screens.touchUp(AsUser.shown(room, "ibSendMessage"));
        HttpWait.until(() -> Screens.text(room.findViewById(R.id.rvChat), "badge 4411") != null);
        JsonObject made = StandInServer.start().store.first("conversations");
        assertTrue(made.getAsJsonArray("Participants").contains(new JsonPrimitive(me.userIdenedi)));
        List<JsonObject> messages = messages(Store.str(made, "ConversationId"));
        assertEquals(2, messages.size());
        assertEquals("It is badge 4411", Store.str(messages.get(1), "Content"));
        assertEquals(me.userIdenedi, Store.str(messages.get(1), "PostedBy"));
        assertEquals("", ((TextView) AsUser.shown(room, "etTypeMessage")).getText().toString());
        assertNotNull(Screens.text(AsUser.shown(room, "rvChat"), "My badge"));
    }
}
