/*
 * Raises a bug from a project's details and follows it through the bugs list to its details
 * screen. A title of spaces is tried first and must be refused, with the form left open, an error
 * on the field, and nothing stored. A real title and description are then saved. The bug's details
 * are checked for their labels, today's creation date and the author's name, and the store for a
 * single bug linked to project 72.
 */
package com.lormetra.exceedersprojectslib.projectactivities.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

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

/** Job 43, bugs: from a project's details, its bugs take a new bug, which the server keeps and the list shows and opens to its details, created by its author; a blank title is refused. */
@RunWith(RobolectricTestRunner.class)
public class BugsJobTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so the server is stopped in
     * both cases.
     */
    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aBugIsRaisedOnTheProject() throws Exception {
        ProjectsTab.manager();
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "bug_card");
        Activity bugs = AsUser.next(detail);
        // On the bugs screen, the add control has the id addRequirement.
        AsUser.press(bugs, "addRequirement");
        Activity add = AsUser.next(bugs);

        AsUser.type(add, "etTitle", "  ");
        AsUser.press(add, "btnSave");
        // A title of only spaces counts as blank: the form stays open, the title field shows an
        // error, and no bug is stored.
        assertFalse(add.isFinishing());
        assertNotNull(((EditText) AsUser.shown(add, "etTitle")).getError());
        assertEquals(0, StandInServer.start().store.table("bug").size());

        AsUser.type(add, "etTitle", "Gate sensor reads wrong level");
        AsUser.type(add, "etDescription", "Shows 2 m when the water is at 1 m");
        AsUser.press(add, "btnSave");
        // Backing out of the form returns to the bugs list, which must reload to show the new bug.
        AsUser.back(add, bugs);
        HttpWait.until(() -> Screens.text(bugs, "Gate sensor reads wrong level") != null);
        assertNotNull("the bugs list shows the new bug", Screens.text(bugs, "Gate sensor reads wrong level"));

        AsUser.pressText(bugs, "Gate sensor reads wrong level");
        Activity bug = AsUser.next(bugs);
        AsUser.idle(1000);
        assertNotNull("the bug's details show its title", Screens.text(bug, "Gate sensor reads wrong level"));
        // each value of its details under its label; it was raised today
        HttpWait.until(() -> Screens.text(bug, "Project status:") != null);
        assertNotNull(Screens.text(bug, "Relates to"));
        assertEquals("Project", ((TextView) AsUser.shown(bug, "relatesto")).getText().toString());
        // The expected date is today's date in the pattern dd MMM yyyy, in the default locale and
        // time zone; the created_on text only has to start with it.
        String today = new java.text.SimpleDateFormat("dd MMM yyyy").format(new java.util.Date());
        assertTrue("raised today", ((TextView) AsUser.shown(bug, "created_on")).getText().toString().startsWith(today));
        // Huda Tester is the name of the manager ProjectsTab signed in, both on screen and in the
        // stored createdBy.
        assertEquals("Huda Tester", ((TextView) AsUser.shown(bug, "createdby")).getText().toString());

        List<JsonObject> kept = StandInServer.start().store.table("bug");
        assertEquals(1, kept.size());
        // The single stored bug must belong to project 72, the one whose details raised it.
        assertEquals("72", Store.str(kept.get(0), "projectId"));
        assertEquals("Huda Tester", Store.str(kept.get(0), "createdBy"));
    }
}
