package com.belralor.lormetra.features.main.products.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;
import com.belralor.lormetra.features.main.products.Products;
import com.belralor.lormetra.features.main.profile.Pages;

/** Job 15: a user rates a product with a comment, which its page then lists, leaves its owner a message (a lead), books a meeting in the owner's calendar, and is asked afresh for another product's feedback. */
@RunWith(RobolectricTestRunner.class)
public class LeaveFeedbackActivityTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @After public void phoneBackInItsOwnZone() {
        java.util.TimeZone.setDefault(null);
    }

    @Test public void aUserRatesAProduct_andLeavesItsOwnerAMessage() throws Exception {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Dubai")); // the phone keeps Dubai time, 4 hours ahead of UTC
        SignedIn owner = SignedIn.newUser("Olfa", "501500011");
        Store store = StandInServer.start().store;
        String id = Products.product("Smart Irrigation", "Waters by the weather", owner.userIdenedi, null, null);
        String sensor = Products.product("Rain Sensor", "Knows when it rained", owner.userIdenedi, null, null);
        store.insert("category/link", "CategoryLinkID", Store.obj("CategoryId", id, "LinkedCategoryID", sensor), false);
        store.insert("records", "InstanceId", Store.obj("UserIdenedi", owner.userIdenedi, "Type", "Phone", "Value", "+971501500011", "Label", "Work"), false);
        // the owner's calendar record, linking their calendar account, open every day from 12:00 to 23:30 Istanbul time,
        // 3 hours ahead of UTC all year now (2 on 1 January 1970, while Dubai was 4 hours ahead then too): 13:00 to 00:30 on the phone
        store.add("graph/accounts", Store.obj("id", "olfa-calendar", "displayName", "Olfa", "mail", "olfa@example.com"));
        store.insert("records", "InstanceId", Store.obj("UserIdenedi", owner.userIdenedi, "Type", "Calendar", "Value", "olfa-calendar", "WorkingHours",
                Store.obj("daysOfWeek", Store.array(List.of(Store.tree("sunday"), Store.tree("monday"), Store.tree("tuesday"), Store.tree("wednesday"),
                        Store.tree("thursday"), Store.tree("friday"), Store.tree("saturday"))), "startTime", "12:00:00.0000000", "endTime", "23:30:00.0000000",
                        "timeZone", Store.obj("name", "Turkey Standard Time"))), false);
        store.add("users", Store.obj("UserIdenedi", "leadline-app", "AuthorizationEmail", RuntimeEnvironment.getApplication().getString(R.string.lead_line_credential_email)));
        store.add("passwords", Store.obj("UserIdenedi", "leadline-app", "Password", RuntimeEnvironment.getApplication().getString(R.string.lead_line_credential_password)));
        store.add("leadline/product", Store.obj("technadoptId", id, "productId", "LL-1", "productOwnerId", "OWN-1", "productOwnerName", "Olfa",
                "actions", Store.obj("contactMeAfterGitex", Store.obj("actionId", "A-2", "actionCategoryCode", "CONTACT_LATER"))));
        SignedIn user = SignedIn.newUser("Layla", "501500001");
        Products.tab(user);

        Activity main = AsUser.start();
        Products.shows(main, "Products");
        AsUser.pressText(main, "Products");
        Products.shows(main, "Smart Irrigation");
        AsUser.pressText(main, "Smart Irrigation");
        Activity page = AsUser.next(main);

        Products.scrollTo(page, "Feedback");
        Products.shows(page, page.getString(R.string.btn_product_leave_feedback));
        AsUser.pressText(page, page.getString(R.string.btn_product_leave_feedback));
        Activity feedback = AsUser.next(page);
        ((RatingBar) AsUser.shown(feedback, "rbLeaveFeedback")).setRating(4);
        AsUser.type(feedback, "etDesc", "Saved us water");
        AsUser.press(feedback, "btnSubmitFeedback");
        Products.until("the feedback screen to close", feedback::isFinishing);
        JsonObject rating = store.find("category/rating", "CategoryId", id);
        assertEquals("Saved us water", Store.str(rating, "Comment"));
        assertEquals(4.0, Double.parseDouble(Store.str(rating, "Rating")), 0);
        assertEquals(user.userIdenedi, Store.str(rating, "UserId"));
        Products.scrollTo(page, "Feedback");
        Products.shows(page, "Saved us water");

        Products.scrollTo(page, "Owner");
        AsUser.pressText(page, "Contact owner");
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Leave a message");
        Activity message = AsUser.next(page);
        AsUser.type(message, "etEmail", "layla@example.com");
        AsUser.type(message, "etAgenda", "Please call me about 20 farms");
        AsUser.press(message, "btnSchedule");
        Products.until("the message screen to close", message::isFinishing);
        JsonObject lead = store.first("leadline/lead").getAsJsonObject("leadBasicInfo");
        assertEquals("LL-1", Store.str(lead, "productId"));
        assertEquals("Please call me about 20 farms", Store.str(lead, "comment"));
        assertEquals("layla@example.com", Store.str(lead, "email"));

        // and books a meeting in one of the owner's free times
        AsUser.pressText(page, "Contact owner");
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Schedule a meeting");
        Activity meeting = AsUser.next(page);
        // late in the day today's free times may be over: the user swipes the calendar on to next week and picks its Monday
        ViewGroup calendar = (ViewGroup) AsUser.shown(meeting, "calendarView");
        View week = calendar.getChildAt(2);
        Products.until("the calendar folded to its week", week::isShown);
        View names = calendar.getChildAt(0);
        swipe(calendar, calendar.getWidth() * 0.9f, calendar.getWidth() * 0.1f, names.getHeight() / 2f);
        swipe(week, week.getWidth() * 1.5f / 7, week.getWidth() * 1.5f / 7, week.getHeight() / 2f);
        Products.until("next Monday's free times", () -> !ShadowDialog.getLatestDialog().isShowing());
        Products.shows(meeting, " - ");
        // the owner's free times in the phone's time on that day: to 00:30 (their day before, to 23:30 in Istanbul), then from 13:00
        RecyclerView slots = (RecyclerView) AsUser.shown(meeting, "recyclerView");
        String first = "";
        for (int i = 0; i < 3; i++) {
            slots.scrollToPosition(i);
            AsUser.idle(300);
            first += Screens.texts(slots.getLayoutManager().findViewByPosition(i));
        }
        assertEquals("12:00 AM - 12:15 AM\n12:15 AM - 12:30 AM\n01:00 PM - 01:15 PM\n", first);
        slots.scrollToPosition(slots.getAdapter().getItemCount() - 1);
        AsUser.idle(300);
        String slot = "11:45 PM - 12:00 AM";
        assertTrue(Screens.texts(slots), Screens.texts(slots).endsWith(slot + "\n"));
        AsUser.pressText(meeting, slot);
        AsUser.press(meeting, "btnNext");
        Activity details = AsUser.next(meeting);
        // the slot in the phone's time, then the phone's zone as its offset from UTC
        assertEquals(slot + " (+0400 UTC)", ((TextView) AsUser.shown(details, "tvTime")).getText().toString());
        AsUser.type(details, "etAgenda", "A demo for our farms");
        // the user, signed up by phone only, gives no e-mail: they can't be invited, so nothing is booked until they give one
        assertEquals("", ((EditText) AsUser.shown(details, "etEmail")).getText().toString());
        AsUser.press(details, "btnSchedule");
        Pages.pressButton(Pages.dialog(details.getString(R.string.error_message_failure_server)), "OK");
        assertTrue(store.table("events").isEmpty());
        AsUser.type(details, "etEmail", "layla@example.com");
        AsUser.press(details, "btnSchedule");
        Activity sent = AsUser.next(details);
        AsUser.pressText(sent, "Done");
        Products.until("the success screen to close", sent::isFinishing);
        JsonObject event = store.first("events");
        assertEquals("A demo for our farms", Store.str(event, "Agenda"));
        assertEquals("Smart Irrigation", Store.str(event, "Subject"));
        assertEquals(user.userIdenedi, Store.str(event, "CreatedBy"));
        assertTrue(Store.str(event, "StartDateTime"), Store.str(event, "StartDateTime").substring(0, 10).compareTo(java.time.LocalDate.now().toString()) > 0);
        // the last slot, 22:45 in Istanbul, in UTC
        assertEquals("19:45", Store.str(event, "StartDateTime").substring(11, 16));
        assertTrue(event.get("Attendees").toString().contains("\"Email\":\"olfa@example.com\""));
        assertTrue(event.get("Attendees").toString().contains("\"Email\":\"layla@example.com\""));

        // a related product, not yet rated, asks for new feedback rather than the first one's
        Products.scrollTo(page, "RelatedTopic");
        Products.shows(page, "Rain Sensor");
        AsUser.pressText(page, "Rain Sensor");
        Activity second = AsUser.next(page);
        Products.scrollTo(second, "Feedback");
        Products.shows(second, second.getString(R.string.btn_product_leave_feedback));
        AsUser.pressText(second, second.getString(R.string.btn_product_leave_feedback));
        Activity secondFeedback = AsUser.next(second);
        assertEquals(secondFeedback.getString(R.string.title_product_leave_feedback), ((TextView) AsUser.shown(secondFeedback, "tvToolbarTitle")).getText().toString());
        assertEquals("", ((EditText) AsUser.shown(secondFeedback, "etDesc")).getText().toString());
        ((RatingBar) AsUser.shown(secondFeedback, "rbLeaveFeedback")).setRating(2);
        AsUser.type(secondFeedback, "etDesc", "Too sensitive");
        AsUser.press(secondFeedback, "btnSubmitFeedback");
        Products.until("the feedback screen to close", secondFeedback::isFinishing);
        assertEquals("Too sensitive", Store.str(store.find("category/rating", "CategoryId", sensor), "Comment"));
        // both pages reload on the feedback, the list back where one of them stood: the user scrolls to Feedback again
        Products.scrollToShow(second, "Feedback", "Too sensitive");

        // back on the first product, its own feedback is the one to update
        AsUser.press(second, "ibToolbarBack");
        Products.scrollTo(page, "Feedback");
        Products.shows(page, "Update feedback");
        AsUser.pressText(page, "Update feedback");
        Activity update = AsUser.next(page);
        assertEquals("Saved us water", ((EditText) AsUser.shown(update, "etDesc")).getText().toString());
        assertEquals(4.0, ((RatingBar) AsUser.shown(update, "rbLeaveFeedback")).getRating(), 0);
        assertEquals(1, store.where("category/rating", "CategoryId", id).size());
    }

    /** A finger drawn across the view from x1 to x2 at height y (a tap where x1 equals x2). */
    private static void swipe(View view, float x1, float x2, float y) throws InterruptedException {
        // the screen as the device has drawn it, its days in their places
        view.getRootView().draw(new Canvas(Bitmap.createBitmap(view.getRootView().getWidth(), view.getRootView().getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x2, y, 0));
        AsUser.idle(300);
    }

    @Test public void deletingARatingTheServerNoLongerHolds_showsTheErrorAndKeepsTheScreen() throws Exception {
        SignedIn user = SignedIn.newUser("Karim", "501500002");
        Products.tab(user);
        Store store = StandInServer.start().store;
        String id = Products.product("Water Meter", "Counts every litre", "1", null, null);
        JsonObject rating = store.insert("category/rating", "RatingId", Store.obj("CategoryId", id, "UserId", user.userIdenedi, "Rating", 2,
                "Comment", "Old words", "CreateDate", "2024-05-01T08:00:00Z", "UpdateDate", "2024-05-01T08:00:00Z", "Hidden", false), false);

        Activity main = AsUser.start();
        Products.shows(main, "Products");
        AsUser.pressText(main, "Products");
        AsUser.type(main, "etSearch", "Meter");
        Products.shows(main, "Water Meter");
        AsUser.pressText(main, "Water Meter");
        Activity page = AsUser.next(main);
        Products.scrollTo(page, "Feedback");
        Products.shows(page, "Update feedback");
        AsUser.pressText(page, "Update feedback");
        Activity feedback = AsUser.next(page);
        assertEquals("Old words", ((EditText) AsUser.shown(feedback, "etDesc")).getText().toString());

        // the user deleted the rating meanwhile on another device
        store.table("category/rating").remove(rating);
        AsUser.press(feedback, "ibToolbarRight");
        AsUser.pressIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "btnNegativeAction");
        HttpWait.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(feedback.getString(R.string.error_message_failure_server), message.getText().toString());
        assertFalse(feedback.isFinishing());
    }
}
