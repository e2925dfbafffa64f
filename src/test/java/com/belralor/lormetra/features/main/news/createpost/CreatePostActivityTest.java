package com.belralor.lormetra.features.main.news.createpost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.features.main.news.ScheduledPostsActivity;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 8: a post written on the create-post screen goes to the group's feed, or, scheduled, to its scheduled posts. */
@RunWith(RobolectricTestRunner.class)
public class CreatePostActivityTest {
    private static int users;
    private SignedIn me;
    private Member group;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        me = SignedIn.newUser("Huda", "50330000" + (users++));
        group = me.currentGroup();
    }

    private CreatePostActivity write(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePostActivity.class).putExtra(IdenediEnums.KEY_GROUP_OBJECT, group);
        CreatePostActivity screen = Robolectric.buildActivity(CreatePostActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.etWritePost)).setText(text);
        return screen;
    }

    /** The group's post (or scheduled post) that says the words, or null. */
    private JsonObject row(String table, String words) {
        for (JsonObject post : StandInServer.start().store.table("group/" + me.groupIdenedi + "/" + table)) {
            if (String.valueOf(Store.str(post, "Message")).contains(words)) return post;
        }
        return null;
    }

    @Test public void aWrittenPostIsPostedToTheGroupsFeed() throws Exception {
        CreatePostActivity screen = write("Office closed on Thursday");
        screen.findViewById(R.id.btnPostNext).performClick();
        HttpWait.until(() -> row("announcement", "Office closed on Thursday") != null && shadowOf(screen).getResultCode() == Activity.RESULT_OK);
        assertEquals(me.userIdenedi, Store.str(row("announcement", "Office closed on Thursday"), "PostedBy"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test public void aScheduledPostWaitsInTheScheduledPosts() throws Exception {
        CreatePostActivity screen = write("Quarterly results are out");
        Date tomorrow = new Date(System.currentTimeMillis() + 86_400_000L);
        shadowOf(screen).callOnActivityResult(IdenediEnums.REQ_SCHEDULE_POST_ACTIVITY, Activity.RESULT_OK,
                new Intent().putExtra(IdenediEnums.KEY_SCHEDULE_POST_DATE_TIME, tomorrow));
        screen.findViewById(R.id.btnPostNext).performClick();
        HttpWait.until(() -> row("announcementdraft", "Quarterly results") != null && shadowOf(screen).getResultCode() == Activity.RESULT_OK);
        assertNull(row("announcement", "Quarterly results"));
        assertEquals("Pending", Store.str(row("announcementdraft", "Quarterly results"), "DraftStatus"));

        ScheduledPostsActivity scheduled = Robolectric.buildActivity(ScheduledPostsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduledPostsActivity.class).putExtra("groupObject", group)).setup().get();
        HttpWait.until(() -> Screens.text(scheduled, "Quarterly results") != null);
        assertNotNull(Screens.text(scheduled, "Quarterly results"));
    }

    /** Nothing to post: the post button stays off. A time already past: the screen asks before anything is sent. */
    @Test public void anEmptyPostCannotBeSent_andAPastScheduleIsQuestioned() throws Exception {
        CreatePostActivity empty = write("");
        assertFalse(((Button) empty.findViewById(R.id.btnPostNext)).isEnabled());

        CreatePostActivity late = write("Yesterday's news");
        shadowOf(late).callOnActivityResult(IdenediEnums.REQ_SCHEDULE_POST_ACTIVITY, Activity.RESULT_OK,
                new Intent().putExtra(IdenediEnums.KEY_SCHEDULE_POST_DATE_TIME, new Date(System.currentTimeMillis() - 3_600_000L)));
        late.findViewById(R.id.btnPostNext).performClick();
        String asked = late.getString(R.string.dialog_title_post_scheduled_in_past);
        HttpWait.until(() -> Screens.dialogSays(asked));
        assertTrue(Screens.dialogSays(asked));
        assertNull(row("announcement", "Yesterday's news"));
        assertNull(row("announcementdraft", "Yesterday's news"));
    }
}
