package com.lormetra.indicators.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.features.main.requests.RequestsTabFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.lormetra.indicators.ModuleStart;
import com.lormetra.indicators.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 31: the ACTIVITIES tab lists the user's own activities, what another user newly assigned to them (they accept
 * one and reject the other with a reason), what they follow by the people it is assigned to (a person's page lists
 * theirs, and the user assigns them another from it), and their backlog; Mine's filter starts on what is planned or in
 * progress, so a completed or cancelled activity is not listed, and filtered on one status Mine lists only its activities;
 * filtered on another status and on an assignor ticked in that criterion's drop-down list, only what matches both, and
 * with a second assignor ticked when the filter is opened again, what either set; filtered on a due date picked in the
 * filter, what is due that day, and on a day picked in the week strip, what is due on or before it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitesHostFragmentTest {
    private Store store;

    @Before public void start() throws Exception {
        StandInServer.stop();
        store = StandInServer.start().store;
        ModuleStart.newProcess();
    }

    @After public void stop() {
        StandInServer.stop();
    }

    /** The user drags the header that holds this view up by this many pixels (its scrolling page moves it as on a device). */
    private static void dragUp(View in, int by) throws InterruptedException {
        View header = in;
        while (!(header instanceof AppBarLayout)) header = (View) header.getParent();
        View page = (View) header.getParent();
        long at = SystemClock.uptimeMillis();
        float x = header.getWidth() / 2f, y = 40;
        page.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++)
            page.dispatchTouchEvent(MotionEvent.obtain(at, at + step * 20, MotionEvent.ACTION_MOVE, x, y - 20 - step * by / 5f, 0));
        // the finger rests before it lifts: the header stays where it was dragged, with no fling
        for (int hold = 1; hold <= 4; hold++) page.dispatchTouchEvent(MotionEvent.obtain(at, at + 100 + hold * 100, MotionEvent.ACTION_MOVE, x, y - 20 - by, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(at, at + 600, MotionEvent.ACTION_UP, x, y - 20 - by, 0));
        AsUser.idle(300);
    }

    /** The user scrolls the filter down to the assignor and opens its drop-down list. */
    private static ListPopupWindow assignors(Activity filter) throws InterruptedException {
        RecyclerView sections = filter.findViewById(R.id.rvFilter);
        for (int i = 0; i < sections.getAdapter().getItemCount() && Screens.text(sections, "Assignor") == null; i++) {
            sections.scrollToPosition(i);
            AsUser.idle(100);
        }
        AsUser.shownIn(Screens.row(Screens.text(sections, "Assignor")), "add_activity_condition_spinner").performClick();
        AsUser.idle(300);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
    }

    @Test public void theTabListsMineNewAssignedFollowingAndBacklog() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Rana", "501310001").userIdenedi);
        // what another user holds: that user, and what they and this user set each other
        store.add("users", Store.obj("UserIdenedi", "880001", "InstanceId", "880001", "FirstName", "Khalid", "LastName", "Nasser"));
        store.add("indicatorstemexe", Store.obj("Id", 7105, "Description", "Check the invoices", "Owner_UserId", me,
                "CreatedBy_UserId", 880001, "Status", 1, "DueDate", "2027-04-15T00:00:00", "TargetValue", 100));
        store.add("indicatorstemexe", Store.obj("Id", 7101, "Description", "Review the supplier contract", "Owner_UserId", me,
                "CreatedBy_UserId", 880001, "Status", 1, "DueDate", "2027-04-01T00:00:00", "TargetValue", 100));
        store.add("indicatorstemexe", Store.obj("Id", 7102, "Description", "Write my weekly report", "Owner_UserId", me,
                "CreatedBy_UserId", me, "Status", 1, "DueDate", "2027-01-01T00:00:00", "TargetValue", 100));
        store.add("indicatorstemexe", Store.obj("Id", 7103, "Description", "Tidy the archive", "Owner_UserId", me,
                "CreatedBy_UserId", me, "Status", 1, "TargetValue", 100));
        store.add("indicatorstemexe", Store.obj("Id", 7104, "Description", "Book the venue", "Owner_UserId", 880001,
                "CreatedBy_UserId", me, "Status", 1, "DueDate", "2027-05-01T00:00:00", "TargetValue", 100));
        store.add("indicatorstemexe", Store.obj("Id", 7106, "Description", "File the tax return", "Owner_UserId", me,
                "CreatedBy_UserId", me, "Status", 2, "DueDate", "2027-02-01T00:00:00", "TargetValue", 100));
        store.add("indicatorstemexe", Store.obj("Id", 7107, "Description", "Renew the parking permit", "Owner_UserId", me,
                "CreatedBy_UserId", me, "Status", 4, "DueDate", "2027-02-15T00:00:00", "TargetValue", 100));
        store.add("indicatorstemexe", Store.obj("Id", 7108, "Description", "Return the rented projector", "Owner_UserId", me,
                "CreatedBy_UserId", 880001, "Status", 4, "IsAccepted", true, "DueDate", "2027-03-01T00:00:00", "TargetValue", 100));
        store.add("users", Store.obj("UserIdenedi", "880002", "InstanceId", "880002", "FirstName", "Layla", "LastName", "Haddad"));
        store.add("indicatorstemexe", Store.obj("Id", 7109, "Description", "Send back the library books", "Owner_UserId", me,
                "CreatedBy_UserId", 880002, "Status", 4, "IsAccepted", true, "DueDate", "2027-03-10T00:00:00", "TargetValue", 100));
        java.time.LocalDate sunday = java.time.LocalDate.now().with(java.time.DayOfWeek.SUNDAY); // the week strip's last day
        store.add("indicatorstemexe", Store.obj("Id", 7110, "Description", "Pay the electricity bill", "Owner_UserId", me,
                "CreatedBy_UserId", me, "Status", 1, "DueDate", sunday + "T00:00:00", "TargetValue", 100));
        store.add("indicatorstemexe", Store.obj("Id", 7111, "Description", "Order the office chairs", "Owner_UserId", me,
                "CreatedBy_UserId", me, "Status", 1, "DueDate", sunday.plusDays(1) + "T00:00:00", "TargetValue", 100));

        Activity tabs = AsUser.start();
        // as a user finds the start loaded: the Requests tab sets the module up for its own source system once its
        // sign-in answers, and the Activities tab sets it back when pressed
        HttpWait.until(() -> ((FragmentActivity) tabs).getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof RequestsTabFragment && !page.getChildFragmentManager().getFragments().isEmpty()));
        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "Activities");
        AsUser.idle(1500); // the main tabs turn to the page a second after the press
        View module = AsUser.shown(tabs, "mainFragmentContainer");
        // the list and the new assignments' count come in two answers
        HttpWait.until(() -> ModuleStart.shows(module, "Write my weekly report") && ModuleStart.shows(module, "New activities assigned to me(2)"));
        assertTrue(ModuleStart.shows(module, "Write my weekly report"));
        assertFalse(ModuleStart.shows(module, "Tidy the archive"));
        // the list's filter starts on what is planned or in progress: the completed and the cancelled one are not listed
        assertFalse(ModuleStart.shows(module, "File the tax return"));
        assertFalse(ModuleStart.shows(module, "Renew the parking permit"));
        assertTrue(ModuleStart.shows(module, "New activities assigned to me(2)"));

        // the user drags the header up to the filter button and filters on what is completed only: the list holds the
        // completed activity alone
        View filterButton = module.findViewById(R.id.ibFilter);
        int[] at = new int[2];
        filterButton.getLocationInWindow(at);
        int below = at[1] + filterButton.getHeight() + 60 - filterButton.getRootView().getHeight();
        dragUp(filterButton, below);
        AsUser.pressIn(module, "ibFilter");
        Activity filter = AsUser.next(tabs);
        HttpWait.until(() -> ModuleStart.shows(filter.getWindow().getDecorView(), "Completed"));
        AsUser.pressText(filter, "Planned");
        AsUser.pressText(filter, "In progress");
        AsUser.pressText(filter, "Completed");
        AsUser.press(filter, "btnApplyFilter");
        AsUser.back(filter, tabs);
        HttpWait.until(() -> ModuleStart.shows(module, "File the tax return"));
        assertFalse(ModuleStart.shows(module, "Write my weekly report"));
        assertFalse(ModuleStart.shows(module, "Renew the parking permit"));
        // then swaps completed for cancelled, scrolls down to the assignor and ticks Khalid in its drop-down list: the list
        // holds the cancelled activity Khalid set alone, not the one the user set nor the completed one
        AsUser.pressIn(module, "ibFilter");
        Activity both = AsUser.next(tabs);
        HttpWait.until(() -> ModuleStart.shows(both.getWindow().getDecorView(), "Cancelled"));
        AsUser.pressText(both, "Completed");
        AsUser.pressText(both, "Cancelled");
        ListPopupWindow names = assignors(both);
        TextView khalid = Screens.text(names.getListView(), "Khalid Nasser");
        assertNotNull("the assignor's list names Khalid", khalid);
        AsUser.shownIn((View) khalid.getParent(), "filter_app_compat_check_box").performClick();
        names.dismiss(); // the user taps beside the list
        AsUser.press(both, "btnApplyFilter");
        AsUser.back(both, tabs);
        HttpWait.until(() -> ModuleStart.shows(module, "Return the rented projector"));
        assertFalse(ModuleStart.shows(module, "Renew the parking permit"));
        assertFalse(ModuleStart.shows(module, "File the tax return"));
        assertFalse(ModuleStart.shows(module, "Send back the library books"));
        // opened again, the assignor's drop-down list stands beside Khalid's chip and the user ticks Layla too: the stand-in
        // keeps the rows whose assignor is one of the ids sent, so the cancelled activities both set are listed, not the user's
        AsUser.pressIn(module, "ibFilter");
        Activity second = AsUser.next(tabs);
        HttpWait.until(() -> ModuleStart.shows(second.getWindow().getDecorView(), "Cancelled"));
        ListPopupWindow more = assignors(second);
        AsUser.shownIn((View) Screens.text(more.getListView(), "Layla Haddad").getParent(), "filter_app_compat_check_box").performClick();
        more.dismiss();
        AsUser.press(second, "btnApplyFilter");
        AsUser.back(second, tabs);
        // the user scrolls down the list, which starts below the search row and its filter chips, to its last row and back
        RecyclerView mine = module.findViewById(R.id.rvActivitiesList);
        HttpWait.until(() -> { mine.scrollToPosition(mine.getAdapter().getItemCount() - 1); return ModuleStart.shows(module, "Send back the library books"); });
        mine.scrollToPosition(0);
        assertTrue(ModuleStart.shows(module, "Return the rented projector"));
        assertFalse(ModuleStart.shows(module, "Renew the parking permit"));
        // and resets it to what is planned or in progress
        AsUser.pressIn(module, "ibFilter");
        Activity again = AsUser.next(tabs);
        HttpWait.until(() -> ModuleStart.shows(again.getWindow().getDecorView(), "Completed"));
        AsUser.press(again, "btnReset");
        AsUser.back(again, tabs);
        HttpWait.until(() -> ModuleStart.shows(module, "Write my weekly report"));
        assertFalse(ModuleStart.shows(module, "File the tax return"));
        // then picks the 1st of January 2027 as the due date: only what is due that day is listed, the others stay kept
        assertTrue(ModuleStart.shows(module, "Pay the electricity bill"));
        AsUser.pressIn(module, "ibFilter");
        Activity due = AsUser.next(tabs);
        HttpWait.until(() -> ModuleStart.shows(due.getWindow().getDecorView(), "Completed"));
        AsUser.press(due, "date_edit_text");
        android.app.DatePickerDialog day = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(2027, java.util.Calendar.JANUARY, 1);
        AsUser.pressText(day.getWindow().getDecorView(), "OK");
        AsUser.press(due, "btnApplyFilter");
        AsUser.back(due, tabs);
        HttpWait.until(() -> ModuleStart.shows(module, "Write my weekly report") && !ModuleStart.shows(module, "Pay the electricity bill"));
        assertFalse(ModuleStart.shows(module, "Order the office chairs"));
        assertNotNull(store.find("indicatorstemexe", "Description", "Pay the electricity bill"));
        dragUp(filterButton, -below - 200); // and drags the header back down
        // the week strip's Sunday lists what is due on or before it, not the day after; pressed again, the list is whole again
        View strip = module.findViewById(R.id.recycler_view_weeks);
        AsUser.pressText(strip, "Sun");
        HttpWait.until(() -> ModuleStart.shows(module, "Pay the electricity bill"));
        assertFalse(ModuleStart.shows(module, "Order the office chairs"));
        AsUser.pressText(strip, "Sun");
        HttpWait.until(() -> ModuleStart.shows(module, "Write my weekly report"));

        // the new assignment is accepted from its card, which the user brings up by dragging the page's header up
        dragUp(utils.Screens.text(module, "Accept"), 150);
        AsUser.pressText(module, "Accept");
        HttpWait.until(() -> "true".equals(Store.str(store.find("indicatorstemexe", "Id", 7101), "IsAccepted")));
        assertEquals("true", Store.str(store.find("indicatorstemexe", "Id", 7101), "IsAccepted"));
        HttpWait.until(() -> ModuleStart.shows(module, "Review the supplier contract"));
        assertTrue(ModuleStart.shows(module, "Review the supplier contract"));
        // the search matches titles: "ue", in none (only in the accepted one's "true"), lists nothing while the store keeps
        // the rows, and "weekly" the weekly report alone; the search field, dragged up to, stays on the screen as the
        // header above it collapses
        dragUp(filterButton, below);
        View search = AsUser.shownIn(module, "etSearch");
        AsUser.type(module, "etSearch", "ue");
        HttpWait.until(() -> ModuleStart.shows(module, "No result found"));
        assertTrue("the search field stays on the screen", search.getGlobalVisibleRect(new android.graphics.Rect()));
        assertNotNull(store.find("indicatorstemexe", "Description", "Write my weekly report"));
        AsUser.type(module, "etSearch", "weekly");
        HttpWait.until(() -> ModuleStart.shows(module, "Write my weekly report"));
        assertFalse(ModuleStart.shows(module, "Pay the electricity bill"));
        assertTrue("the search field stays on the screen", search.getGlobalVisibleRect(new android.graphics.Rect()));
        AsUser.type(module, "etSearch", "");
        HttpWait.until(() -> ModuleStart.shows(module, "Review the supplier contract"));

        // the other is rejected, with a reason, from its details: it is no longer one of the user's new assignments
        AsUser.pressIn(module, "see_all_text_view");
        Activity newOnes = AsUser.next(tabs);
        View others = newOnes.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(others, "Check the invoices"));
        AsUser.pressText(newOnes, "Check the invoices");
        Activity details = AsUser.next(newOnes);
        HttpWait.until(() -> ModuleStart.shows(details.getWindow().getDecorView(), "Reject"));
        AsUser.pressText(details, "Reject");
        Activity reject = AsUser.next(details);
        AsUser.type(reject, "title_add_activity_edit_text", "The invoices are handled by finance");
        AsUser.press(reject, "add_activity_button_greened");
        HttpWait.until(() -> ShadowDialog.getLatestDialog() != null && ModuleStart.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You have rejected"));
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        JsonObject rejected = store.find("indicatorstemexe", "Id", 7105);
        assertEquals("true", Store.str(rejected, "IsRejected"));
        assertEquals("The invoices are handled by finance", Store.str(rejected, "RejectionReason"));
        AsUser.back(reject, details);
        AsUser.back(details, newOnes);
        HttpWait.until(() -> !ModuleStart.shows(others, "Check the invoices"));
        AsUser.press(newOnes, "ibToolbarBack");

        View pages = module.findViewById(R.id.tabs);
        AsUser.pressText(pages, "Following");
        HttpWait.until(() -> ModuleStart.shows(module, "Khalid Nasser"));
        assertTrue(ModuleStart.shows(module, "Khalid Nasser"));

        // a followed person's page lists what the user follows of theirs, and the user assigns them one more from it
        AsUser.pressText(module, "Khalid Nasser");
        Activity person = AsUser.next(tabs);
        View page = person.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(page, "Book the venue"));
        assertTrue(ModuleStart.shows(page, "Khalid Nasser"));
        AsUser.press(person, "add_activity_following_button");
        Activity form = AsUser.next(person);
        AsUser.type(form, "title_add_activity_edit_text", "Send the invitations");
        AsUser.press(form, "assign_activity_button");
        AsUser.back(form, person);
        JsonObject assigned = store.find("indicatorstemexe", "Description", "Send the invitations");
        assertEquals("880001", Store.str(assigned, "Owner_UserId"));
        assertEquals(String.valueOf(me), Store.str(assigned, "CreatedBy_UserId"));
        RecyclerView list = person.findViewById(R.id.recycler_view_following);
        HttpWait.until(() -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1); // the user scrolls down to the list's last row
        HttpWait.until(() -> ModuleStart.shows(page, "Send the invitations"));

        AsUser.pressText(pages, "Backlog");
        HttpWait.until(() -> ModuleStart.shows(module, "Tidy the archive"));
        assertTrue(ModuleStart.shows(module, "Tidy the archive"));
    }

    @Test public void aDayOfTheWeekStripTappedTwiceInARowFiltersTheList() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Rana", "501310003").userIdenedi);
        java.time.LocalDate sunday = java.time.LocalDate.now().with(java.time.DayOfWeek.SUNDAY); // the week strip's last day
        store.add("indicatorstemexe", Store.obj("Id", 7301, "Description", "Pay the electricity bill", "Owner_UserId", me,
                "CreatedBy_UserId", me, "Status", 1, "DueDate", sunday + "T00:00:00", "TargetValue", 100));
        store.add("indicatorstemexe", Store.obj("Id", 7302, "Description", "Order the office chairs", "Owner_UserId", me,
                "CreatedBy_UserId", me, "Status", 1, "DueDate", sunday.plusDays(1) + "T00:00:00", "TargetValue", 100));

        Activity tabs = AsUser.start();
        HttpWait.until(() -> ((FragmentActivity) tabs).getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof RequestsTabFragment && !page.getChildFragmentManager().getFragments().isEmpty()));
        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "Activities");
        AsUser.idle(1500);
        View module = AsUser.shown(tabs, "mainFragmentContainer");
        HttpWait.until(() -> ModuleStart.shows(module, "Order the office chairs"));

        // the user taps Sunday in the week strip twice in quick succession, the second time before the strip is laid out
        // again: the day is picked and the list holds what is due on or before it
        View sun = Screens.row(Screens.text(module.findViewById(R.id.recycler_view_weeks), "Sun"));
        sun.performClick();
        sun.performClick();
        HttpWait.until(() -> ModuleStart.shows(module, "Pay the electricity bill") && !ModuleStart.shows(module, "Order the office chairs"));
        assertFalse(ModuleStart.shows(module, "Order the office chairs"));
    }

    /** The user swipes this list's row right, by half the list's width, as a finger does. */
    private static void swipeRight(RecyclerView list, View row) throws InterruptedException {
        long at = SystemClock.uptimeMillis();
        float x = list.getWidth() / 4f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++)
            list.dispatchTouchEvent(MotionEvent.obtain(at, at + step * 20, MotionEvent.ACTION_MOVE, x + step * list.getWidth() / 20f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(at, at + 220, MotionEvent.ACTION_UP, x + list.getWidth() / 2f, y, 0));
        AsUser.idle(1000);
    }

    @Test public void anActivityOfAFollowedPersonSwipedRightOffersAReminder() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Rana", "501310002").userIdenedi);
        store.add("users", Store.obj("UserIdenedi", "880001", "InstanceId", "880001", "FirstName", "Khalid", "LastName", "Nasser"));
        store.add("indicatorstemexe", Store.obj("Id", 7201, "Description", "Book the venue", "Owner_UserId", 880001,
                "CreatedBy_UserId", me, "Status", 1, "IsAccepted", true, "DueDate", "2027-05-01T00:00:00", "TargetValue", 100));

        Activity tabs = AsUser.start();
        HttpWait.until(() -> ((FragmentActivity) tabs).getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof RequestsTabFragment && !page.getChildFragmentManager().getFragments().isEmpty()));
        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "Activities");
        AsUser.idle(1500);
        View module = AsUser.shown(tabs, "mainFragmentContainer");
        HttpWait.until(() -> module.findViewById(R.id.tabs) != null && ModuleStart.shows(module.findViewById(R.id.tabs), "Following"));
        AsUser.pressText(module.findViewById(R.id.tabs), "Following");
        HttpWait.until(() -> ModuleStart.shows(module, "Khalid Nasser"));
        AsUser.pressText(module, "Khalid Nasser");
        Activity person = AsUser.next(tabs);
        View page = person.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(page, "Book the venue"));

        // the accepted activity, swiped right where its card reads Send reminder, offers the reminder's share sheet; it
        // opens no screen to close the activity, which stays planned
        RecyclerView list = person.findViewById(R.id.recycler_view_following);
        swipeRight(list, Screens.row(Screens.text(list, "Book the venue")));
        assertNull("no screen opens", shadowOf(person).getNextStartedActivity());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the reminder's share sheet shows", sheet != null && sheet.isShowing() && sheet.findViewById(R.id.btnShareInStemeXe) != null);
        assertEquals("1", Store.str(store.find("indicatorstemexe", "Id", 7201), "Status"));
    }
}
