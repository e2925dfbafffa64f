package com.lormetra.exceedersprojectslib.projectactivities.sprints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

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

/**
 * Job 42: from a project's details, its sprints take a new sprint with its dates and planned completion, which the
 * server keeps; a sprint of the list opens on its deliverables, and its details tab shows what the server holds of it
 * and lists a document added on it; a deliverable of the project's backlog committed to the sprint is listed on its
 * deliverables tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AddProjectSprintActivityTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aSprintIsPlannedForTheProject() throws Exception {
        ProjectsTab.manager();
        Activity detail = ProjectsTab.details(ProjectsTab.open());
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

        List<JsonObject> kept = StandInServer.start().store.table("sprint");
        assertEquals(1, kept.size());
        assertEquals("72", Store.str(kept.get(0), "projectId"));
        AsUser.back(add, sprints);
        HttpWait.until(() -> Screens.text(sprints, "Timeline") != null);
        assertNotNull(Screens.text(sprints, "Timeline"));
    }

    @Test public void aSprintOpensOnItsDeliverablesAndShowsItsDetails() throws Exception {
        ProjectsTab.manager();
        Activity sprint = sprint();
        HttpWait.until(() -> Screens.text(sprint, "Upcoming") != null);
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
        assertEquals("81", Store.str(kept.get(0), "entityId"));
        assertEquals("sprints", Store.str(kept.get(0), "module"));
    }

    @Test public void aDeliverableOfTheBacklogIsAddedToTheSprint() throws Exception {
        ProjectsTab.manager();
        Store store = StandInServer.start().store;
        store.add("requirements", Store.obj("requirementId", 91, "projectId", 72, "title", "Ticket gates"));
        store.add("deliverables", Store.obj("deliverableId", 93, "requirementId", 91, "title", "Gate wiring", "stageName", "Default", "platformName", "Default"));
        Activity sprint = sprint();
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
        assertEquals("81", Store.str(store.find("deliverables", "deliverableId", 93), "sprintId"));

        // the sprint's deliverables tab lists it under its requirement
        HttpWait.until(() -> Screens.text(sprint, "Ticket gates") != null);
        AsUser.pressText(sprint, "Ticket gates");
        HttpWait.until(() -> Screens.text(sprint, "DV93") != null);
        AsUser.shown(sprint, "tv_status");
        assertNotNull(Screens.text(sprint, "Planned"));
    }

    /** The project's upcoming sprint "Foundations", opened from the project's details and its sprints list. */
    private static Activity sprint() throws Exception {
        StandInServer.start().store.add("sprint", Store.obj("sprintId", 81, "projectId", 72, "title", "Foundations",
                "startDate", "2098-06-02T00:00:00", "dueDate", "2098-06-16T00:00:00", "plannedCompletion", 40));
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "sprint_card");
        Activity sprints = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(sprints, "Foundations") != null);
        AsUser.pressText(sprints, "Foundations");
        return AsUser.next(sprints);
    }

}
