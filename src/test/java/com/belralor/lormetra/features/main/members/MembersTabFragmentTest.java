package com.belralor.lormetra.features.main.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;

import com.belralor.lormetra.features.main.profile.Pages;
import com.belralor.lormetra.features.main.profile.contacts.ContactDetailsActivity;
import com.belralor.lormetra.features.main.profile.groups.members.MemberDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 19: the Members tab: the group's members and admins, a search among the members, and an admin's details; the
 * group's contacts, where its admin keeps a member, whose contact details then open from them.
 */
@RunWith(RobolectricTestRunner.class)
public class MembersTabFragmentTest {
    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aMemberFindsTheMembers_andOpensAnAdminsDetails() throws Exception {
        SignedIn omar = SignedIn.newUser("Omar", "501111111");   // the group's first member administers it
        SignedIn.newUser("Sara", "503333333");
        SignedIn.newUser("Mona", "502222222");
        Activity main = AsUser.start();
        AsUser.pressText(main, "Members");
        View tab = Pages.page(main, MembersTabFragment.class);
        HttpWait.until(() -> Screens.text(tab, "Sara Tester") != null && Screens.text(tab, "Omar Tester") != null);
        View members = (View) Screens.row(Screens.text(tab, "Sara Tester")).getParent();
        assertNotNull(Screens.text(members, "Mona Tester"));
        assertNull(Screens.text(members, "Omar Tester"));

        // the search is on the names: "al", in no name but in each profile's flags ("false"), lists no one while the
        // group keeps its members; the clear button empties the field and lists them all again
        AsUser.type(tab, "et_search", "al");
        HttpWait.until(() -> Screens.text(members, "Sara Tester") == null && Screens.text(members, "Mona Tester") == null);
        assertTrue(Screens.texts(tab).contains("No result found"));
        assertEquals(3, StandInServer.start().store.where("memberships", "GroupIdenedi", omar.groupIdenedi).size());
        AsUser.pressIn(tab, "ib_clear");
        HttpWait.until(() -> Screens.text(members, "Sara Tester") != null && Screens.text(members, "Mona Tester") != null);
        assertEquals("", ((EditText) AsUser.shownIn(tab, "et_search")).getText().toString());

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

    @Test public void theAdminKeepsAMemberAmongTheGroupsContacts_andOpensHerContactDetails() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");   // the group's first member administers it
        Store store = StandInServer.start().store;
        // another member of the group, as the server keeps her, with a phone and an e-mail among her records
        store.add("users", Store.obj("UserIdenedi", "9001", "FirstName", "Sara", "LastName", "Haddad", "ProfileImageUrl", "", "CountryISOCode", "AE"));
        store.add("memberships", Store.obj("GroupIdenedi", me.groupIdenedi, "UserIdenedi", "9001", "GroupMembershipStatus", "Member", "TitleInGroup", "Engineer"));
        store.insert("records", "InstanceId", Store.obj("Type", "Phone", "Label", "Work", "Value", "+971503333333", "CountryISOCode", "AE",
                "DynamicValue", Store.obj("PhoneNumber", "+971503333333", "CountryISOCode", "AE"), "UserIdenedi", "9001", "Order", 0), false);
        store.insert("records", "InstanceId", Store.obj("Type", "Email", "Label", "Office", "Value", "sara@office.example.com",
                "DynamicValue", Store.obj("Email", "sara@office.example.com"), "UserIdenedi", "9001", "Order", 1), false);
        Activity main = AsUser.start();
        View profile = Pages.profile(main);
        AsUser.pressText(profile, "Contacts");
        Activity contacts = AsUser.next(main);
        AsUser.press(contacts, "ibToolbarRight");
        Activity edit = AsUser.next(contacts);
        AsUser.pressText(edit, "Add contact method");
        Activity methods = AsUser.next(edit);
        RecyclerView kinds = methods.findViewById(R.id.rvAddContactsMethod);
        kinds.scrollToPosition(kinds.getAdapter().getItemCount() - 1);   // Member is the last kind
        AsUser.idle(300);
        AsUser.pressText(methods, "Member");
        Activity pick = AsUser.next(methods);
        HttpWait.until(() -> Screens.text(pick, "Sara Haddad") != null);
        AsUser.pressText(pick, "Sara Haddad");
        AsUser.back(pick, methods);
        AsUser.back(methods, edit);
        JsonObject kept = store.find("records", "GroupIdenedi", me.groupIdenedi);
        assertEquals("Member", Store.str(kept, "Type"));
        assertEquals("9001", Store.str(kept, "Value"));

        AsUser.press(edit, "ibToolbarBack");
        AsUser.back(edit, contacts);
        HttpWait.until(() -> Screens.text(contacts, "Sara Haddad") != null);
        AsUser.pressText(contacts, "All contact details");
        Activity details = AsUser.next(contacts);
        assertEquals(ContactDetailsActivity.class, details.getClass());
        assertNotNull(Screens.text(details, "Engineer"));
        assertNotNull(Screens.text(details, "sara@office.example.com"));
    }
}
