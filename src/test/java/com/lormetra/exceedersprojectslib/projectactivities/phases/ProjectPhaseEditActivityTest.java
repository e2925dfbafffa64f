package com.lormetra.exceedersprojectslib.projectactivities.phases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

/** Job 44: a phase is edited from its details; a moved due date asks for the reason, which the server keeps with the phase's new dates. */
@RunWith(RobolectricTestRunner.class)
public class ProjectPhaseEditActivityTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aMovedDueDateIsKeptWithItsReason() throws Exception {
        Phases.admin();
        Phases.phase("Design");
        Store store = StandInServer.start().store;
        JsonObject kept = store.find("projectphase", "projectPhaseId", 41);
        kept.addProperty("startDate", "2026-01-01T00:00:00");
        kept.addProperty("dueDate", "2026-06-01T00:00:00");
        Activity phase = Phases.open(Phases.list(), "Design");
        AsUser.press(phase, "ibToolbarRight");
        ProjectsTab.menuItem("Edit");
        Activity edit = AsUser.next(phase);
        AsUser.type(edit, "Name", "Design and permits");
        AsUser.press(edit, "dueDate_input");
        ProjectsTab.pickDay(edit, 3);
        AsUser.press(edit, "save_btn");
        Activity reason = AsUser.next(edit);
        AsUser.type(reason, "requirementsBaseLevel", "City council");
        AsUser.type(reason, "description_input", "The permit came late");
        AsUser.press(reason, "ok_btn");
        AsUser.back(reason, edit);
        HttpWait.until(edit::isFinishing);

        assertEquals("Design and permits", Store.str(kept, "title"));
        assertTrue(Store.str(kept, "dueDate").startsWith(java.time.LocalDate.now().toString().substring(0, 7)));
        HttpWait.until(() -> Store.mentions(store.table("history").isEmpty() ? new JsonObject() : store.table("history").get(0), "The permit came late"));
    }
}
