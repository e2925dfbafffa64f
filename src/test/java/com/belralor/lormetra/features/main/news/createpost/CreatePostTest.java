package com.belralor.lormetra.features.main.news.createpost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belralor.lormetra.features.main.news.Posts;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 8, from the start: the first post written on an empty feed is posted and shows in it, and is made public with its
 * share settings; one written from Mine with a new tag shows in All too; a scheduled one waits as pending in the scheduled posts.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePostTest {
    private SignedIn me;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        me = SignedIn.newUser("Huda", "503300001");
    }

    /** The group's post (or scheduled post) that says the words, or null. */
    private JsonObject row(String table, String words) {
        for (JsonObject post : StandInServer.start().store.table("group/" + me.groupIdenedi + "/" + table)) {
            if (String.valueOf(Store.str(post, "Message")).contains(words)) return post;
        }
        return null;
    }

    /** The screen stands over the main tabs in one task, as Android keeps them (the screen asks before it closes). */
    private static void overTheTabs(Activity screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 2;
        task.topActivity = screen.getComponentName();
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** The screen draws its frames for a while, as a device does: a pager slides to the tab pressed on them. */
    private static void frames(Activity screen) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            root.draw(new Canvas(frame));
            AsUser.idle(20);
        }
    }

    @Test public void aPostIsPostedAndAScheduledOneWaits() throws Exception {
        // the group's feed is empty: its admin writes the first post from the empty feed's own button
        Activity tabs = AsUser.start();
        HttpWait.until(() -> Posts.shownText(tabs.getWindow().getDecorView(), "Write a post") != null);
        AsUser.pressText(tabs, "Write a post");
        CreatePostActivity create = AsUser.next(tabs);
        overTheTabs(create);
        AsUser.type(create, "etWritePost", "Office closed on Thursday");
        AsUser.press(create, "btnPostNext");
        HttpWait.until(create::isFinishing);
        AsUser.back(create, tabs);
        HttpWait.until(() -> Posts.shownText(tabs.getWindow().getDecorView(), "Office closed on Thursday") != null);
        assertEquals(me.userIdenedi, Store.str(row("announcement", "Office closed on Thursday"), "PostedBy"));
        AsUser.pressText(tabs, "Mine");
        frames(tabs);

        AsUser.pressText(tabs, "Write a post");
        CreatePostActivity later = AsUser.next(tabs);
        overTheTabs(later);
        AsUser.type(later, "etWritePost", "Quarterly results are out");
        AsUser.press(later, "btnSchedulePost");
        Activity schedule = AsUser.next(later);
        AsUser.press(schedule, "etDate");
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Done");
        AsUser.press(schedule, "etTime");
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Done");
        AsUser.press(schedule, "btnSchedule");
        AsUser.back(schedule, later);
        AsUser.press(later, "btnPostNext");
        HttpWait.until(later::isFinishing);
        AsUser.back(later, tabs);
        assertEquals("Pending", Store.str(row("announcementdraft", "Quarterly results"), "DraftStatus"));
        assertNull(row("announcement", "Quarterly results"));

        HttpWait.until(() -> Screens.text(tabs, "scheduled post") != null);
        AsUser.pressText(tabs, "scheduled post");
        Activity scheduled = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(scheduled, "Quarterly results") != null);
        assertNotNull(Screens.text(scheduled, "Quarterly results"));

        // the first post's options make it public: the share settings give it the title it shows under when shared
        // (on Mine the post lies under Write a post and the scheduled posts' row: the user scrolls the list to it)
        androidx.recyclerview.widget.RecyclerView mine = (androidx.recyclerview.widget.RecyclerView) AsUser.shown(tabs, "rvAnnouncements");
        mine.scrollBy(0, mine.getChildAt(0).getHeight());
        AsUser.idle(300);
        AsUser.press(tabs, "ivMore");
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Make it public");
        Activity edit = AsUser.next(tabs);
        Activity share = AsUser.next(edit);
        AsUser.type(share, "etTitle", "Office closed");
        AsUser.press(share, "btnPost");
        HttpWait.until(share::isFinishing);
        assertTrue(row("announcement", "Office closed on Thursday").get("IsPublic").getAsBoolean());
        assertEquals("Office closed", Store.str(row("announcement", "Office closed on Thursday").getAsJsonObject("SocialMetaData"), "Title"));

        // a post written from Mine, with a new tag, shows in All too
        AsUser.pressText(tabs, "Write a post");
        CreatePostActivity fromMine = AsUser.next(tabs);
        overTheTabs(fromMine);
        AsUser.type(fromMine, "etWritePost", "Parking is free this week");
        // the tag typed as on a keyboard, the caret after its letters: the field offers to add it
        android.widget.EditText tags = (android.widget.EditText) AsUser.shown(fromMine, "nacho_text_view_with_tags");
        tags.requestFocus();
        tags.getText().append("Parking");
        AsUser.idle(1000);
        AsUser.choose(fromMine, "nacho_text_view_with_tags", "Add \"Parking\" tag");
        AsUser.press(fromMine, "btnPostNext");
        HttpWait.until(fromMine::isFinishing);
        AsUser.back(fromMine, tabs);
        assertEquals(me.userIdenedi, Store.str(row("announcement", "Parking is free this week"), "PostedBy"));
        JsonObject tag = StandInServer.start().store.find("group/" + me.groupIdenedi + "/announcementTags", "Name", "Parking");
        assertEquals("[\"" + Store.str(tag, "InstanceId") + "\"]", String.valueOf(row("announcement", "Parking is free this week").get("TagIds")));
        AsUser.pressText(tabs, "All");
        frames(tabs);
        HttpWait.until(() -> Posts.shownText(tabs.getWindow().getDecorView(), "Parking is free this week") != null);
    }
}
