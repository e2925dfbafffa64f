package com.belralor.lormetra.features.main.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.features.main.news.details.PostDetailsActivity;
import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 7: the news feed, from the start: its posts list, a like and a comment reach the server and show, a new tag made on a post's row shows on it; the filter narrows the feed. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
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
        me = SignedIn.newUser("Nour", "50220000" + (users++));
    }

    private static List<JsonObject> rows(String table, String post) {
        return StandInServer.start().store.where(table, table.equals("comments") ? "GroupAnnouncmentId" : "Post", post);
    }

    @Test public void aPostIsLikedAndCommentedFromTheFeed() throws Exception {
        AnnouncementData older = Posts.post(me.groupIdenedi, "Town hall on Monday at nine", false, false, null);
        AnnouncementData post = Posts.post(me.groupIdenedi, "Who joins the clean-up day?", false, false, null);
        // the group's admin has made this member an admin too
        for (JsonObject m : StandInServer.start().store.where("memberships", "UserIdenedi", me.userIdenedi)) {
            if (me.groupIdenedi.equals(Store.str(m, "GroupIdenedi"))) m.addProperty("GroupMembershipStatus", "Admin");
        }
        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, "clean-up day") != null);
        assertNotNull(older.getInstanceId());

        // the newest post heads the feed: its like counts on the server and on the button
        View like = AsUser.shown(tabs, "btnLike");
        assertNotNull(Screens.text(Screens.row(like), "clean-up day"));
        AsUser.press(tabs, "btnLike");
        HttpWait.until(() -> rows("likes", post.getInstanceId()).size() == 1 && "1".equals(((TextView) like).getText().toString()));
        assertEquals(me.userIdenedi, Store.str(rows("likes", post.getInstanceId()).get(0), "UserIdenedi"));
        assertEquals("1", ((TextView) like).getText().toString());

        AsUser.press(tabs, "btnComment");
        PostDetailsActivity details = AsUser.next(tabs);
        // the screen's first comments page replaces its list when it lands: the comment is written after it
        HttpWait.until(() -> details.findViewById(R.id.pb_loader).getVisibility() == View.GONE);
        assertNotNull(Screens.text(details, "clean-up day"));
        AsUser.type(details, "etComment", "Count me in");
        Screens.touchUp(AsUser.shown(details, "ib_send_comment"));
        HttpWait.until(() -> rows("comments", post.getInstanceId()).size() == 1 && Screens.text(details.findViewById(R.id.rvComments), "Count me in") != null);
        assertEquals("Count me in", Store.str(rows("comments", post.getInstanceId()).get(0), "Message"));
        assertTrue(AsUser.shown(details, "rvComments").getHeight() > 0);
        assertNotNull(Screens.text(details.findViewById(R.id.rvComments), "Count me in"));

        AsUser.press(details, "ibToolbarBack");
        AsUser.back(details, tabs);

        // the group's admin tags the post from its row's options with a new tag made on Manage tags: the row then shows it
        AsUser.press(tabs, "ivMore");
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Manage tags");
        Activity manage = AsUser.next(tabs);
        AsUser.press(manage, "btnCreateNewTag");
        View named = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AsUser.type(named, "etTagName", "Volunteering");
        AsUser.pressIn(named, "btnPositive");
        HttpWait.until(() -> Screens.text(manage.findViewById(R.id.rvTags), "Volunteering") != null);
        AsUser.press(manage, "ibToolbarBack");
        AsUser.back(manage, tabs);
        Store store = StandInServer.start().store;
        JsonObject tag = store.find("group/" + me.groupIdenedi + "/announcementTags", "Name", "Volunteering");
        assertEquals(Store.array(List.of(new JsonPrimitive(Store.str(tag, "InstanceId")))),
                store.find("group/" + me.groupIdenedi + "/announcement", "InstanceId", post.getInstanceId()).get("TagIds"));
        HttpWait.until(() -> Posts.shownText(tabs.getWindow().getDecorView(), "Volunteering") != null);
        assertNotNull(Screens.text(Screens.row(Posts.shownText(tabs.getWindow().getDecorView(), "Volunteering")), "clean-up day"));
    }

    /** The filter screen opens into its container, and the posts shared with the public alone are left when it is applied. */
    @Test public void theFilterLeavesThePublicPosts() throws Exception {
        Posts.post(me.groupIdenedi, "Members only notice", false, false, null);
        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, "Members only notice") != null);

        AsUser.press(tabs, "ibFilter");
        Activity filter = AsUser.next(tabs);
        AsUser.pressText(filter, "Public");
        AsUser.press(filter, "btnApplyFilter");
        AsUser.back(filter, tabs);
        HttpWait.until(() -> AsUser.shown(tabs, "rvSelectedFilters") != null && Posts.shownText(tabs.getWindow().getDecorView(), "Members only notice") == null);
        assertNotNull(Screens.text(AsUser.shown(tabs, "rvSelectedFilters"), "Public"));
    }
}
