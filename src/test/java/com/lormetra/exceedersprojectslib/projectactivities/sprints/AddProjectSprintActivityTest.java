package com.lormetra.exceedersprojectslib.projectactivities.sprints;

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

/** Job 42: from a project's details, its sprints take a new sprint with its dates and planned completion, which the server keeps. */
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
}
