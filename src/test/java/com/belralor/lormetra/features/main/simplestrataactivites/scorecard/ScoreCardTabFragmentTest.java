package com.belralor.lormetra.features.main.simplestrataactivites.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.activities.TeamActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.activities.TeamDetailActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.activities.TeamDetailOptionActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.JsonObject;
import com.lormetra.indicators.ModuleStart;
import com.lormetra.indicators.activities.ActivityItemSelectionActivity;
import com.lormetra.indicators.activities.ActivitySelectionActivity;
import com.lormetra.indicators.scoreboard.activities.CardDetailActivity;
import com.lormetra.indicators.scoreboard.activities.RollupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 35: an administrator adds a score card board from the score card tab's All page; it is listed with its leader,
 * rolls up another board of the organization, and opens on its card; its team links a member and a board.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreCardTabFragmentTest {
    /**
     * Store of the server started for the current test; reassigned in start, so seeds and reads
     * always hit that test's server.
     */
    private Store store;

    @Before public void start() throws Exception {
        // Stops any server still running before starting one, so the store taken below belongs to
        // a fresh server.
        StandInServer.stop();
        store = StandInServer.start().store;
        // Called only after the server is up and before any test launches the app.
        ModuleStart.newProcess();
    }

    @After public void stop() {
        // Stopping after each test leaves the next start nothing to clean up.
        StandInServer.stop();
    }

    /** The main tabs' page that shows this title. */
    private static View page(Activity tabs, String title) {
        // Precondition: the title must be shown inside a RecyclerView row, or the climb below runs
        // past the views and fails on a null or non-View parent.
        View view = Screens.text(tabs, title);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Whether the page shows the control of this id name (the pager's other pages hold its twins). */
    private static boolean shows(View page, String idName) {
        // Turns AsUser.shownIn's AssertionError into false so HttpWait.until can poll it; any
        // other exception still propagates.
        try {
            AsUser.shownIn(page, idName);
            return true;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    @Test public void anAdminAddsABoardThatIsListedWithItsLeader() throws Exception {
        // The signed-in user's id, later compared with the Leader_UserId the app sends for each
        // board and team it adds.
        String me = SignedIn.newUser("Omar", "501350001").userIdenedi;
        // the organization's default label group, as its administrators set it up
        store.add("labelgroup", Store.obj("Id", 1, "Name", "Default labels"));
        // another board of the organization, led by another member
        store.add("users", Store.obj("UserIdenedi", "880001", "InstanceId", "880001", "FirstName", "Khalid", "LastName", "Nasser"));
        // Board 91, weight 2, led by member 880001: the rollup below must copy this id and weight,
        // and the Members link picks this member by name.
        store.add("teamapi", Store.obj("Id", 91, "Name", "Customer care", "Leader_UserId", 880001, "Weight", 2));
        // Opens the app, moves to the Social card tab and idles 1500 ms so the tab's pages can
        // load.
        Activity tabs = AsUser.start();
        AsUser.more(tabs, "Social card");
        AsUser.idle(1500);

        View scoreCard = page(tabs, "Social card");
        AsUser.pressText(scoreCard, "All");
        // The add button is only polled once the All page has been pressed, since it shows only
        // after that page has loaded.
        HttpWait.until(() -> shows(scoreCard, "add_board_button"));
        AsUser.pressIn(scoreCard, "add_board_button");
        CreateBoardActivity create = AsUser.next(tabs);
        // Waits for the label group field to fill from the seeded label group before typing, so
        // the form is complete when it is saved.
        HttpWait.until(() -> "Default labels".contentEquals(((android.widget.TextView) create.findViewById(R.id.label_group_edit_text)).getText()));
        AsUser.type(create, "title_add_activity_edit_text", "Field sales");
        AsUser.press(create, "assign_to_edit_text");
        ActivityItemSelectionActivity owners = AsUser.next(create);
        // The owner list is fetched from the server, so the signed-in user's row is awaited before
        // it is pressed.
        HttpWait.until(() -> Screens.text(owners, "Omar Tester") != null);
        AsUser.pressText(owners, "Omar Tester");
        AsUser.back(owners, create);

        // a board without a weight is refused
        AsUser.press(create, "add_board_activity_button");
        // With no weight, the save is refused by a toast and nothing is stored under the typed
        // name.
        assertEquals(create.getString(R.string.weight_error_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(store.where("teamapi", "Name", "Field sales").isEmpty());
        AsUser.type(create, "weight_edit_text", "3");
        AsUser.press(create, "add_board_activity_button");
        // The create screen finishing is the sign that the save has returned.
        HttpWait.until(create::isFinishing);
        List<JsonObject> boards = store.where("teamapi", "Name", "Field sales");
        assertEquals(1, boards.size());
        assertEquals("Field sales", Store.str(boards.get(0), "Name"));
        assertEquals("3", Store.str(boards.get(0), "Weight"));
        // The leader stored is the owner picked above, the signed-in user.
        assertEquals(me, Store.str(boards.get(0), "Leader_UserId"));
        AsUser.back(create, tabs);
        // the new board is listed after the other one: the user scrolls down to it
        HttpWait.until(() -> ModuleStart.shows(scoreCard, "Customer care"));
        // Climbs from Customer care's row to the All list itself, so the test can scroll it
        // directly.
        View other = Screens.text(tabs, "Customer care");
        while (!(other.getParent() instanceof RecyclerView)) other = (View) other.getParent();
        RecyclerView all = (RecyclerView) other.getParent();
        // Two items are awaited, board 91 and the new one, before scrolling to position 1, where
        // the new board is listed.
        HttpWait.until(() -> all.getAdapter().getItemCount() == 2);
        all.scrollToPosition(1);
        HttpWait.until(() -> ModuleStart.shows(scoreCard, "Field sales"));
        assertTrue(ModuleStart.shows(scoreCard, "Omar Tester"));

        // the board rolls up the other one, with that board's weight
        AsUser.pressIn(page(tabs, "Field sales"), "rollup_container");
        RollupActivity rollup = AsUser.next(tabs);
        HttpWait.until(() -> shows(rollup.getWindow().getDecorView(), "add_rollup_button"));
        AsUser.press(rollup, "add_rollup_button");
        ActivitySelectionActivity cards = AsUser.next(rollup);
        AsUser.pressText(cards, "Customer care");
        AsUser.press(cards, "complete_button");
        AsUser.back(cards, rollup);
        HttpWait.until(() -> ModuleStart.shows(rollup.getWindow().getDecorView(), "Customer care"));
        // The first rollup entry must point at board 91 with its weight 2, copied from that board.
        JsonObject rolledUp = store.find("teamapi", "Name", "Field sales").getAsJsonArray("rollupEntities").get(0).getAsJsonObject();
        assertEquals("91", Store.str(rolledUp, "TeamId"));
        assertEquals("2", Store.str(rolledUp, "Weight"));
        AsUser.press(rollup, "ibToolbarBack");
        AsUser.back(rollup, tabs);
        // the list is read again from its top: the user scrolls down to the board
        HttpWait.until(() -> {
            // Scrolls to the last item on each poll, because the reloaded list's count and
            // position can change between polls.
            all.scrollToPosition(all.getAdapter().getItemCount() - 1);
            return ModuleStart.shows(scoreCard, "Field sales");
        });

        // the board opens on its card: its leader owns it, and its creator is the one who added it
        AsUser.pressText(scoreCard, "Field sales");
        CardDetailActivity card = AsUser.next(tabs);
        android.widget.TextView owner = card.findViewById(R.id.owner_text_view);
        HttpWait.until(() -> "Omar Tester".contentEquals(owner.getText()));
        assertEquals("Omar Tester", ((android.widget.TextView) card.findViewById(R.id.created_by_tv)).getText().toString());
        assertTrue(ModuleStart.shows(card.getWindow().getDecorView(), "Field sales"));
        // its leader writes a note on it, which its Notes page then lists
        AsUser.type(card, "comment_edit_text", "Targets agreed with the regions");
        AsUser.press(card, "send_comment_image_view");
        HttpWait.until(() -> ModuleStart.shows(card.getWindow().getDecorView(), "Targets agreed with the regions"));
        // The note is stored against the new board's Id, matched through TeamId.
        assertEquals("Targets agreed with the regions", Store.str(store.find("comments", "TeamId", Store.str(boards.get(0), "Id")), "Text"));
        AsUser.press(card, "ibToolbarBack");
        AsUser.back(card, tabs);

        // the Teams page lists the organization's top teams; the user adds one there, and opens the board's team, which has
        // none under it yet, adds one under it, and opens its details with its counts
        AsUser.pressText(scoreCard, "Teams");
        // The Teams page is taken as the parent of its team list, so the searches below stay
        // within that page.
        View teams = (View) scoreCard.findViewById(R.id.team_list).getParent();
        HttpWait.until(() -> ModuleStart.shows(teams, "Customer care"));
        AsUser.pressIn(teams, "add_team_button");
        TeamActivity team = AsUser.next(tabs);
        AsUser.type(team, "title_add_activity_edit_text", "Support desk");
        AsUser.press(team, "add_board_button");
        AsUser.back(team, tabs);
        HttpWait.until(() -> ModuleStart.shows(teams, "Support desk"));
        JsonObject added = store.find("teamapi", "Name", "Support desk");
        assertEquals(me, Store.str(added, "Leader_UserId"));
        AsUser.pressText(teams, "Field sales");
        // Opening Field sales shows its parent header and the empty message, since no team sits
        // under it yet.
        HttpWait.until(() -> shows(teams, "parent_board") && ModuleStart.shows(teams, "It looks empty in here"));
        assertTrue(ModuleStart.shows(teams, "Field sales"));
        AsUser.pressIn(teams, "add_team_button");
        TeamActivity under = AsUser.next(tabs);
        AsUser.type(under, "title_add_activity_edit_text", "Field support");
        AsUser.press(under, "add_board_button");
        AsUser.back(under, tabs);
        HttpWait.until(() -> ModuleStart.shows(teams, "Field support"));
        // The team added while Field sales is open is stored with that board's Id as its ParentId.
        assertEquals(Store.str(boards.get(0), "Id"), Store.str(store.find("teamapi", "Name", "Field support"), "ParentId"));
        AsUser.pressIn(teams, "more_option");
        TeamDetailActivity details = AsUser.next(tabs);
        HttpWait.until(() -> ModuleStart.shows(details.getWindow().getDecorView(), "Field sales"));
        android.widget.TextView teamCount = (android.widget.TextView) AsUser.shown(details, "team_count");
        // The team count of 1 is Field support; members and boards stay 0 until the links below
        // are made.
        HttpWait.until(() -> "1".contentEquals(teamCount.getText()));
        assertEquals("0", ((android.widget.TextView) AsUser.shown(details, "member_count")).getText().toString());
        assertEquals("0", ((android.widget.TextView) AsUser.shown(details, "board_count")).getText().toString());

        // its Members page links a member of the organization, and its Cards page a board the user leads
        String[][] links = {{"Members", "Khalid Nasser"}, {"Cards", "Support desk"}};
        // Both tabs follow the same path: add button, option screen, add button, picker, choice,
        // complete; then it waits until the option screen lists the chosen name.
        for (String[] link : links) {
            AsUser.pressText(AsUser.shown(details, "tab_layout"), link[0]);
            HttpWait.until(() -> shows(details.getWindow().getDecorView(), "addButton"));
            AsUser.press(details, "addButton");
            TeamDetailOptionActivity option = AsUser.next(details);
            HttpWait.until(() -> shows(option.getWindow().getDecorView(), "add_button"));
            AsUser.press(option, "add_button");
            ActivitySelectionActivity picker = AsUser.next(option);
            AsUser.pressText(picker, link[1]);
            AsUser.press(picker, "complete_button");
            AsUser.back(picker, option);
            HttpWait.until(() -> ModuleStart.shows(option.getWindow().getDecorView(), link[1]));
            AsUser.press(option, "ibToolbarBack");
            AsUser.back(option, details);
        }
        String sales = Store.str(boards.get(0), "Id");
        // The member link is kept under teamapi/members with UserId 880001, and the board link
        // under teamapi/boards with the Support desk's Id.
        assertEquals("880001", Store.str(store.find("teamapi/members", "TeamId", sales), "UserId"));
        assertEquals(Store.str(added, "Id"), Store.str(store.find("teamapi/boards", "TeamId", sales), "BoardId"));
        // the team's details, opened again, count them, and its Members page lists the member
        AsUser.press(details, "ibToolbarBack");
        AsUser.back(details, tabs);
        AsUser.pressIn(teams, "more_option");
        // A newly opened details screen reads its counts again, so both now show 1.
        TeamDetailActivity again = AsUser.next(tabs);
        android.widget.TextView memberCount = (android.widget.TextView) AsUser.shown(again, "member_count");
        HttpWait.until(() -> "1".contentEquals(memberCount.getText()));
        assertEquals("1", ((android.widget.TextView) AsUser.shown(again, "board_count")).getText().toString());
        AsUser.pressText(AsUser.shown(again, "tab_layout"), "Members");
        HttpWait.until(() -> ModuleStart.shows(again.getWindow().getDecorView(), "Khalid Nasser"));
    }

    @Test public void aTeamsAddButtonOnItsTeamsPageListsTheTeamsUnderIt() throws Exception {
        String me = SignedIn.newUser("Omar", "501350001").userIdenedi;
        // Seeds board 91 and team 92 under it, both led by the signed-in user, so 92 is what the
        // details screen must list.
        store.add("teamapi", Store.obj("Id", 91, "Name", "Field sales", "Leader_UserId", me));
        store.add("teamapi", Store.obj("Id", 92, "Name", "Field support", "ParentId", 91, "Leader_UserId", me));
        Activity tabs = AsUser.start();
        AsUser.more(tabs, "Social card");
        AsUser.idle(1500);
        View scoreCard = page(tabs, "Social card");
        AsUser.pressText(scoreCard, "Teams");
        View teams = (View) scoreCard.findViewById(R.id.team_list).getParent();
        HttpWait.until(() -> ModuleStart.shows(teams, "Field sales"));
        AsUser.pressText(teams, "Field sales");
        HttpWait.until(() -> ModuleStart.shows(teams, "Field support"));
        AsUser.pressIn(teams, "more_option");
        TeamDetailActivity details = AsUser.next(tabs);
        // the Teams page opens first; its add button opens the team's list of teams under it
        HttpWait.until(() -> shows(details.getWindow().getDecorView(), "addButton"));
        AsUser.press(details, "addButton");
        TeamDetailOptionActivity option = AsUser.next(details);
        // The option screen opened from the Teams page must list team 92, the team whose ParentId
        // is 91.
        HttpWait.until(() -> ModuleStart.shows(option.getWindow().getDecorView(), "Field support"));
    }

    @Test public void aStartDatePickedWestOfGreenwichKeepsItsDay() throws Exception {
        // Keeps the default zone so finally can restore it for later tests.
        TimeZone zone = TimeZone.getDefault();
        // the user's phone keeps New York time
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            SignedIn.newUser("Omar", "501350001");
            Activity tabs = AsUser.start();
            AsUser.more(tabs, "Social card");
            AsUser.idle(1500);
            View scoreCard = page(tabs, "Social card");
            AsUser.pressText(scoreCard, "All");
            HttpWait.until(() -> shows(scoreCard, "add_board_button"));
            AsUser.pressIn(scoreCard, "add_board_button");
            CreateBoardActivity create = AsUser.next(tabs);
            // the start date's picker opens on today, which the user keeps
            AsUser.press(create, "start_date_edit_text");
            // Scans the fragments for the date picker; if several match, the last one wins.
            MaterialDatePicker<?> picker = null;
            for (androidx.fragment.app.Fragment f : create.getSupportFragmentManager().getFragments())
                if (f instanceof MaterialDatePicker) picker = (MaterialDatePicker<?>) f;
            assertTrue("the start date opens its picker", picker != null);
            // Confirming without moving keeps the picker's preselected day, today.
            AsUser.pressIn(picker.getDialog().getWindow().getDecorView(), "confirm_button");
            SimpleDateFormat day = new SimpleDateFormat("dd MMM yyyy", create.getResources().getConfiguration().locale);
            // todayInUtcMilliseconds is midnight UTC, so it is formatted in UTC; formatted in New
            // York (UTC−5), 00:00 UTC would read 19:00 the previous day, and the test would expect
            // the wrong date.
            day.setTimeZone(TimeZone.getTimeZone("UTC"));
            assertEquals(day.format(new Date(MaterialDatePicker.todayInUtcMilliseconds())),
                    ((android.widget.TextView) AsUser.shown(create, "start_date_edit_text")).getText().toString());
        } finally {
            // Restored even when an assertion fails, so the zone never leaks into other tests.
            TimeZone.setDefault(zone);
        }
    }
}
