/*
 * Covers two risk flows on the project opened through ProjectsTab. The first raises a risk through
 * every field of the add form, checks that it is kept for project 72 and listed, opens it to see
 * the priority derived from its probability and impact, and then closes it from its menu. The
 * second seeds a complete risk straight into the store and checks that the list shows its
 * description. Picker fields open bottom sheets reached through ProjectsTab.sheet, so each press
 * on such a field is followed by a choice in that sheet.
 */
package com.lormetra.exceedersprojectslib.projectactivities.risks;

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

/** Job 43: from a project's details, its risks take a new risk with its owners, probability and impact, which the server keeps; it opens on its details with its priority and is closed. */
@RunWith(RobolectricTestRunner.class)
public class AddRisksActivityTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aRiskIsRaisedOnTheProject() throws Exception {
        ProjectsTab.manager();
        // a party the project already deals with, which the risk's owning party names
        StandInServer.start().store.add("party", Store.obj("partyId", 501, "projectId", 72, "title", "City council"));
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        // The full risks list is reached through the show_all control inside the risk card.
        AsUser.pressIn(AsUser.shown(detail, "risk_fragment"), "show_all");
        Activity risks = AsUser.next(detail);
        AsUser.press(risks, "addRequirement");
        Activity add = AsUser.next(risks);
        AsUser.type(add, "Name", "Flooding in spring");
        AsUser.type(add, "meet_reason_input", "The river may rise over the gates");
        AsUser.press(add, "raiseddate");
        ProjectsTab.pickToday(add);
        AsUser.press(add, "raisedby");
        // Each person field opens a sheet of people; the same user is picked as raiser,
        // responsible and escalation contact.
        AsUser.pressText(ProjectsTab.sheet(add), "Huda Tester");
        AsUser.type(add, "assigneeBaseLabel", "City council");
        AsUser.press(add, "responsible");
        AsUser.pressText(ProjectsTab.sheet(add), "Huda Tester");
        AsUser.press(add, "risk_probablity");
        AsUser.pressText(ProjectsTab.sheet(add), "Likely");
        AsUser.press(add, "text_impact_input");
        AsUser.pressText(ProjectsTab.sheet(add), "Major");
        AsUser.pressText(add, "Schedule");
        AsUser.press(add, "escalated");
        AsUser.pressText(ProjectsTab.sheet(add), "Huda Tester");
        AsUser.press(add, "ok_btn");
        HttpWait.until(add::isFinishing);
        // Returns from the finished form to the risks list, which must then show the new risk.
        AsUser.back(add, risks);
        HttpWait.until(() -> Screens.text(risks, "Flooding in spring") != null);
        assertNotNull("the risks list shows the new risk", Screens.text(risks, "Flooding in spring"));

        List<JsonObject> kept = StandInServer.start().store.table("risk");
        // Exactly one risk may be kept, so the form must not save twice.
        assertEquals(1, kept.size());
        assertEquals("72", Store.str(kept.get(0), "projectId"));

        // the risk opens on its details, its priority from its probability and impact (likely, major: high)
        AsUser.pressText(risks, "Flooding in spring");
        Activity risk = AsUser.next(risks);
        HttpWait.until(() -> Screens.text(risk, "Likely") != null);
        assertNotNull(Screens.text(risk, "High"));
        // and is closed from its menu
        AsUser.press(risk, "ibToolbarRight");
        ProjectsTab.menuItem("Close");
        Activity close = AsUser.next(risk);
        // Idles 2500 ms so the close screen is settled before its action control is set.
        AsUser.idle(2500);
        AsUser.choose(close, "action", "Close");
        AsUser.press(close, "ok_btn");
        HttpWait.until(close::isFinishing);
        // The row fetched before closing is read again, so this check relies on the store updating
        // that same object. A closed risk carries status Closed and statusId 3.
        assertEquals("Closed", Store.str(kept.get(0), "status"));
        assertEquals("3", Store.str(kept.get(0), "statusId"));
    }

    @Test public void aRiskWithAShortDescription_showsItInTheList() throws Exception {
        ProjectsTab.manager();
        // The seeded risk already has an open status and a raiser, so the list can show it without
        // going through the add form.
        StandInServer.start().store.add("risk", Store.obj("riskId", 601, "projectId", 72, "riskTitle", "Late steel",
                "description", "The supplier is two weeks behind", "raisedByUserName", "Huda Tester", "discoveryDate", "2026-01-10T00:00:00",
                "statusId", 1, "status", "Open"));
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.pressIn(AsUser.shown(detail, "risk_fragment"), "show_all");
        Activity risks = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(risks, "Late steel") != null);
        // The description must appear on the list itself, not only on the risk's details.
        assertNotNull("the risk's description is shown", Screens.text(risks, "The supplier is two weeks behind"));
    }
}
