package com.valrelia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrelia.R;
import com.valrelia.EspOrganization;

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

/** Job 28: a request picked from the catalogue (narrowed by its filter) is sent once its required field is filled, kept by the server and listed at once; it opens with its stage and its history. */
@RunWith(RobolectricTestRunner.class)
public class NewRequestTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aRequestFromTheCatalogueIsSentOnceItsRequiredFieldIsFilled() throws Exception {
        EspOrganization.tabs("esp", "espRecords", "profile");
        EspOrganization.catalogue();
        SignedIn user = SignedIn.newUser("Rana", "501234567");

        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, "Catalog") != null);
        AsUser.pressText(tabs, "Catalog");
        HttpWait.until(() -> Screens.text(tabs, "Days off work") != null);
        // the catalogue narrowed through its filter to one category shows that category's tag over its requests
        // its filter mark is the picture that its background carries
        AsUser.shown(tabs, "ivfilter").performClick();
        Activity filter = AsUser.next(tabs);
        HttpWait.until(() -> filter.findViewById(R.id.rlacceptapprove).isShown());
        AsUser.pressText(filter, "HR");
        AsUser.press(filter, "btapplyfilter");
        assertTrue(filter.isFinishing());
        // the catalogue takes the filter as it comes back into view: here as its tab is entered again
        AsUser.pressText(tabs, "Mine");
        AsUser.pressText(tabs, "Catalog");
        assertNotNull(Screens.text(AsUser.shown(tabs, "filter_horizontal_list"), "HR"));
        AsUser.pressText(tabs, "Leave");

        Activity form = AsUser.next(tabs);
        HttpWait.until(() -> form.findViewById(R.id.submit_btn).isShown());
        // the form's fields and rules are set up just after its answer
        AsUser.idle(500);
        View submit = AsUser.shown(form, "submit_btn");
        assertFalse("the required reason keeps the request from being sent", submit.isEnabled());
        AsUser.type(form, "tilFieldValue", "Family visit");
        AsUser.pressText(form, "Sick");
        AsUser.press(form, "submit_btn");
        HttpWait.until(form::isFinishing);

        List<JsonObject> sent = StandInServer.start().store.table("esp/applications");
        assertEquals(1, sent.size());
        assertEquals("12", Store.str(sent.get(0), "definitionId"));
        assertEquals(user.userIdenedi, Store.str(sent.get(0), "createdBy"));
        assertTrue(Store.mentions(sent.get(0).get("sectionValues"), "Family visit"));

        // back on the tabs, the user's own requests list the new one
        AsUser.pressText(tabs, "Mine");
        HttpWait.until(() -> Screens.text(tabs, "Family visit") != null && Screens.text(tabs, "Family visit").isShown());
        assertNotNull(Screens.text(tabs, "REQ-" + Store.str(sent.get(0), "applicationId")));

        // it opens with the stage it waits in and the history the server kept of it
        AsUser.pressText(tabs, "Leave");
        Activity detail = AsUser.next(tabs);
        HttpWait.until(() -> detail.findViewById(R.id.layoutHistory).isShown());
        View stages = AsUser.shown(detail, "rvStages");
        assertNotNull(Screens.text(stages, "Manager approval"));
        assertEquals("OPEN", ((TextView) AsUser.shownIn(stages, "txtstatus")).getText().toString());
        AsUser.pressText(stages, "Manager approval");
        Activity stage = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(stage, "Days available") != null);
        AsUser.press(stage, "ibToolbarBack");
        AsUser.pressText(detail, "History (1)");
        Activity history = AsUser.next(detail);
        AsUser.shown(history, "recyclerView");
        assertNotNull(Screens.text(history, "submitted"));
        assertNotNull(Screens.text(history, "Rana Tester"));
        assertEquals(1, StandInServer.start().store.where("esp/history", "applicationId", Store.str(sent.get(0), "applicationId")).size());
    }
}
