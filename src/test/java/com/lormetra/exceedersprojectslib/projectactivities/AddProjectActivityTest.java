/*
 * Drives the project form as a manager would and checks the result in both the server's store and
 * the home list. Each test signs a manager in through ProjectsTab, opens the projects tab, fills
 * the add form's sections, and waits for the form to finish. It then reads the kept record through
 * StandInServer.start().store and reopens the project through its card, its toolbar menu and Edit.
 * The second test edits the stored record between creating and editing, so the order of steps
 * matters.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import utils.Screens;
import utils.SignedIn;

/** Job 39: a project manager creates a project through the form's sections; the server keeps it with its type and the home lists it; its Edit renames it. */
@RunWith(RobolectricTestRunner.class)
public class AddProjectActivityTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so the server is stopped in
     * both cases.
     */
    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aProjectFilledInSectionBySectionIsCreatedAndListed() throws Exception {
        SignedIn user = ProjectsTab.manager();
        Activity main = ProjectsTab.open();
        // The add button asks first; OK is pressed with no other choice made, and AsUser.next
        // picks up the form activity it starts.
        AsUser.press(main, "addProject");
        AsUser.pressText(main, "OK");

        Activity add = AsUser.next(main);
        ProjectsTab.general(add, "River park");
        AsUser.type(add, "projectRevenue", "1000");
        AsUser.type(add, "projectCost", "500");
        AsUser.type(add, "projectEffortHrs", "10");
        AsUser.type(add, "projectEffort", "0");
        AsUser.type(add, "projectPoints", "5");
        // Each section has its own save button, pressed in the order calculation, label, stage,
        // with a 1.5 s idle after each so one save settles before the next; btnSave then submits
        // the whole form.
        AsUser.press(add, "calcuationbtnSave");
        AsUser.idle(1500);
        AsUser.press(add, "labelbtnSave");
        AsUser.idle(1500);
        AsUser.press(add, "stagebtnSave");
        AsUser.idle(1500);
        AsUser.press(add, "btnSave");
        // The form finishing marks the submit as done, so the store is only queried after it.
        HttpWait.until(add::isFinishing);

        JsonObject project = StandInServer.start().store.find("project", "projectName", "River park");
        assertNotNull(project);
        // The owner must be the signed-in manager's userIdenedi, and a new project starts in
        // Draft.
        assertEquals(user.userIdenedi, Store.str(project, "projectOwnerId"));
        assertEquals("Draft", Store.str(project, "projectStateName"));
        // the type chosen before the start date is kept with the project
        JsonObject type = StandInServer.start().store.find("typeassociation", "entityId", Store.str(project, "projectId"));
        // The typeassociation row is found by matching its entityId against the new project's
        // projectId.
        assertNotNull("the project's type is kept", type);
        assertEquals("Customer", Store.str(type, "typeText"));
        // The home list shows the project only after it reloads, hence the wait instead of an
        // immediate check.
        HttpWait.until(() -> Screens.text(main, "River park") != null);

        // its Edit opens the form on its sections' summaries: the general one's edit control opens it to rename the project
        AsUser.pressText(AsUser.shown(main, "project_list"), "River park");
        Activity detail = AsUser.next(main);
        HttpWait.until(() -> Screens.text(detail, "River park") != null);
        AsUser.press(detail, "ibToolbarRight");
        ProjectsTab.menuItem("Edit");
        Activity edit = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(edit, "River park") != null);
        // The edit form opens on section summaries, so the general section must be opened before
        // its name field can be typed in.
        AsUser.press(edit, "gen_step_img");
        AsUser.type(edit, "projectName", "River park east");
        AsUser.press(edit, "genbtnSave");
        AsUser.idle(1500);
        ProjectsTab.saveSectionsAndSubmit(edit);
        // This reads the JsonObject found before the edit, so it passes only if the store updated
        // that same object in place.
        assertEquals("River park east", Store.str(project, "projectName"));
        HttpWait.until(() -> Screens.text(main, "River park east") != null);
    }

    /**
     * Covers a stored project that has no listsToShow: an edit that never opens the general
     * section must still send the lists, with requirements and attachments among them.
     */
    @Test public void aProjectKeptWithoutListsIsUpdatedWithTheListsShownByDefault() throws Exception {
        ProjectsTab.manager();
        Activity main = ProjectsTab.open();
        AsUser.press(main, "addProject");
        AsUser.pressText(main, "OK");
        Activity add = AsUser.next(main);
        ProjectsTab.general(add, "River park");
        AsUser.type(add, "projectRevenue", "1000");
        AsUser.type(add, "projectCost", "500");
        AsUser.type(add, "projectEffortHrs", "10");
        AsUser.type(add, "projectEffort", "0");
        AsUser.type(add, "projectPoints", "5");
        for (String save : new String[]{"calcuationbtnSave", "labelbtnSave", "stagebtnSave"}) {
            AsUser.press(add, save);
            AsUser.idle(1500);
        }
        AsUser.press(add, "btnSave");
        HttpWait.until(add::isFinishing);
        Store store = StandInServer.start().store;
        JsonObject project = store.find("project", "projectName", "River park");
        // kept before it chose the lists it shows
        synchronized (store) {
            project.remove("listsToShow");
        }
        HttpWait.until(() -> Screens.text(main, "River park") != null);

        // its Edit opens the form on its sections' summaries; only the calculation one is opened and saved, the general
        // one, which lists the lists, stays closed
        AsUser.pressText(AsUser.shown(main, "project_list"), "River park");
        Activity detail = AsUser.next(main);
        HttpWait.until(() -> Screens.text(detail, "River park") != null);
        AsUser.press(detail, "ibToolbarRight");
        ProjectsTab.menuItem("Edit");
        Activity edit = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(edit, "River park") != null);
        // Only the calculation section is opened and saved here; the general section stays closed,
        // so the lists cannot come from it.
        AsUser.press(edit, "project_calculation_img");
        AsUser.press(edit, "calcuationbtnSave");
        AsUser.idle(1500);
        AsUser.press(edit, "btnSave");
        HttpWait.until(edit::isFinishing);
        // As in the first test, the assertion reads the object found before the edit, so the
        // update must land on it.
        String lists = Store.str(project, "listsToShow");
        assertNotNull("the project is updated with its lists", lists);
        assertTrue("every list shown by default", lists.contains("requirements") && lists.contains("attachments"));
    }
}
