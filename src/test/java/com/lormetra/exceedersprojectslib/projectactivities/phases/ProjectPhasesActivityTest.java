package com.lormetra.exceedersprojectslib.projectactivities.phases;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;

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

/** Job 44: from a project's details, its phases take a new phase, which the server keeps for the project and the list shows. */
@RunWith(RobolectricTestRunner.class)
public class ProjectPhasesActivityTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aPhaseIsAddedToTheProject() throws Exception {
        Phases.admin();
        Activity phases = Phases.list();
        AsUser.press(phases, "addRequirement");
        Activity create = AsUser.next(phases);
        AsUser.type(create, "Name", "Design");
        AsUser.type(create, "description_input", "Drawings and permits");
        AsUser.press(create, "ok_btn");
        HttpWait.until(create::isFinishing);

        HttpWait.until(() -> Screens.text(phases, "Design") != null);
        List<JsonObject> kept = StandInServer.start().store.table("projectphase");
        assertEquals(1, kept.size());
        assertEquals("72", Store.str(kept.get(0), "projectId"));
        assertEquals("Drawings and permits", Store.str(kept.get(0), "extraInfo"));
    }
}
