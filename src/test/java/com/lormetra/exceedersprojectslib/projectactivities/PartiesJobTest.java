/*
 * Adds an organization party to a project from the second page of its details. The party is put
 * into the store before the screen opens. The test then picks it from the sheet and checks both
 * the parties list and the single moduleassociation row that links the project to the party.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lormetra.exceedersprojectslib.ProjectsTab;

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

/** Job 45: on a project's second details page, a party the organization keeps is added to the project, kept and listed. */
@RunWith(RobolectricTestRunner.class)
public class PartiesJobTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so the server is stopped in
     * both cases.
     */
    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aPartyIsAddedToTheProject() throws Exception {
        ProjectsTab.manager();
        // The party is active and stored before the details open, so the sheet can offer it.
        StandInServer.start().store.add("party", Store.obj("partyId", 501, "title", "City council", "roleName", "Regulator", "isActive", true));
        Activity detail = secondPage();
        // In the parties fragment, the control that opens the pick sheet has the id
        // add_attachment.
        AsUser.pressIn(AsUser.shown(detail, "parties_fragment"), "add_attachment");
        AsUser.pressText(ProjectsTab.sheet(detail), "City council");
        AsUser.pressIn(ProjectsTab.sheet(detail), "ok_btn");
        HttpWait.until(() -> Screens.text(AsUser.shown(detail, "parties_fragment"), "City council") != null);
        assertNotNull("the project's parties list the new party", Screens.text(AsUser.shown(detail, "parties_fragment"), "City council"));

        List<JsonObject> kept = StandInServer.start().store.table("moduleassociation");
        // Exactly one link is kept: parentId is 72, the project shown, and childId is 501, the
        // party's partyId.
        assertEquals(1, kept.size());
        assertEquals("72", Store.str(kept.get(0), "parentId"));
        assertEquals("501", Store.str(kept.get(0), "childId"));
    }

    /** Opens the member's own project and its second details page. */
    private static Activity secondPage() throws Exception {
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        // Pressing sprint_tabs switches the details to their second page; the 1.5 s idle lets its
        // fragments load before they are looked up.
        AsUser.press(detail, "sprint_tabs");
        AsUser.idle(1500);
        return detail;
    }
}
