package com.lormetra.exceedersprojectslib.projectactivities.sprints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.lormetra.exceedersprojectslib.ProjectsTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 42: from a project's details, its sprints take a new sprint with its dates and planned completion, which the
 * server keeps; a sprint of the list opens on its deliverables, and its details tab shows what the server holds of it
 * and lists a document added on it; a deliverable of the project's backlog committed to the sprint is listed on its
 * deliverables tab and opens on its details, planned in the sprint; a sprint is closed with its completion and the close's
 * questions, and its report is made and listed on the sprint's Documents tab as the user's.
 */
@RunWith(RobolectricTestRunner.class)
public class AddProjectSprintActivityTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aSprintIsPlannedForTheProject() throws Exception {
        ProjectsTab.manager();
        Activity sprints = plan(ProjectsTab.details(ProjectsTab.open()));

        List<JsonObject> kept = StandInServer.start().store.table("sprint");
        assertEquals(1, kept.size());
        assertEquals("72", Store.str(kept.get(0), "projectId"));
        assertEquals("40", Store.str(kept.get(0), "plannedCompletion"));
        assertNotNull(Screens.text(sprints, "Timeline"));
    }

    @Test public void theSprintsListShowsTheSprintsPlannedCompletion() throws Exception {
        ProjectsTab.manager();
        Activity sprints = plan(ProjectsTab.details(ProjectsTab.open()));
        assertEquals("40%", ((TextView) AsUser.shown(sprints, "plannedContribution")).getText().toString());
    }

    @Test public void aSprintOpensOnItsDeliverablesAndShowsItsDetails() throws Exception {
        ProjectsTab.manager();
        Activity sprint = sprint(ProjectsTab.details(ProjectsTab.open()));
        AsUser.shown(sprint, "projectName");
        AsUser.shown(sprint, "deliverables_tabs");
        HttpWait.until(() -> Screens.text(sprint, "No deliverables yet") != null);
        AsUser.shown(sprint, "no_record");

        AsUser.press(sprint, "detail_tabs");
        AsUser.idle(500);
        HttpWait.until(() -> Screens.text(sprint, "0/0") != null);
        assertNotNull("the details show the planned completion", Screens.text(sprint, "40%"));

        // a document added on the sprint is listed on its details
        Uri picked = ProjectsTab.pickable("siteplan.pdf");
        View attachments = AsUser.shown(sprint, "attachment_fragment");
        attachments.requestRectangleOnScreen(new Rect(0, 0, attachments.getWidth(), attachments.getHeight()), true);
        AsUser.idle(300);
        AsUser.pressIn(attachments, "add_attachment2");
        Activity attach = AsUser.next(sprint);
        Intent picker = shadowOf(attach).getNextStartedActivityForResult().intent;
        shadowOf(attach).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        Activity files = AsUser.next(attach);
        AsUser.back(files, attach);
        AsUser.back(attach, sprint);
        HttpWait.until(() -> Screens.text(sprint, "siteplan") != null);
        List<JsonObject> kept = StandInServer.start().store.table("projectfile");
        assertEquals(1, kept.size());
        assertEquals(Store.str(StandInServer.start().store.table("sprint").get(0), "sprintId"), Store.str(kept.get(0), "entityId"));
        assertEquals("sprints", Store.str(kept.get(0), "module"));
    }

    @Test public void aDeliverableOfTheBacklogIsAddedToTheSprint() throws Exception {
        ProjectsTab.manager();
        Store store = StandInServer.start().store;
        // a requirement of the project, whose form makes its deliverable
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "requirment_card");
        Activity scope = AsUser.next(detail);
        AsUser.press(scope, "addRequirement");
        Activity form = AsUser.next(scope);
        AsUser.type(form, "projectName", "Ticket gates");
        AsUser.type(form, "projectDesc", "Gates at both ends of the park");
        AsUser.type(form, "projectGroupName", "Medium");
        AsUser.type(form, "projectDeliverableType", "Feature");
        AsUser.press(form, "btnSave");
        AsUser.back(form, scope);
        AsUser.press(scope, "ibToolbarBack");
        JsonObject deliverable = store.find("deliverables", "requirementId", Store.str(store.find("requirements", "title", "Ticket gates"), "requirementId"));
        assertNotNull("the requirement's form made its deliverable", deliverable);
        Activity sprint = sprint(detail);
        HttpWait.until(() -> Screens.text(sprint, "No deliverables yet") != null);

        // the backlog lists the requirement's deliverable; it is ticked and committed to the sprint
        AsUser.press(sprint, "addRequirement");
        Activity add = AsUser.next(sprint);
        HttpWait.until(() -> Screens.text(add, "Ticket gates") != null);
        AsUser.pressText(add, "Ticket gates");
        AsUser.shown(add, "image_checkbox").performClick();
        AsUser.idle(300);
        AsUser.press(add, "ok_btn");
        ProjectsTab.menuItem("Commit to sprint");
        HttpWait.until(add::isFinishing);
        assertEquals(Store.str(store.table("sprint").get(0), "sprintId"), Store.str(deliverable, "sprintId"));

        // the sprint's deliverables tab lists it under its requirement
        HttpWait.until(() -> Screens.text(sprint, "Ticket gates") != null);
        AsUser.pressText(sprint, "Ticket gates");
        HttpWait.until(() -> Screens.text(sprint, "DV" + Store.str(deliverable, "deliverableId")) != null);
        AsUser.shown(sprint, "tv_status");
        assertNotNull(Screens.text(sprint, "Planned"));
        // it opens on its details, planned in the sprint
        AsUser.pressText(sprint, "DV" + Store.str(deliverable, "deliverableId"));
        Activity opened = AsUser.next(sprint);
        HttpWait.until(() -> Screens.text(opened, "DV" + Store.str(deliverable, "deliverableId")) != null);
        assertEquals("Planned", ((TextView) AsUser.shown(opened, "projectStatusName")).getText().toString());
        assertEquals(Store.str(store.table("sprint").get(0), "title"), ((TextView) AsUser.shown(opened, "Sprintname")).getText().toString());
    }

    @Test public void aSprintIsClosedToItsReport() throws Exception {
        SignedIn user = ProjectsTab.manager();
        // the user let the app read their files once before (the file server's screen asks)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Activity sprint = sprint(ProjectsTab.details(ProjectsTab.open()));
        HttpWait.until(() -> Screens.text(sprint, "No deliverables yet") != null);
        AsUser.press(sprint, "ibToolbarRight");
        ProjectsTab.menuItem("Close");
        Activity close = AsUser.next(sprint);
        // the sprint's planned completion is offered; an actual beyond it is refused
        HttpWait.until(() -> "40".equals(((TextView) AsUser.shown(close, "plannedComp")).getText().toString()));
        AsUser.type(close, "actualComp", "50");
        AsUser.press(close, "ok_btn");
        assertNotNull(((TextInputLayout) AsUser.shown(close, "actualLabel")).getError());
        AsUser.type(close, "actualComp", "30");
        AsUser.press(close, "ok_btn");

        // the close's questions, then its report
        Activity questions = AsUser.next(close);
        AsUser.type(questions, "meet_reason_input", "On time");
        AsUser.type(questions, "special_input", "Gates wired early");
        AsUser.type(questions, "lession_input", "Order parts sooner");
        AsUser.press(questions, "ok_btn");
        Activity generate = AsUser.next(questions);
        Activity files = AsUser.next(generate);
        AsUser.back(files, generate);

        Store store = StandInServer.start().store;
        JsonObject kept = store.table("sprint").get(0);
        assertTrue(kept.get("isClosed").getAsBoolean());
        assertEquals("30", Store.str(kept, "actualCompletion"));
        assertEquals("Order parts sooner", Store.str(store.find("sprint/sprintretro", "sprintId", Store.str(kept, "sprintId")), "lessonsLearned"));
        JsonObject report = store.find("projectfile", "module", "sprintgenerated");
        assertNotNull("the sprint's report is kept", report);
        assertEquals("Canal lights - sprint.pdf", Store.str(report, "fileName"));
        assertEquals(user.userIdenedi, Store.str(report, "uploadedById"));

        // back on the sprint, now closed, its Documents tab lists the report, uploaded by the user
        AsUser.press(sprint, "document_tabs");
        HttpWait.until(() -> Screens.text(sprint, "Canal lights - sprint") != null);
        assertTrue("the report is shown", Screens.text(sprint, "Canal lights - sprint").isShown());
        assertEquals("Huda Tester", ((TextView) AsUser.shown(sprint, "owner_name")).getText().toString());
    }

    /** Plans the project's sprint through its sprints form (40% of the project); gives the sprints list that shows it. */
    private static Activity plan(Activity detail) throws Exception {
        AsUser.press(detail, "sprint_card");
        Activity sprints = AsUser.next(detail);
        AsUser.press(sprints, "addRequirement");
        Activity add = AsUser.next(sprints);
        AsUser.press(add, "startDate");
        ProjectsTab.pickDay(add, 2);
        AsUser.press(add, "dueDate");
        ProjectsTab.pickDay(add, 4);
        AsUser.type(add, "projectRevenue", "40");
        AsUser.press(add, "btnSave");
        HttpWait.until(add::isFinishing);
        AsUser.back(add, sprints);
        HttpWait.until(() -> Screens.text(sprints, "Timeline") != null);
        return sprints;
    }

    /** The project's sprint, planned through its form and opened from the sprints list. */
    private static Activity sprint(Activity detail) throws Exception {
        Activity sprints = plan(detail);
        // its card (its title itself unfolds a long title)
        AsUser.pressText(sprints, "Satisfaction");
        return AsUser.next(sprints);
    }

}
