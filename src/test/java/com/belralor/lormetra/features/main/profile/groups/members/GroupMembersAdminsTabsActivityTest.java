package com.belralor.lormetra.features.main.profile.groups.members;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MembersManager;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import standin.server.StandInServer;
import utils.HttpWait;
import utils.SignedIn;

/** Job 19: the group's members and admins as a member sees them, and an admin's details. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersAdminsTabsActivityTest {
    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After public void stopServer() {
        StandInServer.stop();
    }

    private static Member first(RecyclerView list) {
        return ((GroupMembersListRecyclerAdapter) list.getAdapter()).getArrayList().get(0);
    }

    @Test public void aMemberSeesTheMembersAndAdmins_andOpensAnAdminsDetails() throws Exception {
        SignedIn.newUser("Omar", "501111111");   // the group's first member administers it
        SignedIn.newUser("Mona", "502222222");
        GroupMembersAdminsTabsActivity screen = Robolectric.buildActivity(GroupMembersAdminsTabsActivity.class).setup().get();
        List<Fragment> tabs = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GroupMembersAndAdminsFragment).collect(Collectors.toList());
        assertEquals(2, tabs.size());
        RecyclerView members = tabs.get(0).getView().findViewById(R.id.rvMembersList);
        RecyclerView admins = tabs.get(1).getView().findViewById(R.id.rvMembersList);
        HttpWait.until(() -> members.getAdapter().getItemCount() > 0 && admins.getAdapter().getItemCount() > 0);
        assertEquals(1, members.getAdapter().getItemCount());
        assertEquals("Mona Tester", first(members).getProfile().getFullName());
        assertEquals(1, admins.getAdapter().getItemCount());
        assertEquals("Omar Tester", first(admins).getProfile().getFullName());

        // what a tap on the admin's row does (the rows' images need Glide's resources, which the build lacks)
        MembersManager.getInstance().openGroupMemberDetails(screen, first(admins), GroupsManager.getInstance().getLormetraGroupObject().Idenedi, false, false);
        HttpWait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(MemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        Member omar = details.getParcelableExtra(IdenediEnums.KEY_EXTRA_MEMBER_OBJECT);
        assertEquals("Omar Tester", omar.getProfile().getFullName());
        assertEquals("Admin", omar.GroupMembershipStatus);
    }
}
