package com.belralor.lormetra.core.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belralor.lormetra.MyFireBaseMessagingService;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.FireBaseManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.PushNotificationsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.features.main.MainTabsActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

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
import utils.SignedIn;

/** Job 2: a push about a new post of the group shows a notification that opens the app through the route screen. */
@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {
    private Application app;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void startFirebase() {
        app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
    }

    /** A signed-in user whose group the app has loaded (as the news tab stores it). */
    private static void signedInWithGroup(String mobile) throws Exception {
        SignedIn user = SignedIn.newUser("Sara", mobile);
        MutableLiveData<Member> group = new MutableLiveData<>();
        GroupsManager.getInstance().getGroupObjectById(user.groupIdenedi, group, (id, error, response) -> { });
        HttpWait.until(() -> group.getValue() != null);
        GroupsManager.getInstance().setLormetraGroupObject(group.getValue());
    }

    private static String group() {
        return RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
    }

    /** The notification a push of the given type, post and group posts, or null when none. */
    private Notification push(String type, String post, String group) {
        Map<String, String> data = new HashMap<>();
        data.put(IdenediEnums.KEY_MESSAGE_TYPE, type);
        data.put(IdenediEnums.KEY_ANNOUNCEMENT_ID, post);
        data.put(IdenediEnums.KEY_PUSH_PAY_LOAD_GROUP_ID, group);
        data.put(IdenediEnums.KEY_POSTER_NAME, "Sara Ali");
        data.put(IdenediEnums.KEY_MESSAGE, "<b>Meeting</b> at ten");
        Robolectric.setupService(MyFireBaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app").setData(data).build());
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(post.hashCode());
    }

    private static Intent opened(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static String routedTo(Intent intent) {
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
        return shadowOf(route).getNextStartedActivity().getComponent().getClassName();
    }

    @Test public void aNewPostPush_opensTheMainTabsWithThePostToShow() throws Exception {
        signedInWithGroup("507000001");
        Notification shown = push(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT, "post-1", group());
        assertEquals("Sara Ali", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Meeting at ten", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = opened(shown);
        assertEquals(RouteActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(MainTabsActivity.class.getName(), routedTo(tap));
        Intent kept = PushNotificationsManager.getInstance().getIntentExtraData();
        assertEquals("post-1", kept.getStringExtra(IdenediEnums.KEY_ANNOUNCEMENT_ID));
        assertTrue(kept.getBooleanExtra(IdenediEnums.KEY_OPEN_ANNOUNCEMENT_DETAILS, false));
    }

    @Test public void anotherGroupsPushIsDropped_andDeepLinksRouteByTheirPath() throws Exception {
        signedInWithGroup("507000002");
        assertNull(push(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT, "post-2", "other-group"));

        assertEquals(DynamicLinkRouteAction.BLOGSDETAIL, FireBaseManager.getInstance().handelDeepLinking("https://app.example/pages/blog/details/7"));
        // a product link opens the main tabs, its product kept for them to show
        assertEquals(DynamicLinkRouteAction.SHOW_MAIN_TABS, FireBaseManager.getInstance().handelDeepLinking("https://app.example/p?x=1&productid=9&productname=Tea&referuseridenedi=u1"));
        assertEquals("9", FireBaseManager.getInstance().getIntentExtraData().getStringExtra(IdenediEnums.KEY_EXTRA_PRODUCT_ID));
    }
}
