/*
 * Exercises the score card screens of a board the user leads, after seeding boards, key results,
 * key points, measures and activities straight into the StandInServer's store. Every test opens
 * the board from the "Social card" entry and then follows the measures or the key results
 * container into ScoreCardKeyResultsActivity. From there the tests log a measure's actual, read
 * and close a key point, add a measure for another month, add key results, page through a search,
 * and pick a key result with no definition. Checks cover both what the screens show and the rows
 * the app wrote back, such as comments, signatures, mails and new key points. A last test builds a
 * KPMeasurePagerAdapter page on its own, in a bare host activity.
 */
package com.lormetra.indicators.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lormetra.indicators.ModuleStart;
import com.lormetra.indicators.R;
import com.lormetra.indicators.scoreboard.activities.CloseKPActivity;
import com.lormetra.indicators.scoreboard.activities.KeyPointDetailActivity;
import com.lormetra.indicators.scoreboard.adapters.KPMeasurePagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.SignedIn;

/**
 * Job 36: the leader of a score card board opens its measures: its key points, the first with its measures; the
 * leader logs a measure's actual and writes notes on it, reads a key point's dashboard, closes the key point and shares its document, adds a measure of a key result for another month, and adds a key
 * result to the board.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreCardKeyResultsActivityTest {
    /**
     * Taken from the server each test starts, so the seeded rows and the rows checked belong to
     * the same run.
     */
    private Store store;

    /**
     * Stops any server left running before starting one, so rows from an earlier test cannot leak
     * into this one.
     */
    @Before public void start() throws Exception {
        StandInServer.stop();
        store = StandInServer.start().store;
        ModuleStart.newProcess();
    }

    @After public void stop() {
        StandInServer.stop();
    }

    @Test public void theLeaderLogsAMeasureClosesAKeyPointAndAddsAMeasure() throws Exception {
        // Parsed to a long so the seeded rows carry the leader and owner ids as numbers.
        long me = Long.parseLong(SignedIn.newUser("Salma", "501360001").userIdenedi);
        // the board the user leads, a key result of it for 2027, and a key point measuring that key result
        store.add("teamapi", Store.obj("Id", 71, "Name", "Customer care", "Leader_UserId", me, "Score", 50,
                "MeasuresLabelText", "Measures", "KeyResultsLabelText", "Key results", "KeyPointsLabelText", "Key points"));
        // Key result 72 belongs to board 71 and has a target of 90 in percent; its period covers
        // all of 2027.
        store.add("keyresult", Store.obj("Id", 72, "ParentTeamId", 71, "Title", "Answer within a day", "Unit", "%", "TargetValue", 90,
                "Definition", 1, "Type", 0, "StartDate", "2027-01-01T00:00:00", "DueDate", "2027-12-31T00:00:00", "IsEffectivePeriodLocal", true,
                "EffectivePeriodStartDate", "2027-01-01T00:00:00", "EffectivePeriodEndDate", "2027-12-31T00:00:00", "CreationDate", "2026-12-01T09:00:00"));
        // Key point 73 covers the first quarter of 2027 with 160 working hours. The dashboard
        // later shows that score of 80 and those hours.
        store.add("keypoint", Store.obj("Id", 73, "ParentTeamId", 71, "Title", "First quarter review", "Score", 80, "StatusNew", 0, "WorkingHours", 160,
                "StartDate", "2027-01-01T00:00:00", "DueDate", "2027-03-31T00:00:00", "CutOffDate", "2027-04-10T00:00:00"));
        // activities of the board due in that quarter, one on its first day, with 2 hours 30 minutes and 1 hour 15 minutes of effort logged
        store.add("indicatorstemexe", Store.obj("Id", 75, "ParentTeamId", 71, "Description", "Call back late customers", "Owner_UserId", me,
                "CreatedBy_UserId", me, "DueDate", "2027-02-15T00:00:00", "EffortSum", 150, "Status", 1));
        // This activity is due on the quarter's first day, 2027-01-01, and the dashboard's
        // activity count of 2 shows that this start day falls inside the quarter.
        store.add("indicatorstemexe", Store.obj("Id", 76, "ParentTeamId", 71, "Description", "Plan the quarter", "Owner_UserId", me,
                "CreatedBy_UserId", me, "DueDate", "2027-01-01T00:00:00", "EffortSum", 75, "Status", 1));
        // Measure 74 ties key point 73 to key result 72, so the key point lists one measure, seen
        // below as "(1)", and the measure is opened from the key result's title.
        store.add("measure", Store.obj("Id", 74, "KeyPointId", 73, "KeyResultId", 72, "TargetValue", 90, "Owner_UserId", me, "Score", 80,
                "CreationDate", "2026-12-01T09:00:00"));

        Activity tabs = AsUser.start();
        // The board is reached through the "Social card" entry. The idle gives the tabs time to
        // switch before the board's name is waited for.
        AsUser.more(tabs, "Social card");
        AsUser.idle(1500);
        View main = tabs.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(main, "Customer care"));
        AsUser.pressIn(main, "measures_container_linear_layout");

        ScoreCardKeyResultsActivity points = AsUser.next(tabs);
        View screen = points.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(screen, "Answer within a day"));
        // The key point's row shows its count of measures in brackets after its title, here one
        // measure.
        assertTrue(ModuleStart.shows(screen, "First quarter review (1)"));

        // the measure's owner logs its actual from its details
        AsUser.pressText(points, "Answer within a day");
        MeasuresDetailActivity measure = AsUser.next(points);
        AsUser.press(measure, "btnLogEfforts");
        LogActualActivity log = AsUser.next(measure);
        // An actual of 45 against the target of 90 gives 45 / 90 = 50%, which the assertion below
        // reads back as the measure's stored Score.
        AsUser.type(log, "number_of_actual_value", "45");
        AsUser.press(log, "close_task_button");
        // Closing asks for confirmation in a dialog; Robolectric's latest dialog is the one the
        // Confirm press goes to.
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");
        AsUser.back(log, measure);
        // The actual is shown with the key result's unit, as "45 %".
        HttpWait.until(() -> ModuleStart.shows(measure.getWindow().getDecorView(), "45 %"));
        assertEquals("50", Store.str(store.find("measure", "Id", 74), "Score"));
        // and writes a note on it
        AsUser.type(measure, "comment_edit_text", "Two late answers in March");
        AsUser.press(measure, "send_comment_image_view");
        HttpWait.until(() -> ModuleStart.shows(measure.getWindow().getDecorView(), "Two late answers in March"));
        // Comments on a measure are keyed by IndicatorId, which holds the measure's Id, 74.
        assertEquals("Two late answers in March", Store.str(store.find("comments", "IndicatorId", 74), "Text"));
        AsUser.press(measure, "ibToolbarBack");
        AsUser.back(measure, points);
        // reopened, the measure still takes a note
        AsUser.pressText(points, "Answer within a day");
        MeasuresDetailActivity again = AsUser.next(points);
        HttpWait.until(() -> ModuleStart.shows(again.getWindow().getDecorView(), "Two late answers in March"));
        AsUser.type(again, "comment_edit_text", "Both answered the next day");
        AsUser.press(again, "send_comment_image_view");
        HttpWait.until(() -> ModuleStart.shows(again.getWindow().getDecorView(), "Both answered the next day"));
        // Both notes, one from each visit, are stored against the same measure, so the second
        // opening did not replace the first.
        assertEquals(2, store.where("comments", "IndicatorId", 74).size());
        AsUser.press(again, "ibToolbarBack");
        AsUser.back(again, points);

        // the leader closes the key point: it is signed, and its closing document is made
        AsUser.pressText(points, "First quarter review");
        KeyPointDetailActivity point = AsUser.next(points);
        // The key point shows the logged actual against the target, 45 Of 90.
        HttpWait.until(() -> ModuleStart.shows(point.getWindow().getDecorView(), "45 Of 90"));
        // its Dashboard tab tells its score, working hours, the effort on the board's activities and its measures, which it opens
        AsUser.pressText(AsUser.shown(point, "tab_layout"), "Dashboard");
        // The effort text is filled only once the Dashboard tab has loaded, so the test waits for
        // it before reading the other values.
        HttpWait.until(() -> "hrs / 45 mins".contentEquals(((android.widget.TextView) AsUser.shown(point, "effort_unit_mint_value")).getText()));
        // Each pair is a view id and its expected text. The effort comes from 150 + 75 = 225
        // minutes, which is 3 hours and 45 minutes, so the hours read "3" and the minutes "45".
        // There is one measure, 74, and two activities, 75 and 76.
        for (String[] shown : new String[][]{{"period_score_value", "80"}, {"paid_hour_value", "160"}, {"effort_hour_value", "3"}, {"measure_count_value", "1"}, {"activity_count_value", "2"}})
            assertEquals(shown[1], ((android.widget.TextView) AsUser.shown(point, shown[0])).getText().toString());
        // The measure container opens a list of the key point's measures, and the key result's
        // title must appear there.
        AsUser.press(point, "measure_container");
        Activity measures = AsUser.next(point);
        HttpWait.until(() -> ModuleStart.shows(measures.getWindow().getDecorView(), "Answer within a day"));
        AsUser.press(measures, "ibToolbarBack");
        AsUser.back(measures, point);
        AsUser.press(point, "ibToolbarRight");
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        // Signing is chosen from the toolbar popup by calling its click listener with the
        // R.id.sign item, and that opens CloseKPActivity.
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.sign));
        CloseKPActivity close = AsUser.next(point);
        // The first closing step shows the same figures as the dashboard: 3 hrs 45 mins of effort,
        // 160 hrs of working hours and a score of 80 %.
        HttpWait.until(() -> ModuleStart.shows(close.getWindow().getDecorView(), "3 hrs 45 mins"));
        assertTrue(ModuleStart.shows(close.getWindow().getDecorView(), "160 hrs") && ModuleStart.shows(close.getWindow().getDecorView(), "80 %"));
        AsUser.press(close, "close_next_button");
        // Going on produces the closing document, named after the key point's title with a .pdf
        // ending.
        HttpWait.until(() -> ModuleStart.shows(close.getWindow().getDecorView(), "First quarter review.pdf"));
        // After closing, the key point's StatusNew changes from 0 to 1 and exactly one signature
        // row refers to it.
        assertEquals("1", Store.str(store.find("keypoint", "Id", 73), "StatusNew"));
        assertEquals(1, store.where("keypointsignatures", "KeyPointId", 73).size());

        // and shares its closing document with the board's secretary
        AsUser.type(close, "email_ed", "secretary@example.com");
        ((EditText) AsUser.shown(close, "email_ed")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AsUser.press(close, "close_next_button");
        AsUser.back(close, point);
        // The mail sent to that address carries the document's name as its subject.
        assertEquals("First quarter review.pdf", Store.str(store.find("mails", "To", "secretary@example.com"), "Subject"));
        AsUser.press(point, "ibToolbarBack");
        AsUser.back(point, points);

        // a measure of the key result is added for February, which becomes a key point of its own
        AsUser.press(points, "add_board_button");
        AddMeasuresActivity add = AsUser.next(points);
        AsUser.press(add, "result_edit_text");
        ActivityItemSelectionActivity results = AsUser.next(add);
        HttpWait.until(() -> ModuleStart.shows(results.getWindow().getDecorView(), "Answer within a day"));
        AsUser.pressText(results, "Answer within a day");
        AsUser.back(results, add);
        AsUser.press(add, "add_measures_button");
        KeyPointsActivity months = AsUser.next(add);
        // The months offered come from the key result's 2027 period, so "Feb 2027" is one of them.
        HttpWait.until(() -> ModuleStart.shows(months.getWindow().getDecorView(), "Feb 2027"));
        AsUser.pressText(months, "Feb 2027");
        AsUser.press(months, "add_result_button");
        AddKeyPointsActivity confirm = AsUser.next(months);
        AsUser.press(confirm, "add_key_point_button");
        AsUser.back(confirm, months);
        AsUser.back(months, add);
        AsUser.back(add, points);
        JsonObject february = store.find("keypoint", "Title", "Feb 2027");
        assertNotNull(february);
        // The measure under the new key point copies its target of 90 from the key result.
        assertEquals("90", Store.str(store.find("measure", "KeyPointId", Store.str(february, "Id")), "TargetValue"));
        RecyclerView list = points.findViewById(R.id.recycler_view_following);
        // The list holds more than the first quarter's row once the new key point arrives. The
        // last row is only bound after scrolling to it.
        HttpWait.until(() -> list.getAdapter().getItemCount() > 2);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the user scrolls down to the list's last row
        // The new key point's row counts its one measure, just like the first key point's row.
        HttpWait.until(() -> ModuleStart.shows(screen, "Feb 2027 (1)"));
        AsUser.press(points, "ibToolbarBack");
        AsUser.back(points, tabs);

        // the leader adds a key result to the board from its key results
        AsUser.pressIn(main, "results_container_linear_layout");
        ScoreCardKeyResultsActivity keyResults = AsUser.next(tabs);
        HttpWait.until(() -> ModuleStart.shows(keyResults.getWindow().getDecorView(), "Answer within a day"));
        // its row tells the target due so far (no key point of it has ended yet) of its whole target
        assertTrue(ModuleStart.shows(keyResults.getWindow().getDecorView(), "0 / 90"));
        AsUser.press(keyResults, "add_board_button");
        AddResultsActivity result = AsUser.next(keyResults);
        AsUser.type(result, "title_result_edit_text", "Close tickets within a week");
        AsUser.type(result, "target_edit_text", "80");
        // The condition is chosen by its text from resources, so the check does not depend on the
        // display language of the strings.
        AsUser.choose(result, "condition_spinner", result.getString(R.string.cond_more_than));
        AsUser.choose(result, "definition_spinner", "Sum");
        AsUser.type(result, "weight_edit_text", "2");
        AsUser.press(result, "add_result_button");
        AsUser.back(result, keyResults);
        HttpWait.until(() -> ModuleStart.shows(keyResults.getWindow().getDecorView(), "Close tickets within a week"));
        JsonObject added = store.find("keyresult", "Title", "Close tickets within a week");
        // The new key result is saved under board 71 with the typed target of 80.
        assertEquals("71", Store.str(added, "ParentTeamId"));
        assertEquals("80", Store.str(added, "TargetValue"));
    }

    @Test public void anActivityStartedAndDueTheSameDayIsListedOnTheKeyPointsDashboard() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Salma", "501360001").userIdenedi);
        // the board the user leads, a key result of it, a key point over this month measuring it, and an activity of the
        // board started an hour ago and due in six hours, 30 of its 100 done
        java.time.format.DateTimeFormatter at = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        store.add("teamapi", Store.obj("Id", 71, "Name", "Customer care", "Leader_UserId", me, "Score", 50,
                "MeasuresLabelText", "Measures", "KeyResultsLabelText", "Key results", "KeyPointsLabelText", "Key points"));
        store.add("keyresult", Store.obj("Id", 72, "ParentTeamId", 71, "Title", "Answer within a day", "Unit", "%", "TargetValue", 90,
                "Definition", 1, "Type", 0, "StartDate", now.minusMonths(2).format(at), "DueDate", now.plusMonths(2).format(at), "CreationDate", now.minusMonths(2).format(at)));
        store.add("keypoint", Store.obj("Id", 73, "ParentTeamId", 71, "Title", "This month's review", "Score", 80, "StatusNew", 0, "WorkingHours", 160,
                "StartDate", now.minusMonths(1).format(at), "DueDate", now.plusMonths(1).format(at), "CutOffDate", now.plusMonths(2).format(at)));
        store.add("measure", Store.obj("Id", 74, "KeyPointId", 73, "KeyResultId", 72, "TargetValue", 90, "Owner_UserId", me, "Score", 80,
                "CreationDate", now.minusMonths(1).format(at)));
        store.add("indicatorstemexe", Store.obj("Id", 75, "ParentTeamId", 71, "Description", "Call back late customers", "Owner_UserId", me,
                "CreatedBy_UserId", me, "StartDate", now.minusHours(1).format(at), "DueDate", now.plusHours(6).format(at),
                "TargetValue", 100, "ActualValue", 30, "Status", 1));

        Activity tabs = AsUser.start();
        AsUser.more(tabs, "Social card");
        AsUser.idle(1500);
        View main = tabs.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(main, "Customer care"));
        AsUser.pressIn(main, "measures_container_linear_layout");
        ScoreCardKeyResultsActivity points = AsUser.next(tabs);
        HttpWait.until(() -> ModuleStart.shows(points.getWindow().getDecorView(), "This month's review"));

        // the key point's dashboard counts the activity, and its list shows it with its score and the marker of what is due by now
        AsUser.pressText(points, "This month's review");
        KeyPointDetailActivity point = AsUser.next(points);
        AsUser.pressText(AsUser.shown(point, "tab_layout"), "Dashboard");
        // Waits until the dashboard counts the one activity of the board.
        HttpWait.until(() -> "1".contentEquals(((android.widget.TextView) AsUser.shown(point, "activity_count_value")).getText()));
        AsUser.press(point, "activity_container");
        Activity activities = AsUser.next(point);
        View list = activities.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(list, "Call back late customers") && ModuleStart.shows(list, "30 %"));
        // The activity's row shows the marker for the target due by now; AsUser.shown looks it up
        // in the list screen.
        AsUser.shown(activities, "ivCurrentTarget");
    }

    @Test public void aSearchScrolledToItsEndKeepsItsFirstMatches() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Salma", "501360001").userIdenedi);
        // a board the user leads with 25 key results matching "ticket": a search lists them 20 at a time
        store.add("teamapi", Store.obj("Id", 71, "Name", "Customer care", "Leader_UserId", me, "Score", 50,
                "MeasuresLabelText", "Measures", "KeyResultsLabelText", "Key results", "KeyPointsLabelText", "Key points"));
        // Adds ids 101 to 125, with titles padded to two digits, "Close ticket 01" to "Close
        // ticket 25". All 25 match the search "ticket".
        for (int i = 1; i <= 25; i++)
            store.add("keyresult", Store.obj("Id", 100 + i, "ParentTeamId", 71, "Title", String.format("Close ticket %02d", i), "Unit", "%",
                    "TargetValue", 90, "Definition", 1, "Type", 0, "StartDate", "2027-01-01T00:00:00", "DueDate", "2027-12-31T00:00:00",
                    "IsEffectivePeriodLocal", true, "EffectivePeriodStartDate", "2027-01-01T00:00:00",
                    "EffectivePeriodEndDate", "2027-12-31T00:00:00", "CreationDate", "2026-12-01T09:00:00"));

        Activity tabs = AsUser.start();
        AsUser.more(tabs, "Social card");
        AsUser.idle(1500);
        View main = tabs.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(main, "Customer care"));
        AsUser.pressIn(main, "results_container_linear_layout");
        ScoreCardKeyResultsActivity results = AsUser.next(tabs);
        RecyclerView list = results.findViewById(R.id.recycler_view_following);
        // The unfiltered list shows the first 20 of the 25 key results.
        HttpWait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);

        // the user searches "ticket" and scrolls down to the end of the matches: all 25 are listed, the first still among them
        RecyclerView.Adapter<?> unfiltered = list.getAdapter();
        AsUser.type(results, "etSearch", "ticket");
        // The search's first page again holds 20 rows, this time in a new adapter.
        HttpWait.until(() -> list.getAdapter() != unfiltered && list.getAdapter().getItemCount() == 20);
        // Each try scrolls 2000 pixels further, so reaching the end loads the next page, and the
        // wait ends once all 25 matches are listed.
        HttpWait.until(() -> { list.scrollBy(0, 2000); return list.getAdapter().getItemCount() == 25; });
        // Scrolling back to the top checks that adding the second page kept the first match,
        // "Close ticket 01".
        list.scrollToPosition(0);
        HttpWait.until(() -> ModuleStart.shows(results.getWindow().getDecorView(), "Close ticket 01"));
    }

    @Test public void aKeyResultWithNoDefinitionIsPickedForAMeasure() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Salma", "501360001").userIdenedi);
        // the board the user leads, a key result of it with no definition (code 0), and a key point measuring it
        store.add("teamapi", Store.obj("Id", 71, "Name", "Customer care", "Leader_UserId", me, "Score", 50,
                "MeasuresLabelText", "Measures", "KeyResultsLabelText", "Key results", "KeyPointsLabelText", "Key points"));
        // Definition 0 is the key result with no definition that the test picks.
        store.add("keyresult", Store.obj("Id", 72, "ParentTeamId", 71, "Title", "Answer within a day", "Unit", "%", "TargetValue", 90,
                "Definition", 0, "Type", 0, "StartDate", "2027-01-01T00:00:00", "DueDate", "2027-12-31T00:00:00", "CreationDate", "2026-12-01T09:00:00"));
        store.add("keypoint", Store.obj("Id", 73, "ParentTeamId", 71, "Title", "First quarter review", "Score", 80, "StatusNew", 0,
                "StartDate", "2027-01-01T00:00:00", "DueDate", "2027-03-31T00:00:00", "CutOffDate", "2027-04-10T00:00:00"));
        store.add("measure", Store.obj("Id", 74, "KeyPointId", 73, "KeyResultId", 72, "TargetValue", 90, "Owner_UserId", me, "Score", 80,
                "CreationDate", "2026-12-01T09:00:00"));

        Activity tabs = AsUser.start();
        AsUser.more(tabs, "Social card");
        AsUser.idle(1500);
        View main = tabs.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(main, "Customer care"));
        AsUser.pressIn(main, "measures_container_linear_layout");
        ScoreCardKeyResultsActivity points = AsUser.next(tabs);
        HttpWait.until(() -> ModuleStart.shows(points.getWindow().getDecorView(), "Answer within a day"));

        // a measure is added: the key result picked fills its target and unit, and leaves its definition empty
        AsUser.press(points, "add_board_button");
        AddMeasuresActivity add = AsUser.next(points);
        AsUser.press(add, "result_edit_text");
        ActivityItemSelectionActivity results = AsUser.next(add);
        HttpWait.until(() -> ModuleStart.shows(results.getWindow().getDecorView(), "Answer within a day"));
        AsUser.pressText(results, "Answer within a day");
        AsUser.back(results, add);
        // Picking the key result copies its target of 90 into the form.
        assertEquals("90", ((EditText) add.findViewById(R.id.target_edit_text)).getText().toString());
        // A definition code of 0 leaves the definition field empty.
        assertEquals("", ((EditText) add.findViewById(R.id.definition_edit_text)).getText().toString());
    }

    @Test public void aBoardsFirstKeyResultBringsBackTheSearch() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Salma", "501360001").userIdenedi);
        // a board the user leads, with no key results yet
        store.add("teamapi", Store.obj("Id", 71, "Name", "Customer care", "Leader_UserId", me, "Score", 50,
                "MeasuresLabelText", "Measures", "KeyResultsLabelText", "Key results", "KeyPointsLabelText", "Key points"));

        Activity tabs = AsUser.start();
        AsUser.more(tabs, "Social card");
        AsUser.idle(1500);
        View main = tabs.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(main, "Customer care"));
        AsUser.pressIn(main, "results_container_linear_layout");
        ScoreCardKeyResultsActivity keyResults = AsUser.next(tabs);
        View search = keyResults.findViewById(R.id.llSearchView);
        // With no key results, the page shows its empty view and hides the search. The test waits
        // for both before adding a key result.
        HttpWait.until(() -> keyResults.findViewById(R.id.empty_view).isShown() && !search.isShown());

        // the leader adds the board's first key result: it is listed, with the count and the search above it
        AsUser.press(keyResults, "add_board_button");
        AddResultsActivity result = AsUser.next(keyResults);
        AsUser.type(result, "title_result_edit_text", "Close tickets within a week");
        AsUser.type(result, "target_edit_text", "80");
        AsUser.choose(result, "condition_spinner", result.getString(R.string.cond_more_than));
        AsUser.choose(result, "definition_spinner", "Sum");
        AsUser.type(result, "weight_edit_text", "2");
        AsUser.press(result, "add_result_button");
        AsUser.back(result, keyResults);
        HttpWait.until(() -> ModuleStart.shows(keyResults.getWindow().getDecorView(), "Close tickets within a week"));
        // Once the first key result is listed, the search and the count line are both shown again.
        assertTrue(search.isShown());
        assertTrue(keyResults.findViewById(R.id.results_value_text_view).isShown());
    }

    @Test public void backFromTheMeasuresStepOfAClosingKeepsItsTitle() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Salma", "501360001").userIdenedi);
        // the board the user leads and a key point of it
        store.add("teamapi", Store.obj("Id", 71, "Name", "Customer care", "Leader_UserId", me, "Score", 50,
                "MeasuresLabelText", "Measures", "KeyResultsLabelText", "Key results", "KeyPointsLabelText", "Key points"));
        // No measures or activities are seeded, so the closing steps have only the key point's own
        // hours to show.
        store.add("keypoint", Store.obj("Id", 73, "ParentTeamId", 71, "Title", "First quarter review", "Score", 80, "StatusNew", 0, "WorkingHours", 160,
                "StartDate", "2027-01-01T00:00:00", "DueDate", "2027-03-31T00:00:00", "CutOffDate", "2027-04-10T00:00:00"));

        Activity tabs = AsUser.start();
        AsUser.more(tabs, "Social card");
        AsUser.idle(1500);
        View main = tabs.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(main, "Customer care"));
        AsUser.pressIn(main, "measures_container_linear_layout");
        ScoreCardKeyResultsActivity points = AsUser.next(tabs);
        HttpWait.until(() -> ModuleStart.shows(points.getWindow().getDecorView(), "First quarter review"));
        AsUser.pressText(points, "First quarter review");
        KeyPointDetailActivity point = AsUser.next(points);
        // The title and the toolbar's right button are waited for together, so the test presses
        // the button only after the key point has loaded.
        HttpWait.until(() -> "First quarter review".contentEquals(((android.widget.TextView) point.findViewById(R.id.title_text_view)).getText())
                && point.findViewById(R.id.ibToolbarRight).isShown());

        // the leader starts closing it, goes on to view its measures, then comes back to the first step
        AsUser.press(point, "ibToolbarRight");
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.sign));
        CloseKPActivity close = AsUser.next(point);
        HttpWait.until(() -> ModuleStart.shows(close.getWindow().getDecorView(), "160 hrs"));
        // Ticking to view the measures makes Next go on to a measures step, and the idles let each
        // change settle before the next press.
        AsUser.press(close, "view_measure_cb");
        AsUser.press(close, "close_next_button");
        AsUser.idle(500);
        AsUser.press(close, "ibToolbarBack");
        AsUser.idle(500);
        // After coming back from the measures step, the toolbar again reads Close followed by the
        // key point's title in quotes.
        assertEquals("Close \"First quarter review\"", ((android.widget.TextView) close.findViewById(R.id.tvToolbarTitle)).getText().toString());
    }

    @Test public void aKeyPointReadWithNoDetailsStillHasItsDetailsPage() {
        // A bare AppCompatActivity, created and started by Robolectric, hosts the page with no app
        // data behind it.
        androidx.appcompat.app.AppCompatActivity host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).create().start().get();
        // The adapter gets null for both of its other arguments, and position 1 is the page built
        // from them.
        androidx.fragment.app.Fragment details = new KPMeasurePagerAdapter(host, null, null).createFragment(1);
        // commitNow adds the page at once, so the assertion after it sees the result without
        // waiting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, details).commitNow();
        assertTrue(details.isAdded());
    }
}
