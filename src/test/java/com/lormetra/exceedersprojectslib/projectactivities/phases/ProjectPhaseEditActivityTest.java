/*
 * Creates a phase with picked start and due days, then edits it to a new title and a later due
 * day. It checks that the reason typed on the reason screen reaches the server's history table.
 * The stored phase object is found once, before the edit, and read again afterwards. The title and
 * date assertions therefore rely on the store updating that same object.
 */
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
        // a phase the admin made through the phases form, planned for the first weeks of the month
        Activity phases = Phases.list();
        AsUser.press(phases, "addRequirement");
        Activity create = AsUser.next(phases);
        AsUser.type(create, "Name", "Design");
        AsUser.press(create, "startDate");
        ProjectsTab.pickDay(create, 0);
        AsUser.press(create, "dueDate");
        ProjectsTab.pickDay(create, 1);
        AsUser.press(create, "ok_btn");
        HttpWait.until(create::isFinishing);
        Store store = StandInServer.start().store;
        JsonObject kept = store.find("projectphase", "title", "Design");
        String planned = Store.str(kept, "dueDate");
        // The planned due date is copied out as text before editing, because the edit changes the
        // same object and the old value would otherwise be lost.
        assertTrue("the phase was made with its due date", planned != null && !planned.isEmpty());
        Activity phase = Phases.open(phases, "Design");
        AsUser.press(phase, "ibToolbarRight");
        ProjectsTab.menuItem("Edit");
        Activity edit = AsUser.next(phase);
        AsUser.type(edit, "Name", "Design and permits");
        AsUser.press(edit, "dueDate_input");
        // The edit picks day 3 where creation picked day 1, and the later comparison expects the
        // stored date to have moved forward.
        ProjectsTab.pickDay(edit, 3);
        AsUser.press(edit, "save_btn");
        // Saving with a moved due date opens a reason form instead of finishing, so the next
        // screen is that form.
        Activity reason = AsUser.next(edit);
        AsUser.type(reason, "requirementsBaseLevel", "City council");
        AsUser.type(reason, "description_input", "The permit came late");
        AsUser.press(reason, "ok_btn");
        // Returns from the reason form to the edit screen, whose finishing then marks the save as
        // done.
        AsUser.back(reason, edit);
        HttpWait.until(edit::isFinishing);

        assertEquals("Design and permits", Store.str(kept, "title"));
        // The new due date must fall in the current month: the first seven characters of
        // yyyy-MM-dd are yyyy-MM.
        assertTrue(Store.str(kept, "dueDate").startsWith(java.time.LocalDate.now().toString().substring(0, 7)));
        // Compares the stored strings lexicographically, which matches date order as long as both
        // values share the same year-first layout.
        assertTrue("the due date moved", Store.str(kept, "dueDate").compareTo(planned) > 0);
        // Polls the history table until some entry mentions the reason text, rather than checking
        // it once.
        HttpWait.until(() -> store.table("history/historyinformation").stream().anyMatch(change -> Store.mentions(change, "The permit came late")));
    }
}
