package com.belralor.lormetra.features.stemexe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.belralor.lormetra.features.main.profile.Pages;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 5: on the groups screen a signed-in user searches the app's groups, joins one (straight away, by an e-mailed
 * code, or by asking its admins) and chooses it as the app's group; a group's admin joins its sub-group by an e-mailed
 * code. The e-mail domains a group takes are the ones its admin added under its Membership settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseGroupActivityTest {
    private SignedIn user;

    /** Each test's user is the first member of the app's group on a server of its own, and so administers it. */
    @After public void stopServer() {
        StandInServer.stop();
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
        JsonObject m = null;
        for (JsonObject row : StandInServer.start().store.where("memberships", "GroupIdenedi", group))
            if (userIdenedi.equals(Store.str(row, "UserIdenedi"))) m = row;
        return m == null ? null : Store.str(m, "GroupMembershipStatus");
    }

    /** The dialog the screen shows on top. */
    private static View dialog(Activity screen) {
        Dialog shown = null;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) shown = ((DialogFragment) f).getDialog();
        return shown.getWindow().getDecorView();
    }

    /**
     * From the start, the groups screen as the profile's groups row opens it in the StemeXe builds (this build's
     * profile keeps that row disabled, so the main tabs open it here).
     */
    private static Activity groupsScreen() throws Exception {
        Activity tabs = AsUser.start();
        tabs.startActivity(ChooseGroupActivity.callingIntent(tabs, false));
        return AsUser.next(tabs);
    }

    /** The groups screen's join button, then the words typed into the search; gives the search screen once the group shows. */
    private static Activity search(Activity groups, String words, String shown) throws Exception {
        AsUser.press(groups, "btnJoinAnotherGroup");
        Activity search = AsUser.next(groups);
        AsUser.type(search, "et_search", words);
        HttpWait.until(() -> Screens.text(search, shown) != null && Screens.text(search, shown).isShown());
        return search;
    }

    /** Presses the row of one of the user's groups, once its group's details have landed, and gives the screen it opens. */
    private static Activity choose(Activity groups, String name) throws Exception {
        HttpWait.until(() -> {
            View row = Screens.text(groups, name);
            while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row != null && row.findViewById(R.id.llCountsView).isShown();
        });
        AsUser.pressText(groups, name);
        return AsUser.next(groups);
    }

    /**
     * The user signed in administers the group: she chooses it as the app's group and, from its Group settings ›
     * Membership › Domain name, lets addresses of this domain join it; the server keeps the domain.
     */
    private void domainAddedByTheAdmin(String group, String name, String domain) throws Exception {
        Store store = StandInServer.start().store;
        synchronized (store) {
            store.add("memberships", Store.obj("GroupIdenedi", group, "UserIdenedi", user.userIdenedi, "GroupMembershipStatus", "Admin"));
        }
        Activity groups = groupsScreen();
        Activity main = choose(groups, name);
        AsUser.pressText(Pages.profile(main), "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "Membership");
        Activity options = AsUser.next(settings);
        AsUser.press(options, "rb_domian_name");
        Activity domains = AsUser.next(options);
        AsUser.press(domains, "btnAddDomain");
        View dialog = Pages.dialog("Add domain");
        AsUser.type(dialog, "etadddomain", domain);
        AsUser.pressIn(dialog, "btnadd");
        JsonObject kept = store.find("groups", "Idenedi", group).getAsJsonObject("GroupSettings");
        HttpWait.until(() -> "JoinByEmailAddressDomain".equals(Store.str(kept, "GroupMembershipOption")));
        assertEquals("[\"" + domain + "\"]", String.valueOf(kept.get("GroupMembershipEmailAddressDomains")));
        assertNotNull(Screens.text(domains, domain));
        for (Activity open : new Activity[]{domains, options, settings, main, groups}) open.finish();
    }

    @Test public void aGroupFoundBySearch_isJoined_andChosen_andGroupsOfOtherAppsAreNotFound() throws Exception {
        user = SignedIn.newUser("Sara", "508000001");
        String runners = groupOfTheApp("Riyadh Runners", "AnyoneCanJoin");
        Store store = StandInServer.start().store;
        synchronized (store) {
            store.find("groups", "Idenedi", groupOfTheApp("Riyadh Walkers", "AnyoneCanJoin")).getAsJsonObject("GroupSettings").remove("GroupApp");
        }
        Activity groups = groupsScreen();
        Activity search = search(groups, "Riyadh", "Riyadh Runners");
        assertNull(Screens.text(search, "Riyadh Walkers"));
        AsUser.pressText(search, "Riyadh Runners");
        AsUser.pressText(dialog(search).findViewById(R.id.btnPositive), "Join");
        HttpWait.until(() -> shadowOf(search).getResultCode() == Activity.RESULT_OK);
        assertEquals("Member", status(runners, user.userIdenedi));

        AsUser.press(search, "ibToolbarBack");
        AsUser.back(search, groups);
        assertEquals(MainTabsActivity.class, choose(groups, "Riyadh Runners").getClass());
        assertEquals(runners, GroupsManager.getInstance().getLormetraGroupObject().Idenedi);
    }

    @Test public void aGroupOfAnEmailDomain_isJoinedWithTheCodeSentToTheAddress() throws Exception {
        user = SignedIn.newUser("Hala", "508000005");   // the club's admin
        String club = groupOfTheApp("Jeddah Chess Club", "AnyoneCanJoin");
        domainAddedByTheAdmin(club, "Jeddah Chess Club", "chess.example");
        user = SignedIn.newUser("Omar", "508000002");
        Activity search = search(groupsScreen(), "Chess", "Jeddah Chess Club");
        AsUser.pressText(search, "Jeddah Chess Club");
        AsUser.type(dialog(search), "etEmail", "omar@chess.example");
        AsUser.pressText(dialog(search).findViewById(R.id.btnJoin), "Join");
        HttpWait.until(() -> dialog(search).findViewById(R.id.etcode) != null);

        AsUser.type(dialog(search), "etcode", StandInServer.start().code("omar@chess.example"));
        AsUser.pressText(dialog(search).findViewById(R.id.btdone), "Done");
        HttpWait.until(() -> "Member".equals(status(club, user.userIdenedi)));
        assertEquals("Member", status(club, user.userIdenedi));
    }

    @Test public void aGroupNeedingApproval_takesARequest() throws Exception {
        user = SignedIn.newUser("Lina", "508000003");
        String club = groupOfTheApp("Dammam Book Club", "AdminApprovalRequired");
        Activity search = search(groupsScreen(), "Book", "Dammam Book Club");
        AsUser.pressText(search, "Dammam Book Club");
        AsUser.pressText(dialog(search).findViewById(R.id.btnPositive), "Join");
        HttpWait.until(() -> shadowOf(search).getResultCode() == Activity.RESULT_OK);
        assertEquals("RequestPending", status(club, user.userIdenedi));
    }

    @Test public void searchResultsPastTheFirstPage_areEachListedOnce() throws Exception {
        user = SignedIn.newUser("Reem", "508000007");
        for (int i = 1; i <= 25; i++) groupOfTheApp("Khobar Tennis Team " + i, "AnyoneCanJoin");
        Activity search = search(groupsScreen(), "Tennis", "Khobar Tennis Team");
        RecyclerView list = search.findViewById(R.id.rvGroupsList);
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        HttpWait.until(() -> list.getAdapter().getItemCount() > 20);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    /**
     * In this build the groups screen has no path, and a group's admin joins its sub-groups from the profile's Sub
     * groups: one joined by e-mail domain refuses a wrong code, and the code sent to the address joins it.
     */
    @Test public void aSubGroupOfAnEmailDomain_refusesAWrongCode_andIsJoinedWithTheCodeSent() throws Exception {
        user = SignedIn.newUser("Hala", "508000006");   // the circle's admin
        String circle = groupOfTheApp("Chess Circle", "AnyoneCanJoin");
        Store store = StandInServer.start().store;
        synchronized (store) {
            store.find("groups", "Idenedi", circle).addProperty("ParentIdenedi", user.groupIdenedi);
            store.find("groups", "Idenedi", circle).addProperty("SubGroupType", "UserType");
        }
        domainAddedByTheAdmin(circle, "Chess Circle", "chess.example");
        // Huda, whom the app's group's admin made an admin too, sees all its sub-groups
        user = SignedIn.newUser("Huda", "508000004");
        synchronized (store) {
            for (JsonObject row : store.where("memberships", "UserIdenedi", user.userIdenedi)) row.addProperty("GroupMembershipStatus", "Admin");
        }
        user.currentGroup();
        Activity main = AsUser.start();
        AsUser.more(main, "Profile");
        HttpWait.until(() -> Screens.text(main, "Subgroups") != null && Screens.text(main, "Subgroups").isShown());
        AsUser.pressText(main, "Subgroups");
        Activity subGroups = AsUser.next(main);
        HttpWait.until(() -> Screens.text(subGroups, "Chess Circle") != null);
        AsUser.pressText(subGroups, "Join");
        AsUser.type(dialog(subGroups), "etEmail", "huda@chess.example");
        AsUser.pressText(dialog(subGroups).findViewById(R.id.btnJoin), "Join");
        HttpWait.until(() -> dialog(subGroups).findViewById(R.id.etcode) != null);

        AsUser.type(dialog(subGroups), "etcode", "0000");
        AsUser.pressText(dialog(subGroups).findViewById(R.id.btdone), "Done");
        HttpWait.until(() -> Screens.dialogSays("Enter a valid code."));
        assertNull(status(circle, user.userIdenedi));
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");

        AsUser.type(dialog(subGroups), "etcode", StandInServer.start().code("huda@chess.example"));
        AsUser.pressText(dialog(subGroups).findViewById(R.id.btdone), "Done");
        HttpWait.until(() -> "Member".equals(status(circle, user.userIdenedi)));
        // the list is read again: the row shows the membership in place of its join action
        HttpWait.until(() -> Screens.row(Screens.text(subGroups, "Chess Circle")).findViewById(R.id.llSubGroupMemberStatusAndCountView).isShown());
        assertFalse(Screens.row(Screens.text(subGroups, "Chess Circle")).findViewById(R.id.tvJoinAction).isShown());
    }
}
