package com.belralor.lormetra.features.main.profile.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.SignedIn;

/** Job 20: a new group created from its settings screen, which the app then switches to. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsAndCreationActivityTest {
    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After public void stopServer() {
        StandInServer.stop();
    }

    private static GroupSettingsAndCreationActivity create(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSettingsAndCreationActivity.class)
                .putExtra(IdenediEnums.KEY_IS_CAME_TO_CREATE_GROUP, true);
        GroupSettingsAndCreationActivity screen = Robolectric.buildActivity(GroupSettingsAndCreationActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.etName)).setText(name);
        screen.findViewById(R.id.btnSave).performClick();
        return screen;
    }

    @Test public void aNewGroup_isCreatedWithItsSettings_andBecomesTheCurrentGroup() throws Exception {
        SignedIn me = SignedIn.newUser("Omar", "501111111");
        GroupSettingsAndCreationActivity screen = create("Robotics Club");
        HttpWait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(NewGroupDomainName.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        Store store = StandInServer.start().store;
        JsonObject group = store.where("groups", "CreatedBy", me.userIdenedi).get(0);
        String id = Store.str(group, "Idenedi");
        assertEquals("Robotics Club", Store.str(group.getAsJsonObject("Profile"), "FirstName"));
        JsonObject settings = group.getAsJsonObject("GroupSettings");
        assertEquals("MembersOnly", Store.str(settings, "MemberListVisibility"));
        assertEquals("AllMembers", Store.str(settings, "GroupAnnouncers"));
        assertEquals("true", Store.str(settings, "ShowMembersScore"));
        assertEquals(id, RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
        assertEquals("Robotics Club", GroupsManager.getInstance().getLormetraGroupObject().getProfile().FirstName);
        assertEquals("Admin", GroupsManager.getInstance().getLormetraGroupObject().GroupMembershipStatus);
    }

    @Test public void aGroupNamedIdenedi_isRefused() throws Exception {
        SignedIn me = SignedIn.newUser("Omar", "501111111");
        GroupSettingsAndCreationActivity screen = create("IDENEDI");
        assertEquals("Can't create group with idenedi", ((TextInputLayout) screen.findViewById(R.id.iplName)).getError().toString());
        Thread.sleep(300);   // time for a request, were one sent
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertFalse(StandInServer.start().store.where("groups", "CreatedBy", me.userIdenedi).iterator().hasNext());
    }
}
