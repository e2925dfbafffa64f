package com.belralor.lormetra.features.main.profile.groups.joinrequests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.features.main.members.MembersTabFragment;
import com.belralor.lormetra.features.main.profile.Pages;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 21: the group admin asks for approval to join, then approves one request and ignores another, and shares the
 * group's invitation, from the profile;
 * the Members list, longer than a page, scrolled to its end lists each member once;
 * from a member's page the admin removes a member, and makes another an admin who creates content, with a title; the app
 * started again lists the members and the admins.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipAdminTest {
    @After public void stopServer() {
        StandInServer.stop();
    }

    /** Another user's request to join the group, as the server keeps it. */
    private static JsonObject requestToJoin(String group, String id, String firstName) {
        return joined(group, id, firstName, "RequestPending");
    }

    /** Another user in the group with this status, as the server keeps the membership. */
    private static JsonObject joined(String group, String id, String firstName, String status) {
        Store store = StandInServer.start().store;
        store.add("users", Store.obj("UserIdenedi", id, "FirstName", firstName, "LastName", "Haddad", "ProfileImageUrl", "", "CountryISOCode", "AE"));
        return store.add("memberships", Store.obj("GroupIdenedi", group, "UserIdenedi", id, "GroupMembershipStatus", status, "ModifiedOn", Instant.now().toString()));
    }

    /** Opens the member's page from the Members tab and presses this option of its ⋮ sheet. */
    private static Activity option(Activity main, View members, String name, String option) throws Exception {
        AsUser.pressText(members, name);
        Activity page = AsUser.next(main);
        AsUser.press(page, "ibToolbarRight");
        AsUser.pressText(Pages.dialog(option), option);
        return page;
    }

    /** The Members tab's page that lists this kind of member (Member or Admin). */
    private static View list(Activity main, String memType) {
        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream().filter(MembersTabFragment.class::isInstance).findFirst().get();
        return tab.getChildFragmentManager().getFragments().stream().filter(f -> memType.equals(f.getArguments().getString("memType"))).findFirst().get().getView();
    }

    /** Answers the request of this name with the button of its row's sheet. */
    private static void answer(Activity requests, String name, String button) throws InterruptedException {
        AsUser.pressIn(Screens.row(Screens.text(requests, name)), "ibMore");
        AsUser.pressText(Pages.dialog(button), button);
        HttpWait.until(() -> Screens.text(requests, name) == null);
    }

    /** Presses Invite friends on the profile and gives the text the share sheet carries. */
    private static String invitation(Activity main, View profile) throws Exception {
        AsUser.pressText(profile, "Invite friends");
        HttpWait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return share.getStringExtra(Intent.EXTRA_TEXT);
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
        requests.finish();

        // the invitation shared from the profile: its link carries the key the group keeps, the same one each time
        String shared = invitation(main, profile);
        JsonObject invitation = StandInServer.start().store.find("groupinvitations", "GroupIdenedi", me.groupIdenedi);
        assertNotNull("the group keeps an invitation key", invitation);
        assertTrue(shared, shared.endsWith(StandInServer.BASE + "groups/invite/?gid=" + me.groupIdenedi + "&key=" + Store.str(invitation, "Key")));
        assertEquals(shared, invitation(main, profile));
    }

    @Test public void theAdminCreatesASubGroupWhereAnyMemberPosts() throws Exception {
        SignedIn me = SignedIn.newUser("Omar", "501111111");   // the group's first member administers it
        Activity main = AsUser.start();
        AsUser.pressText(Pages.profile(main), "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "Subgroups");
        Activity subGroups = AsUser.next(settings);
        AsUser.press(subGroups, "btnAddSubGroup");
        Activity create = AsUser.next(subGroups);
        AsUser.type(create, "etName", "Field crew");
        assertTrue("Any member can post is ticked", ((SwitchCompat) AsUser.shown(create, "switchAnyMemberCanPost")).isChecked());
        AsUser.press(create, "btnSave");
        AsUser.back(create, subGroups);   // the screen closes once the sub-group and its setting are kept
        HttpWait.until(() -> Screens.text(subGroups, "Field crew") != null);
        JsonObject sub = StandInServer.start().store.find("groups", "ParentIdenedi", me.groupIdenedi);
        assertEquals("Field crew", Store.str(sub.getAsJsonObject("Profile"), "FirstName"));
        assertEquals("AllMembers", Store.str(sub.getAsJsonObject("GroupSettings"), "GroupAnnouncers"));
        assertEquals("UserType", Store.str(sub, "SubGroupType"));
        // a sub-group is no business unit
        subGroups.finish();
        AsUser.pressText(settings, "Business units");
        Activity units = AsUser.next(settings);
        HttpWait.until(() -> Screens.text(units, "No business units yet") != null);
        assertNull(Screens.text(units, "Field crew"));

        // a business unit beside it: each counted as its kind once the Profile tab reads the group again
        AsUser.press(units, "btnAddSubGroup");
        Activity unit = AsUser.next(units);
        AsUser.type(unit, "etName", "Gulf branch");
        AsUser.press(unit, "btnSave");
        AsUser.back(unit, units);
        HttpWait.until(() -> Screens.text(units, "Gulf branch") != null);
        units.finish();
        settings.finish();
        View profile = Pages.profile(main);
        HttpWait.until(() -> GroupsManager.getInstance().getLormetraGroupObject().GroupSummary.getSubGroupIds().size() == 2);
        AsUser.pressText(profile, "Group settings");
        Activity again = AsUser.next(main);
        assertEquals("1", ((TextView) AsUser.shown(again, "tvSubGroupCount")).getText().toString());
        assertEquals("1", ((TextView) AsUser.shown(again, "tvBusinessUnitCount")).getText().toString());
    }

    @Test public void theAdminRemovesAMember_andMakesAnotherAContentCreatorWithATitle() throws Exception {
        SignedIn me = SignedIn.newUser("Omar", "501111111");   // the group's first member administers it
        JsonObject sara = joined(me.groupIdenedi, "9001", "Sara", "Member");
        joined(me.groupIdenedi, "9002", "Ali", "Member");
        JsonObject huda = joined(me.groupIdenedi, "9003", "Huda", "Member");
        for (int i = 10; i < 30; i++) joined(me.groupIdenedi, "90" + i, "Guest" + i, "Member");   // more members than a page
        Activity main = AsUser.start();
        AsUser.pressText(main, "Members");
        View members = Pages.page(main, MembersTabFragment.class);
        HttpWait.until(() -> Screens.text(members, "Sara Haddad") != null);

        // the list scrolled to its end and back: the next page follows the first, each member listed once
        RecyclerView rows = (RecyclerView) AsUser.shownIn(list(main, "Member"), "rvMembersList");
        rows.scrollToPosition(19);
        HttpWait.until(() -> rows.getAdapter().getItemCount() > 20);
        AsUser.idle(1000);
        List<String> seen = new ArrayList<>(), kept = new ArrayList<>();
        for (int i = rows.getAdapter().getItemCount() - 1; i >= 0; i--) {   // read row by row, back up to the top
            rows.scrollToPosition(i);
            AsUser.idle(50);
            seen.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvName)).getText().toString());
        }
        Store store = StandInServer.start().store;
        for (JsonObject m : store.where("memberships", "GroupIdenedi", me.groupIdenedi))
            if ("Member".equals(Store.str(m, "GroupMembershipStatus"))) kept.add(Store.str(store.find("users", "UserIdenedi", Store.str(m, "UserIdenedi")), "FirstName") + " Haddad");
        Collections.sort(seen);
        Collections.sort(kept);
        assertEquals(23, kept.size());
        assertEquals(kept, seen);

        // Ali removed from the group
        Activity ali = option(main, members, "Ali Haddad", "Remove member");
        HttpWait.until(ali::isFinishing);
        assertTrue(StandInServer.start().store.where("memberships", "UserIdenedi", "9002").isEmpty());
        HttpWait.until(() -> Screens.text(members, "Ali Haddad") == null);

        // Sara made an admin who creates content
        Activity page = option(main, members, "Sara Haddad", "Make admin");
        Activity role = AsUser.next(page);
        AsUser.pressText(role, "Content creator");
        AsUser.press(role, "btnSelect");
        AsUser.back(role, page);
        HttpWait.until(() -> sara.has("GroupAdminRoles"));
        assertEquals("Admin", Store.str(sara, "GroupMembershipStatus"));
        assertEquals("[\"ContentCreator\"]", sara.get("GroupAdminRoles").toString());

        // her title, in the single-field dialog
        AsUser.press(page, "ibToolbarRight");
        AsUser.pressText(Pages.dialog("Edit title"), "Edit title");
        View title = Pages.dialog("Edit Title");
        AsUser.type(title, "etField", "Engineer");
        AsUser.pressIn(title, "btnPositive");
        HttpWait.until(() -> "Engineer".equals(Store.str(sara, "TitleInGroup")));
        assertNotNull(Screens.text(page, "Engineer"));
        page.finish();
        AsUser.pressText(members, "Admins");
        HttpWait.until(() -> Screens.text(members, "Content Creator") != null);

        // the app left with back and started again: both pages list the group's members and admins, the late answers landed too
        AsUser.leave(main);
        Activity again = AsUser.start();
        AsUser.pressText(again, "Members");
        HttpWait.until(() -> Screens.texts(list(again, "Member")).contains("Huda Haddad") && Screens.texts(list(again, "Admin")).contains("Sara Haddad"));
        AsUser.idle(3000);
        String listed = Screens.texts(list(again, "Member")), admins = Screens.texts(list(again, "Admin"));
        assertTrue(listed, listed.contains("Huda Haddad") && !listed.contains("No result found"));
        assertTrue(admins, admins.contains("Omar Tester") && admins.contains("Sara Haddad") && !admins.contains("No result found"));
        assertEquals("Member", Store.str(huda, "GroupMembershipStatus"));
        assertEquals("Admin", Store.str(sara, "GroupMembershipStatus"));
    }
}
