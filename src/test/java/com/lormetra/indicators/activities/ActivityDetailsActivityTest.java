/*
 * Runs the indicators module inside the main app's tabs against the server and checks an
 * activity's details screen. It covers the owner's effort logging and notes, additional fields
 * with an unfilled choice, returning to the backlog and two efforts on one day. The last test
 * checks a further page of the shared-with list. Before each test the server is restarted and
 * ModuleStart.newProcess clears the module's host, module and preferences, so no earlier test's
 * sign-in or screens carry over. Each screen test signs up a new user, seeds an indicatorstemexe
 * row they own, opens the Activities tab, waits for the row's title and presses it to reach
 * ActivityDetailsActivity.
 */
package com.lormetra.indicators.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.lormetra.indicators.ModuleStart;
import com.lormetra.indicators.adapters.ActivityDetailsShareWithRecyclerAdapter;
import com.lormetra.indicators.data.models.ShareWithUsersModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.SignedIn;

/** Job 33: an activity's details show what the server holds; its owner logs effort on it and writes notes. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsActivityTest {
    /**
     * Set afresh before each test; tests seed rows into it and read back what the screens sent.
     */
    private Store store;

    @Before public void start() throws Exception {
        StandInServer.stop();
        store = StandInServer.start().store;
        // newProcess runs after the server starts and before any screen opens, so the module
        // builds its host and preferences again for this test's user.
        ModuleStart.newProcess();
    }

    @After public void stop() {
        StandInServer.stop();
    }

    @Test public void theOwnerLogsEffortAndWritesANote() throws Exception {
        // The new user's userIdenedi is parsed to a long so it can be stored as the row's owner
        // and creator ids.
        long me = Long.parseLong(SignedIn.newUser("Hind", "501330001").userIdenedi);
        // EffortSum 90 is in minutes, which the details show as "1h 30min" below.
        store.add("indicatorstemexe", Store.obj("Id", 7201, "Description", "Quarterly supplier audit", "Note", "Check the three largest suppliers",
                "Owner_UserId", me, "CreatedBy_UserId", me, "Status", 1, "DueDate", "2027-02-01T00:00:00", "EffortSum", 90,
                "TargetValue", 100, "Unit", "%", "CreationDate", "2026-12-01T09:00:00"));
        Activity tabs = AsUser.start();
        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "Activities");
        AsUser.idle(1500); // the main tabs turn to the page a second after the press
        View module = AsUser.shown(tabs, "mainFragmentContainer");
        // The title must be on screen before pressText can find it in the list.
        HttpWait.until(() -> ModuleStart.shows(module, "Quarterly supplier audit"));
        AsUser.pressText(module, "Quarterly supplier audit");
        ActivityDetailsActivity details = AsUser.next(tabs);
        View screen = details.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(screen, "Check the three largest suppliers"));
        assertTrue(ModuleStart.shows(screen, "1h 30min"));

        AsUser.press(details, "ibToolbarRight");
        BottomSheetDialog options = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        options.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED); // the user drags the sheet up to its lower options
        // The idle lets the expanded sheet lay out its lower options before one is pressed by its
        // text.
        AsUser.idle(300);
        AsUser.pressText(options.getWindow().getDecorView(), "Log effort");
        LogActualActivity log = AsUser.next(details);
        // Logs 2 hours and an actual value of 40 with a note; close_task_button sends it and back
        // returns to the details.
        AsUser.type(log, "hours_edit_text", "2");
        AsUser.type(log, "number_of_actual_value", "40");
        AsUser.type(log, "add_your_comments_here", "Drafted the outline");
        AsUser.press(log, "close_task_button");
        AsUser.back(log, details);
        // Exactly one effort row for indicator 7201 reached the store, holding the typed hours and
        // note.
        List<JsonObject> efforts = store.where("efforts", "IndicatorId", 7201);
        assertEquals(1, efforts.size());
        assertEquals("2", Store.str(efforts.get(0), "Hours"));
        assertEquals("Drafted the outline", Store.str(efforts.get(0), "Note"));
        // 90 earlier minutes plus 2 hours is 210 minutes, shown as 3h 30min once the details
        // refresh.
        HttpWait.until(() -> ModuleStart.shows(screen, "3h 30min"));
        AsUser.pressText(details.findViewById(com.lormetra.indicators.R.id.tl_activity_details_sections), "Efforts");
        HttpWait.until(() -> ModuleStart.shows(screen, "Drafted the outline"));
        // The actual value of 40 shows as 40% in the Efforts list, the activity's unit being "%".
        assertTrue(ModuleStart.shows(screen, "40%"));

        AsUser.pressText(details.findViewById(com.lormetra.indicators.R.id.tl_activity_details_sections), "Notes");
        AsUser.type(details, "comment_edit_text", "Shared the draft with finance");
        AsUser.press(details, "send_comment_image_view");
        HttpWait.until(() -> ModuleStart.shows(screen, "Shared the draft with finance"));
        assertEquals("Shared the draft with finance", Store.str(store.find("comments", "IndicatorId", 7201), "Text"));
        // The note is shown with its author's name as well as its text.
        assertTrue(ModuleStart.shows(screen, "Hind Tester"));
        // the owner may go on writing notes
        AsUser.type(details, "comment_edit_text", "Finance approved the draft");
        AsUser.press(details, "send_comment_image_view");
        HttpWait.until(() -> ModuleStart.shows(screen, "Finance approved the draft"));
        // The second note is stored too, so the owner is not limited to a single note.
        assertEquals(2, store.where("comments", "IndicatorId", 7201).size());
    }

    @Test public void anUnfilledAdditionalFieldLeavesTheNextOnesShown() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Hind", "501330003").userIdenedi);
        // a choice field left unfilled (its value empty), then one filled with its second choice
        JsonObject region = Store.obj("FieldValueId", 1, "FieldId", 11, "FieldTypeId", 3, "FieldStatus", 1, "EnName", "Region",
                "ArName", "Region", "Value", "", "Options", Store.array(List.of(Store.obj("Id", 1, "Text", "{\"en\":\"North\",\"ar\":\"North\"}"))));
        // Value "22" matches the Id of the second option, so the screen must show its English
        // text, "Finance".
        JsonObject centre = Store.obj("FieldValueId", 2, "FieldId", 12, "FieldTypeId", 3, "FieldStatus", 1, "EnName", "Cost centre",
                "ArName", "Cost centre", "Value", "22", "Options", Store.array(List.of(Store.obj("Id", 21, "Text", "{\"en\":\"Sales\",\"ar\":\"Sales\"}"),
                        Store.obj("Id", 22, "Text", "{\"en\":\"Finance\",\"ar\":\"Finance\"}"))));
        // The unfilled field comes first in Fields, so if it stopped the rendering, "Cost centre"
        // and "Finance" would be missing.
        store.add("indicatorstemexe", Store.obj("Id", 7203, "Description", "Plan the budget review", "Owner_UserId", me, "CreatedBy_UserId", me,
                "Status", 1, "DueDate", "2027-03-01T00:00:00", "TargetValue", 100, "Unit", "%", "CreationDate", "2026-12-01T09:00:00",
                "Fields", Store.array(List.of(region, centre))));
        Activity tabs = AsUser.start();
        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "Activities");
        AsUser.idle(1500); // the main tabs turn to the page a second after the press
        View module = AsUser.shown(tabs, "mainFragmentContainer");
        HttpWait.until(() -> ModuleStart.shows(module, "Plan the budget review"));
        AsUser.pressText(module, "Plan the budget review");
        ActivityDetailsActivity details = AsUser.next(tabs);
        View screen = details.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(screen, "Plan the budget review"));
        // Additional fields appear under the Details section, which is chosen by its tab text.
        AsUser.pressText(details.findViewById(com.lormetra.indicators.R.id.tl_activity_details_sections), "Details");
        HttpWait.until(() -> ModuleStart.shows(screen, "Additional fields"));
        AsUser.pressText(screen, "Additional fields"); // the user opens the section
        HttpWait.until(() -> ModuleStart.shows(screen, "Region"));
        // the unfilled field reads "-" and the filled one after it still shows its choice
        assertTrue(ModuleStart.shows(screen, "Cost centre"));
        assertTrue(ModuleStart.shows(screen, "Finance"));
    }

    @Test public void returningToTheBacklogKeepsTheImportance() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Hind", "501330002").userIdenedi);
        // IsImportant starts false; the check at the end reads it back after the return to
        // backlog.
        store.add("indicatorstemexe", Store.obj("Id", 7202, "Description", "Renew the office lease", "Owner_UserId", me, "CreatedBy_UserId", me,
                "Status", 1, "DueDate", "2027-02-01T00:00:00", "IsImportant", false, "TargetValue", 100, "Unit", "%", "CreationDate", "2026-12-01T09:00:00"));
        Activity tabs = AsUser.start();
        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "Activities");
        AsUser.idle(1500); // the main tabs turn to the page a second after the press
        View module = AsUser.shown(tabs, "mainFragmentContainer");
        HttpWait.until(() -> ModuleStart.shows(module, "Renew the office lease"));
        AsUser.pressText(module, "Renew the office lease");
        ActivityDetailsActivity details = AsUser.next(tabs);
        HttpWait.until(() -> ModuleStart.shows(details.getWindow().getDecorView(), "Renew the office lease"));

        AsUser.press(details, "ibToolbarRight");
        BottomSheetDialog options = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        options.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        AsUser.idle(300);
        AsUser.pressText(options.getWindow().getDecorView(), "Return to backlog");
        // The details screen finishing marks the end of the return; the stored row is read only
        // after that.
        HttpWait.until(details::isFinishing);
        assertEquals("false", Store.str(store.find("indicatorstemexe", "Id", 7202), "IsImportant"));
    }

    @Test public void twoEffortsOfOneDayAddUp() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Hind", "501330003").userIdenedi);
        // EffortSum 210 equals the two efforts below: 2 h is 120 min, and 1 h 30 min is 90, so 120
        // + 90 = 210.
        store.add("indicatorstemexe", Store.obj("Id", 7203, "Description", "Prepare the board pack", "Owner_UserId", me, "CreatedBy_UserId", me,
                "Status", 1, "DueDate", "2027-02-01T00:00:00", "EffortSum", 210, "TargetValue", 100, "Unit", "%", "CreationDate", "2026-12-01T09:00:00"));
        // the owner logged effort twice on the same day
        store.add("efforts", Store.obj("Id", 7301, "IndicatorId", 7203, "Hours", 2, "Minutes", 0, "Note", "Collected the figures", "CreationDate", "2026-12-02T00:00:00"));
        // Both efforts share one CreationDate, which puts them on the same day's row.
        store.add("efforts", Store.obj("Id", 7302, "IndicatorId", 7203, "Hours", 1, "Minutes", 30, "Note", "Wrote the summary", "CreationDate", "2026-12-02T00:00:00"));
        Activity tabs = AsUser.start();
        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "Activities");
        AsUser.idle(1500); // the main tabs turn to the page a second after the press
        View module = AsUser.shown(tabs, "mainFragmentContainer");
        HttpWait.until(() -> ModuleStart.shows(module, "Prepare the board pack"));
        AsUser.pressText(module, "Prepare the board pack");
        ActivityDetailsActivity details = AsUser.next(tabs);
        View screen = details.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(screen, "Prepare the board pack"));
        AsUser.pressText(details.findViewById(com.lormetra.indicators.R.id.tl_activity_details_sections), "Efforts");
        // The second effort's note showing means the Efforts list has loaded before the total is
        // checked.
        HttpWait.until(() -> ModuleStart.shows(screen, "Wrote the summary"));
        // the day's row holds both: 2 h and 1 h 30 min
        assertTrue(ModuleStart.shows(screen, "210/-- min"));
    }

    @Test public void aFurtherPageOfSharedUsersShowsInTheList() throws Exception {
        // No server or module is used here: the adapter is tested on a bare activity set up by
        // Robolectric.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        ActivityDetailsShareWithRecyclerAdapter adapter = new ActivityDetailsShareWithRecyclerAdapter();
        list.setAdapter(adapter);
        host.setContentView(list);
        // The first page holds one user, and loadMoreList then adds a second page.
        adapter.setRefreshList(new ArrayList<>(List.of(shared("Hind Tester"))));
        AsUser.idle(300);
        adapter.loadMoreList(new ArrayList<>(List.of(shared("Omar Tester"))));
        // The idle lets the RecyclerView lay out the newly added row before the text is searched.
        AsUser.idle(300);
        assertTrue(ModuleStart.shows(list, "Omar Tester"));
    }

    /**
     * Only the name is set, as it is the one field the check reads.
     */
    private static ShareWithUsersModel shared(String name) {
        ShareWithUsersModel user = new ShareWithUsersModel();
        user.setName(name);
        return user;
    }
}
