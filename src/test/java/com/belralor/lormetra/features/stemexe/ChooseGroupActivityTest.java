package com.belralor.lormetra.features.stemexe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.SignedIn;

/** Job 5: a signed-in user finds another group of the app by search, joins it, and chooses it as the app's group. */
@RunWith(RobolectricTestRunner.class)
public class ChooseGroupActivityTest {
    private Application app;
    private SignedIn user;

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

    /** A group of this app on the server, set up like the app's own group, with the membership option given. */
    private String groupOfTheApp(String name, String membershipOption) {
        Store store = StandInServer.start().store;
        synchronized (store) {
            JsonObject group = store.find("groups", "Idenedi", user.groupIdenedi).deepCopy();
            String id = String.valueOf(store.nextId());
            group.addProperty("Idenedi", id);
            group.getAsJsonObject("Profile").addProperty("FirstName", name);
            group.getAsJsonObject("Profile").addProperty("InstanceId", id);
            group.getAsJsonObject("GroupSettings").addProperty("GroupMembershipOption", membershipOption);
            group.getAsJsonObject("GroupSettings").add("GroupApp", Store.obj("GlobalApp", AndroidApplication.Companion.getFlavorAppId()));
            store.add("groups", group);
            // administered by someone else
            store.add("memberships", Store.obj("GroupIdenedi", id, "UserIdenedi", "owner-" + id, "GroupMembershipStatus", "Admin"));
            return id;
        }
    }

    private static String status(String group, String userIdenedi) {
        for (JsonObject m : StandInServer.start().store.where("memberships", "GroupIdenedi", group))
            if (userIdenedi.equals(Store.str(m, "UserIdenedi"))) return Store.str(m, "GroupMembershipStatus");
        return null;
    }

    /** The list's row showing the group name (a search match is shown word by word), laid out as on screen; null while there is none. */
    private static View row(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.rvGroupsList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvName);
            if (name.equals(title.getText().toString().trim())) return list.getChildAt(i);
        }
        return null;
    }

    /** Confirms in the dialog the screen shows. */
    private static void confirm(SearchGroupsActivity screen) {
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown.getView() != null && shown.getView().findViewById(R.id.btnPositive) != null) shown.getView().findViewById(R.id.btnPositive).performClick();
        }
    }

    private static SearchGroupsActivity search(String joinedGroup, String text) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGroupsActivity.class)
                .putStringArrayListExtra(IdenediEnums.KEY_EXTRA_JOINED_GROUP_IDS, new ArrayList<>(Collections.singletonList(joinedGroup)));
        SearchGroupsActivity screen = Robolectric.buildActivity(SearchGroupsActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_search)).setText(text);
        return screen;
    }

    @Test public void aGroupFoundBySearch_isJoined_andChosen() throws Exception {
        user = SignedIn.newUser("Sara", "508000001");
        String runners = groupOfTheApp("Riyadh Runners", "AnyoneCanJoin");
        SearchGroupsActivity search = search(user.groupIdenedi, "Runners");
        HttpWait.until(() -> row(search, "Riyadh Runners") != null);
        row(search, "Riyadh Runners").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm(search);
        HttpWait.until(() -> shadowOf(search).getResultCode() == Activity.RESULT_OK);
        assertEquals("Member", status(runners, user.userIdenedi));

        GroupsManager.getInstance().setLoggedInUserCacheGroupsList(null);
        ChooseGroupActivity choose = Robolectric.buildActivity(ChooseGroupActivity.class, ChooseGroupActivity.callingIntent(app, true)).setup().get();
        HttpWait.until(() -> {
            View runnersRow = row(choose, "Riyadh Runners");
            return runnersRow != null && ((Member) runnersRow.getTag()).GroupSettings != null;
        });
        row(choose, "Riyadh Runners").performClick();
        ShadowActivity shadow = shadowOf(choose);
        HttpWait.until(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(MainTabsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(runners, GroupsManager.getInstance().getLormetraGroupObject().Idenedi);
        assertEquals(runners, RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
    }

    @Test public void aGroupNeedingApproval_takesARequest_andGroupsOfOtherAppsAreNotFound() throws Exception {
        user = SignedIn.newUser("Omar", "508000002");
        String club = groupOfTheApp("Jeddah Chess Club", "AdminApprovalRequired");
        Store store = StandInServer.start().store;
        synchronized (store) {
            store.find("groups", "Idenedi", groupOfTheApp("Jeddah Chess Friends", "AnyoneCanJoin")).getAsJsonObject("GroupSettings").remove("GroupApp");
        }
        SearchGroupsActivity search = search(user.groupIdenedi, "Jeddah Chess");
        HttpWait.until(() -> row(search, "Jeddah Chess Club") != null);
        assertEquals(null, row(search, "Jeddah Chess Friends"));

        row(search, "Jeddah Chess Club").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm(search);
        HttpWait.until(() -> shadowOf(search).getResultCode() == Activity.RESULT_OK);
        assertEquals("RequestPending", status(club, user.userIdenedi));
    }
}
