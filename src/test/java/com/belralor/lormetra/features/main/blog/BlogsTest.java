/*
 * Signs up a new user for each test against the StandInServer the class shares, seeds that user's
 * group with posts through Posts.post, and drives MainTabsActivity to the Blogs page under More.
 * The first test checks that only the posts made as blogs are listed and that a search sent with
 * the keyboard's search action narrows the list. It also checks that opening a blog lets the user
 * like it and comment on it, and that the server's store holds both. The second test builds the
 * main screen again from the first one's intent, recreates it while the blogs page is shown, and
 * waits for the list to return.
 */
package com.belralor.lormetra.features.main.blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;


import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.belralor.lormetra.features.main.news.Posts;
import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 10, from the start: the group's blogs (not its news) list under More, a search finds one, and it opens to read, like and comment. */
@RunWith(RobolectricTestRunner.class)
public class BlogsTest {
    /**
     * Static, so the count keeps rising across the tests of this class and each test signs up with
     * its own phone number: the first test uses 506600001, the second 506600002.
     */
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
        me = SignedIn.newUser("Dana", "50660000" + ++users);
    }

    /**
     * Posts a blog titled as given, with social metadata carrying that title and description, to
     * the signed-in user's group. It differs from the canteen post below only in the true flag and
     * the metadata, and that post is expected to stay out of the list.
     */
    private AnnouncementData blog(String title, String description) throws Exception {
        AnnouncementData.SocialMetaData social = new AnnouncementData.SocialMetaData();
        social.setTitle(title);
        social.setDescription(description);
        return Posts.post(me.groupIdenedi, title, false, true, social);
    }

    @Test public void aBlogIsFoundReadLikedAndCommented() throws Exception {
        blog("Ten tips for remote teams", "What worked for us this year");
        // Kept for its instance id, which is how the store's likes and comments for this blog are
        // looked up later.
        AnnouncementData plan = blog("Our hiring plan", "Roles we open next quarter");
        Posts.post(me.groupIdenedi, "Canteen menu for the week", false, false, null);
        Activity tabs = AsUser.start();
        AsUser.more(tabs, "Blogs");
        // The list view is taken only after the first blog shows, so the later checks run on a
        // loaded list.
        HttpWait.until(() -> Screens.text(tabs.findViewById(R.id.rvblogs), "Ten tips") != null);
        View blogs = AsUser.shown(tabs, "rvblogs");
        assertNull(Screens.text(blogs, "Canteen menu"));

        // the search sends the words as typed
        AsUser.type(tabs, "etSearch", "hiring");
        ((EditText) AsUser.shown(tabs, "etSearch")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first blog disappearing shows that the search answer has arrived, and the author's
        // name still showing proves that a matching row is left.
        HttpWait.until(() -> Screens.text(blogs, "Ten tips") == null);
        assertNotNull(Screens.text(blogs, "Dana Tester"));

        AsUser.pressText(tabs, "Our hiring plan");
        Activity details = AsUser.next(tabs);
        // Waits until the details screen has loaded the blog's content before liking it, so the
        // like and comment act on the loaded post.
        HttpWait.until(() -> Screens.text(details.findViewById(R.id.txtcontent), "Our hiring plan") != null);
        AsUser.press(details, "btn_like");
        AsUser.type(details, "et_comment", "Great plan");
        Screens.touchUp(AsUser.shown(details, "ib_send_comment"));
        // Both conditions are waited for because the comment's appearance and the like's arrival
        // in the store come from separate requests that may finish in either order.
        HttpWait.until(() -> Screens.text(details, "Great plan") != null && !StandInServer.start().store.where("likes", "Post", plan.getInstanceId()).isEmpty());
        // Only the first stored like and comment are read, which is enough here because this blog
        // gets exactly one of each.
        assertEquals(me.userIdenedi, Store.str(StandInServer.start().store.where("likes", "Post", plan.getInstanceId()).get(0), "UserIdenedi"));
        assertEquals("Great plan", Store.str(StandInServer.start().store.where("comments", "GroupAnnouncmentId", plan.getInstanceId()).get(0), "Message"));
        assertNotNull(Screens.text(details, "Great plan"));
    }

    @Test public void theBlogsTurnedStillListTheGroupsBlogs() throws Exception {
        blog("Ten tips for remote teams", "What worked for us this year");
        Activity first = AsUser.start();
        // the user turns the phone on the blogs: the main screen is made again from its saved state
        ActivityController<MainTabsActivity> turned = Robolectric.buildActivity(MainTabsActivity.class, first.getIntent()).setup();
        // The first activity is finished so that only the rebuilt one drives the More page and the
        // blogs list from here on.
        first.finish();
        AsUser.more(turned.get(), "Blogs");
        HttpWait.until(() -> Screens.text(turned.get().findViewById(R.id.rvblogs), "Ten tips") != null);
        // Recreating is followed by a second wait because the rebuilt screen must list the blogs
        // again, not just keep the old view.
        turned.recreate();
        HttpWait.until(() -> Screens.text(turned.get().findViewById(R.id.rvblogs), "Ten tips") != null);
    }
}
