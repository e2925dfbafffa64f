package com.belralor.lormetra.features.main.profile.groups.joinrequests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.profile.Pages;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 21: the group admin asks for approval to join, then approves one request and ignores another from the profile. */
@RunWith(RobolectricTestRunner.class)
public class MembershipAdminTest {
    @After public void stopServer() {
        StandInServer.stop();
    }

    /** Another user's request to join the group, as the server keeps it. */
    private static JsonObject requestToJoin(String group, String id, String firstName) {
        Store store = StandInServer.start().store;
        store.add("users", Store.obj("UserIdenedi", id, "FirstName", firstName, "LastName", "Haddad", "ProfileImageUrl", "", "CountryISOCode", "AE"));
        return store.add("memberships", Store.obj("GroupIdenedi", group, "UserIdenedi", id, "GroupMembershipStatus", "RequestPending", "ModifiedOn", Instant.now().toString()));
    }

    /** Answers the request of this name with the button of its row's sheet. */
    private static void answer(Activity requests, String name, String button) throws InterruptedException {
        AsUser.pressIn(Screens.row(Screens.text(requests, name)), "ibMore");
        AsUser.pressText(Pages.dialog(button), button);
        HttpWait.until(() -> Screens.text(requests, name) == null);
    }

    @Test public void theAdminAsksForApproval_thenApprovesAndIgnoresRequests() throws Exception {
        SignedIn me = SignedIn.newUser("Omar", "501111111");   // the group's first member administers it
        JsonObject group = StandInServer.start().store.find("groups", "Idenedi", me.groupIdenedi);
        Activity main = AsUser.start();
        View profile = Pages.profile(main);

        // the group's membership option and its invitation-only switch
        AsUser.pressText(profile, "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "Membership");
        Activity options = AsUser.next(settings);
        AsUser.press(options, "rb_admins_approve");
        HttpWait.until(() -> "AdminApprovalRequired".equals(Store.str(group.getAsJsonObject("GroupSettings"), "GroupMembershipOption")));
        AsUser.press(options, "ll_by_invitation_only");
        HttpWait.until(() -> "true".equals(Store.str(group.getAsJsonObject("GroupSettings"), "GroupJoinByInvitationOnly")));
        assertEquals("AdminApprovalRequired", Store.str(group.getAsJsonObject("GroupSettings"), "GroupMembershipOption"));
        assertTrue(((RadioButton) options.findViewById(R.id.rb_admins_approve)).isChecked());
        options.finish();
        settings.finish();

        // two requests to join: one approved, one ignored
        JsonObject sara = requestToJoin(me.groupIdenedi, "9001", "Sara");
        requestToJoin(me.groupIdenedi, "9002", "Ali");
        AsUser.pressText(profile, "Join requests");
        Activity requests = AsUser.next(main);
        HttpWait.until(() -> Screens.text(requests, "Sara Haddad") != null && Screens.text(requests, "Ali Haddad") != null);
        answer(requests, "Sara Haddad", "Approve");
        assertEquals("Member", Store.str(sara, "GroupMembershipStatus"));
        answer(requests, "Ali Haddad", "Ignore");
        assertTrue(StandInServer.start().store.where("memberships", "UserIdenedi", "9002").isEmpty());
        assertNull(Screens.text(requests, "Haddad"));
    }
}
