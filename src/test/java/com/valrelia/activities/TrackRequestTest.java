package com.valrelia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valrelia.EspOrganization;
import com.valrelia.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 29: a sent request opens from the list with its number and values, and a question asked in its chat is kept under it. */
@RunWith(RobolectricTestRunner.class)
public class TrackRequestTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aSentRequestOpensAndItsChatKeepsTheQuestion() throws Exception {
        EspOrganization.tabs("esp", "espRecords", "profile");
        EspOrganization.catalogue();
        SignedIn user = SignedIn.newUser("Rana", "501234567");
        EspOrganization.sentBefore(user.userIdenedi, 12, "Family visit");
        JsonObject request = StandInServer.start().store.first("esp/applications");
        String number = Store.str(request, "applicationNumber");

        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, number) != null);
        AsUser.pressText(tabs, "Leave");
        Activity detail = AsUser.next(tabs);
        HttpWait.until(() -> detail.findViewById(R.id.ivrighticon).isShown());
        AsUser.shown(detail, "toolbarsubheading");
        assertNotNull(Screens.text(detail, number));
        assertNotNull(Screens.text(detail, "Family visit"));

        AsUser.press(detail, "ivrighticon");
        Activity chat = AsUser.next(detail);
        HttpWait.until(() -> chat.findViewById(R.id.llemptyscreen).isShown());
        AsUser.type(chat, "etTypeMessage", "When is it ready?");
        AsUser.press(chat, "ibSendMessage");
        HttpWait.until(() -> !StandInServer.start().store.table("esp/comments").isEmpty());

        List<JsonObject> comments = StandInServer.start().store.table("esp/comments");
        assertEquals(1, comments.size());
        assertEquals(Store.str(request, "applicationId"), Store.str(comments.get(0), "applicationId"));
        assertEquals("When is it ready?", Store.str(comments.get(0), "comment"));
        assertEquals("the question shows as a message", "When is it ready?", Screens.text(AsUser.shown(chat, "txtmessage"), "When").getText().toString());
    }
}
