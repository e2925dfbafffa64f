/*
 * Robolectric tests that drive the app as a user against a local server whose store each test
 * fills and then reads back. One test creates an activity and checks that it is saved with the
 * board its owner leads as a source and that its details show that board. Another opens two
 * requests in turn and checks that each one's counts and list cover only the activities whose
 * sources point at it. A third recreates a linked-sources fragment inside a bare host and checks
 * its label survives. Setup rows go into the store before AsUser.start, so the first loads already
 * see them.
 */
package com.lormetra.indicators.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lormetra.indicators.ModuleStart;
import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.ActivityDetailsActivity;
import com.lormetra.indicators.activities.AddActivity;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.valrelia.EspOrganization;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 34: a new activity is linked to the board its owner leads, and its details show what it is linked to; a request's
 * details count and list the activities linked to it, and the next request opened counts its own.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformFragmentTest {
    /**
     * The store of the server started for the current test; tests add the rows the app will load
     * and look up the rows the app saved.
     */
    private Store store;

    /**
     * The server is stopped before it is started, so no earlier test's server or rows carry over;
     * ModuleStart.newProcess() runs only once the new store exists.
     */
    @Before public void start() throws Exception {
        StandInServer.stop();
        store = StandInServer.start().store;
        ModuleStart.newProcess();
    }

    /**
     * Stopping here leaves nothing running for the next test's start.
     */
    @After public void stop() {
        StandInServer.stop();
    }

    @Test public void anActivityIsLinkedToTheBoardItsOwnerLeads() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Lina", "501340001").userIdenedi);
        // the board an administrator made the user lead
        store.add("teamapi", Store.obj("Id", 61, "Name", "Field sales", "Leader_UserId", me, "Weight", 1));
        Activity tabs = AsUser.start();
        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "Activities");
        AsUser.idle(1500); // the main tabs turn to the page a second after the press
        View module = AsUser.shown(tabs, "mainFragmentContainer");
        // The add button opens a popup menu; the test calls the menu's click listener with the
        // add_activity item directly instead of tapping a row.
        AsUser.press(tabs, "add_activity_mine_button");
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.add_activity));

        AddActivity form = AsUser.next(tabs);
        TextView board = form.findViewById(R.id.ss_board_edit_text);
        // The board field is filled from a server answer, so the test waits until it reads the
        // name of the team whose leader is this user.
        HttpWait.until(() -> "Field sales".contentEquals(board.getText()));
        assertTrue(AsUser.shown(form, "ss_board_edit_text").isShown());
        AsUser.type(form, "title_add_activity_edit_text", "Call the top ten customers");
        AsUser.press(form, "add_activity_button");
        // The form finishes after the save, so the store holds the new row once this wait returns.
        HttpWait.until(form::isFinishing);
        JsonObject saved = store.find("indicatorstemexe", "Description", "Call the top ten customers");
        // The first source records the board: SourceSystemId "0" and SourceObjectId the team's Id,
        // 61.
        JsonObject source = saved.getAsJsonArray("Sources").get(0).getAsJsonObject();
        assertEquals("0", Store.str(source, "SourceSystemId"));
        assertEquals("61", Store.str(source, "SourceObjectId"));

        // The form's result reaches the tabs screen as RESULT_OK, as when it closes on a device;
        // the test then waits for the list to show the new activity.
        shadowOf(tabs).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        HttpWait.until(() -> ModuleStart.shows(module, "Call the top ten customers"));
        AsUser.pressText(module, "Call the top ten customers");
        ActivityDetailsActivity details = AsUser.next(tabs);
        View screen = details.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(screen, "Call the top ten customers"));
        // The board's name appears only after the Details section is chosen and its Linked to
        // entry is pressed.
        AsUser.pressText(details.findViewById(R.id.tl_activity_details_sections), "Details");
        AsUser.pressText(screen, "Linked to");
        HttpWait.until(() -> ModuleStart.shows(screen, "Field sales"));
        assertTrue(ModuleStart.shows(screen, "Field sales"));
    }

    @Test public void aRequestsActivitiesAreTheOnesLinkedToIt() throws Exception {
        EspOrganization.tabs("esp", "profile");
        EspOrganization.catalogue();
        SignedIn user = SignedIn.newUser("Rana", "501340002");
        EspOrganization.sentBefore(user.userIdenedi, 12, "Family visit");
        EspOrganization.sentBefore(user.userIdenedi, 12, "Conference");
        // The applications are taken by their order in the table: index 0 is the visit, sent
        // first, and 1 the conference.
        JsonObject visit = store.table("esp/applications").get(0), conference = store.table("esp/applications").get(1);
        // the user's open activities: two on the visit (one overdue), one on the conference, one on no request
        String[][] rows = {{"3401", "Book the flights", "-3", Store.str(visit, "applicationId")}, {"3402", "Renew the passport", "5", Store.str(visit, "applicationId")},
                {"3403", "Print the badge", "5", Store.str(conference, "applicationId")}, {"3404", "Water the plants", "5", null}};
        // Each row gives the id, the title, the due date in days from today (-3 makes it overdue)
        // and the application id its source points at with SourceSystemId 1; null gives an empty
        // Sources array, so 3404 is linked to no request.
        for (String[] row : rows)
            store.add("indicatorstemexe", Store.obj("Id", Long.parseLong(row[0]), "Description", row[1], "Owner_UserId", user.userIdenedi, "CreatedBy_UserId", user.userIdenedi, "Status", 1,
                    "DueDate", java.time.LocalDate.now().plusDays(Long.parseLong(row[2])) + "T00:00:00",
                    "Sources", row[3] == null ? new JsonArray() : Store.array(List.of(Store.obj("SourceSystemId", 1, "SourceObjectId", Long.parseLong(row[3]))))));

        Activity tabs = AsUser.start();
        Activity detail = request(tabs, visit, "2");
        // The visit has two open activities: 3401, due three days ago, counts as overdue, and
        // 3402, due in five days, as planned, so each count is "1".
        assertEquals("1", ((TextView) AsUser.shown(detail, "over_due_activities_count_value_text_view")).getText().toString());
        assertEquals("1", ((TextView) AsUser.shown(detail, "planned_activities_count_value_text_view")).getText().toString());
        // the stats open the request's list of them
        AsUser.press(detail, "activities_stats_linear_layout");
        Activity list = AsUser.next(detail);
        HttpWait.until(() -> ModuleStart.shows(list.getWindow().getDecorView(), "Book the flights"));
        // The row's parent is the list itself; its item count shows that only the visit's 3401 and
        // 3402 are listed, not 3403 or 3404.
        RecyclerView shown = (RecyclerView) Screens.row(Screens.text(list, "Book the flights")).getParent();
        assertEquals("the request's two, not the others", 2, shown.getAdapter().getItemCount());
        shown.scrollToPosition(1); // the user scrolls down to the second
        HttpWait.until(() -> ModuleStart.shows(list.getWindow().getDecorView(), "Renew the passport"));
        AsUser.press(list, "ibToolbarBack");
        AsUser.press(detail, "ibToolbarBack");
        // Android destroys the closed details, and with them the stats they showed
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(detail);
        // the next request opened counts its own
        request(tabs, conference, "1");
    }

    @Test public void theLinkedPlatformsPageStaysAfterTheDeviceTurns() throws Exception {
        // A details object whose only source carries a label; that label is what the page must
        // still show once it has been recreated.
        IndicatorStemexDetails detail = new Gson().fromJson("{\"Sources\":[{\"SourceSystemId\":1,\"SourceObjectLabel\":\"Laptop request\"}]}", IndicatorStemexDetails.class);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, PlatformLinkedFragment.newInstance(detail)).commitNow();
        host.recreate(); // Android makes the page again from its arguments
        assertTrue(ModuleStart.shows(host.get().getWindow().getDecorView(), "Laptop request"));
    }

    /** Opens a request from the Requests tab (its row's title); gives its details once its activities count this many open. */
    private static Activity request(Activity tabs, JsonObject request, String open) throws Exception {
        // The Requests tab loads its rows from the server, so the test waits until a view shows
        // the request's applicationNumber.
        HttpWait.until(() -> Screens.text(tabs, Store.str(request, "applicationNumber")) != null);
        View row = Screens.text(tabs, Store.str(request, "applicationNumber"));
        while (Screens.text(row, "Leave") == null) row = (View) row.getParent();
        AsUser.pressText(row, "Leave");
        Activity detail = AsUser.next(tabs);
        // Returns only once the open-activities count reads the expected value, "2" for the visit
        // and "1" for the conference.
        HttpWait.until(() -> open.contentEquals(((TextView) detail.findViewById(R.id.open_activities_count_value_text_view)).getText()));
        return detail;
    }
}
