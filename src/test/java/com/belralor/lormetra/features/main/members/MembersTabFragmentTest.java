package com.belralor.lormetra.features.main.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.belralor.lormetra.features.main.profile.Pages;
import com.belralor.lormetra.features.main.profile.groups.members.MemberDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 19: the Members tab: the group's members and admins, a search among the members, and an admin's details. */
@RunWith(RobolectricTestRunner.class)
public class MembersTabFragmentTest {
    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aMemberFindsTheMembers_andOpensAnAdminsDetails() throws Exception {
        SignedIn.newUser("Omar", "501111111");   // the group's first member administers it
        SignedIn.newUser("Sara", "503333333");
        SignedIn.newUser("Mona", "502222222");
        Activity main = AsUser.start();
        AsUser.pressText(main, "Members");
        View tab = Pages.page(main, MembersTabFragment.class);
        HttpWait.until(() -> Screens.text(tab, "Sara Tester") != null && Screens.text(tab, "Omar Tester") != null);
        View members = (View) Screens.row(Screens.text(tab, "Sara Tester")).getParent();
        assertNotNull(Screens.text(members, "Mona Tester"));
        assertNull(Screens.text(members, "Omar Tester"));

        // the search keeps the members whose name starts with it
        AsUser.type(tab, "et_search", "Sar");
        HttpWait.until(() -> Screens.text(members, "Mona Tester") == null);
        assertNotNull(Screens.text(members, "Sara Tester"));

        // the admins' tab, and an admin's details
        AsUser.pressText(tab, "Admins");
        AsUser.pressText(tab, "Omar Tester");
        Activity details = AsUser.next(main);
        assertEquals(MemberDetailsActivity.class, details.getClass());
        HttpWait.until(() -> Screens.text(details, "Omar Tester") != null);
        assertNotNull(Screens.text(details, "Omar Tester"));
    }
}
