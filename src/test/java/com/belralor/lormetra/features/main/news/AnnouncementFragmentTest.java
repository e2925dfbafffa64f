package com.belralor.lormetra.features.main.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.features.main.news.details.PostDetailsActivity;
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


import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 7: the group's news feed lists its posts; a like counts on the server, and a comment is posted from the post's details. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementFragmentTest {
    private static int users;
    private SignedIn me;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        me = SignedIn.newUser("Nour", "50220000" + (users++));
    }

    private static JsonObject stored(String group, String id) {
        return StandInServer.start().store.find("group/" + group + "/announcement", "InstanceId", id);
    }

    @Test public void theFeedListsAPost_andALikeCountsOnTheServer() throws Exception {
        AnnouncementData post = Posts.post(me.groupIdenedi, "Town hall on Monday at nine", false, false, null);
        Screens.Host screen = Screens.show(new AnnouncementFragment(null));
        HttpWait.until(() -> Screens.text(screen, "Town hall on Monday") != null);
        View row = Screens.row(Screens.text(screen, "Town hall on Monday"));

        row.findViewById(R.id.btnLike).performClick();
        HttpWait.until(() -> StandInServer.start().store.where("likes", "Post", post.getInstanceId()).size() == 1);
        assertEquals(me.userIdenedi, Store.str(StandInServer.start().store.where("likes", "Post", post.getInstanceId()).get(0), "UserIdenedi"));
    }

    @Test public void aCommentWrittenOnThePostsDetailsIsPostedAndShown() throws Exception {
        AnnouncementData post = Posts.post(me.groupIdenedi, "Who joins the clean-up day?", false, false, null);
        Screens.Host screen = Screens.show(new AnnouncementFragment(null));
        HttpWait.until(() -> Screens.text(screen, "clean-up day") != null);
        Screens.row(Screens.text(screen, "clean-up day")).findViewById(R.id.btnComment).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), opened.getComponent().getClassName());

        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, opened).setup().get();
        // the screen's first comments page replaces its list when it lands: a comment is written once it has
        HttpWait.until(() -> details.findViewById(R.id.pb_loader).getVisibility() == View.GONE);
        EditText comment = details.findViewById(R.id.etComment);
        comment.setText("Count me in");
        Screens.touchUp(details.findViewById(R.id.ib_send_comment));
        HttpWait.until(() -> StandInServer.start().store.where("comments", "GroupAnnouncmentId", post.getInstanceId()).size() == 1
                && details.getCommentsAdapter().getItemCount() == 1);
        assertEquals("Count me in", Store.str(StandInServer.start().store.where("comments", "GroupAnnouncmentId", post.getInstanceId()).get(0), "Message"));
        assertNotNull(stored(me.groupIdenedi, post.getInstanceId()));
    }

    /** A post whose author blocked comments: the server refuses the comment and the details screen says so. */
    @Test public void aCommentOnABlockedPost_isRefusedWithTheAppsMessage() throws Exception {
        AnnouncementData post = Posts.post(me.groupIdenedi, "Read-only notice", true, false, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class)
                .putExtra("announcementData", post).putExtra("groupObject", me.currentGroup());
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        ((EditText) details.findViewById(R.id.etComment)).setText("May I?");
        Screens.touchUp(details.findViewById(R.id.ib_send_comment));
        String refused = details.getString(R.string.dialog_message_commenting_disabled);
        HttpWait.until(() -> Screens.dialogSays(refused));
        assertTrue(Screens.dialogSays(refused));
        assertTrue(StandInServer.start().store.where("comments", "GroupAnnouncmentId", post.getInstanceId()).isEmpty());
    }
}
