/*
 * Drives a project's tracker screens through Robolectric as a user would, then checks what the
 * StandInServer store kept; the server is stopped after every test. The first test fills the add
 * form from the trackers list and checks the stored row. The second inserts a tracker into the
 * store directly, then on its details adds a description, confirms it from the menu, posts a
 * comment, opens the history tab and edits the title, and finally reads the stored row and comment
 * back. The text helper lets wait conditions poll a view that may not be on screen yet.
 */
package com.lormetra.exceedersprojectslib.projectactivities.trackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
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

/**
 * Job 43, trackers: from a project's second details page, its trackers take a new tracker, which the server keeps and the
 * list shows; a tracker opened from the list shows its details, takes a description, is confirmed, takes a comment, shows
 * its history and is edited.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackersJobTest {

    /**
     * Runs after each test so that no server is left running into the next one.
     */
    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aTrackerIsAddedToTheProject() throws Exception {
        ProjectsTab.manager();
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        // Switches the details screen to the tab that holds tracker_card before pressing the card.
        AsUser.press(detail, "sprint_tabs");
        AsUser.press(detail, "tracker_card");
        Activity trackers = AsUser.next(detail);
        AsUser.press(trackers, "addRequirement");
        Activity add = AsUser.next(trackers);
        // Waits 2500 ms after the form opens before any field is typed into.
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
        // Returns to the list and waits until the server's answer shows the new title, so the
        // assertion below does not race the reload.
        AsUser.back(add, trackers);
        HttpWait.until(() -> Screens.text(trackers, "Lamp posts rusting") != null);
        assertNotNull("the trackers list shows the new tracker", Screens.text(trackers, "Lamp posts rusting"));

        // Exactly one row is expected; entityId is compared as text through Store.str, and
        // impactName must match the value typed into bugPriorityBase.
        List<JsonObject> kept = StandInServer.start().store.table("tracker");
        assertEquals(1, kept.size());
        assertEquals("72", Store.str(kept.get(0), "entityId"));
        assertEquals("project", Store.str(kept.get(0), "module"));
        assertEquals("High", Store.str(kept.get(0), "impactName"));
    }

    @Test public void aTrackerIsDescribedConfirmedAndCommentedFromItsDetails() throws Exception {
        ProjectsTab.manager();
        Store store = StandInServer.start().store;
        long id;
        // Holds the store's monitor during the insert, so any other code that also synchronizes on
        // the store cannot run while the row is being added.
        synchronized (store) {
            // The inserted row comes back with its trackerId, which later finds the tracker and
            // its comment in the store.
            id = store.insert("tracker", "trackerId", Store.obj("title", "Lamp posts rusting", "module", "project", "entityId", 72, "projectId", 72,
                    "relatesToName", "Project", "impactId", 3, "impactName", "High", "qualityId", 2, "qualityName", "Fair", "effortHours", 6, "planDays", 2,
                    "cost", 300, "ownerName", "Huda Tester", "responsibleName", "Maintenance crew", "createdBy", "Huda Tester",
                    "createdOnDate", "2098-07-01T09:00:00", "discoveryDate", "2098-06-30T00:00:00", "statusId", 1, "statusName", "Draft"), true)
                    .get("trackerId").getAsLong();
        }
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "sprint_tabs");
        AsUser.press(detail, "tracker_card");
        Activity trackers = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(trackers, "Lamp posts rusting") != null);
        AsUser.pressText(trackers, "Lamp posts rusting");
        Activity tracker = AsUser.next(trackers);
        AsUser.idle(1000);
        // Each lookup is scoped to one view, so the same text elsewhere on the screen cannot
        // satisfy it.
        assertNotNull("the details show who is responsible", Screens.text(AsUser.shown(tracker, "responsibile"), "Maintenance crew"));
        assertNotNull("the details show the impact", Screens.text(AsUser.shown(tracker, "scope"), "High"));
        assertEquals("Draft", ((TextView) AsUser.shown(tracker, "tv_status")).getText().toString());

        AsUser.press(tracker, "add_description_action");
        AsUser.type(tracker, "description_input", "Three posts on the north bank");
        AsUser.press(tracker, "ok_btn");
        // Putting the constant first in equals keeps the wait from throwing while text still
        // returns null.
        HttpWait.until(() -> "Three posts on the north bank".equals(text(tracker, "projectDescription")));
        assertEquals("Three posts on the north bank", ((TextView) AsUser.shown(tracker, "projectDescription")).getText().toString());

        AsUser.press(tracker, "ibToolbarRight");
        ProjectsTab.menuItem("Confirm");
        // The state label changes only after the server answers the Confirm action, so the test
        // polls for it.
        HttpWait.until(() -> "Confirmed".equals(text(tracker, "tv_status")));
        assertEquals("the tracker shows its new state", "Confirmed", ((TextView) AsUser.shown(tracker, "tv_status")).getText().toString());

        AsUser.type(tracker, "etComments", "Crew booked for Monday");
        AsUser.press(tracker, "ibSend");
        // "Just now" appears once the posted comment is listed; only then is the list checked for
        // its text.
        HttpWait.until(() -> Screens.text(tracker, "Just now") != null);
        assertNotNull("the tracker lists the comment", Screens.text(AsUser.shown(tracker, "comments_list"), "Crew booked for Monday"));
        AsUser.press(tracker, "qa_tabs");
        // The history tab is ready once a quoted "Status" entry is shown; a Confirmed entry must
        // then be in users_list.
        HttpWait.until(() -> Screens.text(tracker, "\"Status\"") != null);
        assertNotNull("the history shows the new state", Screens.text(AsUser.shown(tracker, "users_list"), "Confirmed"));

        AsUser.press(tracker, "ibToolbarRight");
        ProjectsTab.menuItem("Edit");
        Activity edit = AsUser.next(tracker);
        AsUser.idle(2500);
        AsUser.type(edit, "Name", "Lamp posts rusting badly");
        AsUser.press(edit, "ownerEntity");
        AsUser.pressText(ProjectsTab.sheet(edit), "Huda Tester");
        AsUser.type(edit, "assigneeBaseLabel", "Maintenance crew");
        AsUser.press(edit, "ok_btn");
        AsUser.back(edit, tracker);
        HttpWait.until(() -> "Lamp posts rusting badly".equals(text(tracker, "projectName")));
        assertEquals("Lamp posts rusting badly", ((TextView) AsUser.shown(tracker, "projectName")).getText().toString());

        // The stored row must hold the edited title and the description saved earlier on the
        // details screen.
        JsonObject kept = store.find("tracker", "trackerId", id);
        assertEquals("Lamp posts rusting badly", Store.str(kept, "title"));
        assertEquals("Three posts on the north bank", Store.str(kept, "description"));
        // The cost is read as an int, so the row must keep 300 as a whole number even though the
        // form shows it as 300.0.
        assertEquals("the form shows the cost as 300.0 and keeps it", 300, kept.get("cost").getAsInt());
        // Store.str turns the stored statusId into text, so it is compared with "3".
        assertEquals("3", Store.str(kept, "statusId"));
        assertEquals("Confirmed", Store.str(kept, "statusName"));
        // The comment is found by the tracker's id as its entityId and must carry the module
        // "tracker".
        JsonObject comment = store.find("comment", "entityId", id);
        assertEquals("tracker", Store.str(comment, "module"));
        assertEquals("Crew booked for Monday", Store.str(comment, "comment"));
    }

    /**
     * Finds a TextView by its resource name and returns its text, or null when no such view is
     * found, so callers can poll without a null check.
     */
    private static String text(Activity screen, String idName) {
        TextView view = screen.findViewById(screen.getResources().getIdentifier(idName, "id", screen.getPackageName()));
        return view == null ? null : view.getText().toString();
    }
}
