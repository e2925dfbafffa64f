/*
 * Checks how the messaging service handles pushes. It delivers push data straight to
 * MyFireBaseMessagingService and reads back what the NotificationManager shadow holds. A push
 * about the signed-in user's group shows a notification. Replaying that notification's saved
 * intent into RouteActivity leads through the main tabs to PostDetailsActivity showing the post.
 * Pushes naming another group leave no notification.
 */
package com.belralor.lormetra.core.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belralor.lormetra.MyFireBaseMessagingService;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.belralor.lormetra.features.main.news.Posts;
import com.belralor.lormetra.features.main.news.details.PostDetailsActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 2: a push about the group's posts shows a notification that opens the app through the route screen, on the post. */
@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    /**
     * Both tests share one running server.
     */
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /** The notification the push of the given type, post and group shows, or null when none. */
    private static Notification push(String type, String post, String group) {
        // The push data carries its type, the post id, the group id, the poster's name and a
        // message with HTML markup.
        Map<String, String> data = new HashMap<>();
        data.put(IdenediEnums.KEY_MESSAGE_TYPE, type);
        data.put(IdenediEnums.KEY_ANNOUNCEMENT_ID, post);
        data.put(IdenediEnums.KEY_PUSH_PAY_LOAD_GROUP_ID, group);
        data.put(IdenediEnums.KEY_POSTER_NAME, "Omar Haddad");
        data.put(IdenediEnums.KEY_MESSAGE, "<b>Count me</b> in");
        // Robolectric creates the service and hands it the message directly, with no real push
        // delivery.
        Robolectric.setupService(MyFireBaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app").setData(data).build());
        Application app = RuntimeEnvironment.getApplication();
        // The notification is looked up under the id equal to the post id's hashCode, so a push
        // that posted nothing, or posted under another id, gives null.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(post.hashCode());
    }

    @Test public void aCommentPush_isShown_andItsTapOpensThePost() throws Exception {
        SignedIn user = SignedIn.newUser("Sara", "507000001");
        // The post exists on the server in the user's own group, so the details screen can load
        // its text.
        AnnouncementData post = Posts.post(user.groupIdenedi, "Meeting at ten", false, false, null);
        AsUser.start();

        Notification shown = push(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT, post.getInstanceId(), user.groupIdenedi);
        // The shown text is the message with its markup removed.
        assertEquals("Count me in", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // the tap: Android opens what the notification names
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The saved intent is replayed into RouteActivity, which is created, started and resumed
        // as a tap would open it.
        Activity route = Robolectric.buildActivity(RouteActivity.class, tap).setup().get();
        Activity tabs = AsUser.next(route);
        assertEquals(MainTabsActivity.class, tabs.getClass());
        Activity details = AsUser.next(tabs);
        assertEquals(PostDetailsActivity.class, details.getClass());
        HttpWait.until(() -> Screens.text(details, "Meeting at ten") != null);
        assertEquals("Meeting at ten", Screens.text(details, "Meeting at ten").getText().toString().trim());
    }

    @Test public void aPushOfAnotherGroup_showsNothing() throws Exception {
        SignedIn.newUser("Sara", "507000002");
        AsUser.start();
        // Neither the new-post type nor the comment type shows anything for a group other than the
        // user's.
        assertNull(push(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT, "post-2", "other-group"));
        assertNull(push(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT, "post-3", "other-group"));
    }
}
