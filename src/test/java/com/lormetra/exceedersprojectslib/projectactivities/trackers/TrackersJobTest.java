package com.lormetra.exceedersprojectslib.projectactivities.trackers;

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

/** Job 43, trackers: from a project's second details page, its trackers take a new tracker, which the server keeps and the list shows. */
@RunWith(RobolectricTestRunner.class)
public class TrackersJobTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aTrackerIsAddedToTheProject() throws Exception {
        ProjectsTab.manager();
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "sprint_tabs");
        AsUser.press(detail, "tracker_card");
        Activity trackers = AsUser.next(detail);
        AsUser.press(trackers, "addRequirement");
        Activity add = AsUser.next(trackers);
        AsUser.idle(2500);
        AsUser.type(add, "Name", "Lamp posts rusting");
        AsUser.type(add, "description_input", "Three lamp posts on the north bank show rust");
        AsUser.press(add, "dueDate");
        ProjectsTab.pickToday(add);
        AsUser.press(add, "ownerEntity");
        AsUser.pressText(ProjectsTab.sheet(add), "Huda Tester");
        AsUser.type(add, "assigneeBaseLabel", "Maintenance crew");
        AsUser.type(add, "bugPriorityBase", "High");
        AsUser.type(add, "hrs_input", "6");
        AsUser.type(add, "plan_input", "2");
        AsUser.type(add, "cost_input", "300");
        AsUser.type(add, "bugSeverityBase", "Fair");
        AsUser.press(add, "ok_btn");
        AsUser.back(add, trackers);
        HttpWait.until(() -> Screens.text(trackers, "Lamp posts rusting") != null);
        assertNotNull("the trackers list shows the new tracker", Screens.text(trackers, "Lamp posts rusting"));

        List<JsonObject> kept = StandInServer.start().store.table("tracker");
        assertEquals(1, kept.size());
        assertEquals("72", Store.str(kept.get(0), "entityId"));
        assertEquals("project", Store.str(kept.get(0), "module"));
        assertEquals("High", Store.str(kept.get(0), "impactName"));
    }
}
