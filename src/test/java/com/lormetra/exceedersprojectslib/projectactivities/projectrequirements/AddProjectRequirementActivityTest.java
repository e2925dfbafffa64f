package com.lormetra.exceedersprojectslib.projectactivities.projectrequirements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lormetra.exceedersprojectslib.ProjectsTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;

/** Job 41: from a project's details, its requirements list takes a new requirement, which the server keeps for the project and which opens on its details, as its deliverable does with its status. */
@RunWith(RobolectricTestRunner.class)
public class AddProjectRequirementActivityTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aRequirementIsAddedToTheProjectAndListed() throws Exception {
        ProjectsTab.manager();
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "requirment_card");
        Activity scope = AsUser.next(detail);
        AsUser.press(scope, "addRequirement");
        Activity add = AsUser.next(scope);
        AsUser.type(add, "projectName", "Ticket gates");
        AsUser.type(add, "projectDesc", "Gates at both ends of the park");
        AsUser.type(add, "projectGroupName", "Medium");
        AsUser.type(add, "projectDeliverableType", "Feature");
        AsUser.press(add, "btnSave");
        HttpWait.until(add::isFinishing);

        JsonObject requirement = StandInServer.start().store.find("requirements", "title", "Ticket gates");
        assertNotNull(requirement);
        assertEquals("72", Store.str(requirement, "projectId"));
        AsUser.back(add, scope);
        HttpWait.until(() -> Screens.text(scope, "Ticket gates") != null);

        // the new requirement opens on its details
        AsUser.pressText(scope, "Ticket gates");
        Activity opened = AsUser.next(scope);
        HttpWait.until(() -> Screens.text(opened, "Ticket gates") != null);
        assertNotNull(Screens.text(opened, "Gates at both ends of the park"));

        // its Deliverables tab lists the deliverable its form made; its additional information holds no raw settings
        JsonObject deliverable = StandInServer.start().store.find("deliverables", "requirementId", Store.str(requirement, "requirementId"));
        assertNotNull(deliverable);
        AsUser.press(opened, "deliverables_tabs");
        HttpWait.until(() -> Screens.text(opened, "DV" + Store.str(deliverable, "deliverableId")) != null);
        assertEquals("in no sprint yet, it is new", "New", ((TextView) AsUser.shown(opened, "tv_status")).getText().toString());
        AsUser.press(opened, "additional_tabs");
        AsUser.idle(500);
        assertNull(Screens.text(opened, "{\""));

        // the deliverable opens on its details, with its status
        AsUser.press(opened, "deliverables_tabs");
        AsUser.pressText(opened, "DV" + Store.str(deliverable, "deliverableId"));
        Activity shown = AsUser.next(opened);
        HttpWait.until(() -> Screens.text(shown, "DV" + Store.str(deliverable, "deliverableId")) != null);
        assertEquals("New", ((TextView) AsUser.shown(shown, "projectStatusName")).getText().toString());
    }
}
