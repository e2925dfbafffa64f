/*
 * Seeds an applicant form with one required field, signs a user in, and walks from the tabs
 * through the More dialog to the member profile, which starts with no records. The edit screen's
 * submit stores the typed value under the user's id. Handing the captured edit intent back as an
 * OK result then makes the profile show the field and its value.
 */
package com.valrelia.activities.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.valrelia.EspOrganization;
import com.valrelia.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 30: the member's applicant profile opens from the profile tab, and a section filled in on its edit screen is kept and shown. */
@RunWith(RobolectricTestRunner.class)
public class ApplicantProfileTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aProfileSectionFilledInIsKeptAndShown() throws Exception {
        EspOrganization.tabs("esp", "espRecords", "profile");
        // the organization's applicant profile asks for a job title
        StandInServer.start().store.add("esp/applicantform", JsonParser.parseString("{\"id\":1,\"sections\":[{\"id\":7,\"defaultName\":\"About me\","
                + "\"fields\":[{\"id\":71,\"sectionCustomFieldId\":71,\"type\":1,\"label\":\"Job title\",\"required\":true}]}]}").getAsJsonObject());
        SignedIn user = SignedIn.newUser("Rana", "501234567");

        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, "More") != null);
        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "More");
        Dialog more = ShadowDialog.getLatestDialog();
        // The More dialog's profile button is looked up by an id from another R class and pressed
        // by its own current text.
        TextView toProfile = more.findViewById(com.belralor.lormetra.R.id.btprofileBottomMenu);
        AsUser.pressText(toProfile, toProfile.getText().toString());
        AsUser.press(tabs, "rowMemberProfile");

        Activity profile = AsUser.next(tabs);
        // txtNoRecords shows while no profile values are saved yet.
        HttpWait.until(() -> profile.findViewById(R.id.txtNoRecords).isShown());
        AsUser.press(profile, "txtEdit");
        // peek reads the started intent without removing it, so it is kept for the result below
        // and the edit screen can still be opened next.
        Intent editing = shadowOf(profile).peekNextStartedActivityForResult().intent;
        Activity edit = AsUser.next(profile);
        HttpWait.until(() -> edit.findViewById(R.id.submit_btn).isShown());
        // The text goes into tilFieldValue, the input of the single Job title field.
        AsUser.type(edit, "tilFieldValue", "Engineer");
        AsUser.press(edit, "submit_btn");
        HttpWait.until(edit::isFinishing);

        // The stored values are keyed by idenediKey, which must be the signed-in user's id, and
        // must mention the typed title.
        assertEquals(user.userIdenedi, Store.str(StandInServer.start().store.first("esp/applicantvalues"), "idenediKey"));
        assertTrue(Store.mentions(StandInServer.start().store.first("esp/applicantvalues"), "Engineer"));
        // the saved profile comes back to the profile screen, which shows it
        shadowOf(profile).receiveResult(editing, Activity.RESULT_OK, null);
        HttpWait.until(() -> Screens.text(profile, "Engineer") != null);
        // The field's label shows next to its saved value.
        assertNotNull(Screens.text(profile, "Job title"));
    }
}
