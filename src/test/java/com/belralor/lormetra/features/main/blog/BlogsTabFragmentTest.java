package com.belralor.lormetra.features.main.blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.news.Posts;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 10: the group's blogs tab lists its blog posts (not its news) and opens one to read. */
@RunWith(RobolectricTestRunner.class)
public class BlogsTabFragmentTest {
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
        me = SignedIn.newUser("Dana", "506600001");
    }

    @Test public void aBlogPostIsListedAndOpensToRead() throws Exception {
        AnnouncementData.SocialMetaData social = new AnnouncementData.SocialMetaData();
        social.setTitle("Ten tips for remote teams");
        social.setDescription("What worked for us this year");
        Posts.post(me.groupIdenedi, "Ten tips for remote teams", false, true, social);
        Posts.post(me.groupIdenedi, "Canteen menu for the week", false, false, null);
        Screens.Host screen = Screens.show(new BlogsTabFragment(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.BLOGS, null)));
        HttpWait.until(() -> Screens.text(screen, "Ten tips for remote teams") != null);
        assertEquals(null, Screens.text(screen, "Canteen menu"));

        Screens.row(Screens.text(screen, "Ten tips for remote teams")).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BlogDetails.class.getName(), opened.getComponent().getClassName());
        BlogDetails details = Robolectric.buildActivity(BlogDetails.class, opened).setup().get();
        HttpWait.until(() -> Screens.text(details, "Ten tips for remote teams") != null);
        assertNotNull(Screens.text(details, "Ten tips for remote teams"));
    }
}
