package com.belralor.lormetra.features.main.profile.groups.joinrequests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupJoinRequestsBean;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.SignedIn;

/** Job 21: the admin sees the requests to join the group and answers them. */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinRequestsActivityTest {
    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After public void stopServer() {
        StandInServer.stop();
    }

    /** Another user's request to join the group, as the server keeps it. */
    private static JsonObject requestToJoin(String group, String id, String firstName) {
        Store store = StandInServer.start().store;
        store.add("users", Store.obj("UserIdenedi", id, "FirstName", firstName, "LastName", "Haddad", "ProfileImageUrl", "", "CountryISOCode", "AE"));
        return store.add("memberships", Store.obj("GroupIdenedi", group, "UserIdenedi", id, "GroupMembershipStatus", "RequestPending", "ModifiedOn", Instant.now().toString()));
    }

    private static GroupJoinRequestsActivity open(int requests) throws InterruptedException {
        GroupJoinRequestsActivity screen = Robolectric.buildActivity(GroupJoinRequestsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvGroupJoinRequestsList);
        HttpWait.until(() -> list.getAdapter().getItemCount() == requests);
        return screen;
    }

    private static GroupJoinRequestRecyclerAdapter requests(GroupJoinRequestsActivity screen) {
        return (GroupJoinRequestRecyclerAdapter) ((RecyclerView) screen.findViewById(R.id.rvGroupJoinRequestsList)).getAdapter();
    }

    /** Answers the first request on the screen as its row's approve (0) or ignore (1) button does (the rows' images need Glide's resources, which the build lacks, so no row is drawn here). */
    private static void answer(GroupJoinRequestsActivity screen, int status, String group) throws InterruptedException {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(requests(screen).getData(0).InstanceId);
        AtomicReference<Object> done = new AtomicReference<>();
        GroupsManager.getInstance().acceptIgnoreGroupJoinRequests(group, status, ids, (id, error, response) -> done.set(error == null ? "" : error));
        HttpWait.until(() -> done.get() != null);
        assertEquals("", done.get());
    }

    /** The requests as the screen reads them. */
    private static int pending(String group) throws InterruptedException {
        MutableLiveData<GroupJoinRequestsBean> read = new MutableLiveData<>();
        GroupsManager.getInstance().getGroupJoinRequests(group, read, null);
        HttpWait.until(() -> read.getValue() != null);
        return read.getValue().getGroupJoinRequestList().size();
    }

    @Test public void anApprovedRequest_makesAMember_andLeavesTheList() throws Exception {
        SignedIn me = SignedIn.newUser("Omar", "501111111");
        me.currentGroup();
        JsonObject sara = requestToJoin(me.groupIdenedi, "9001", "Sara");
        GroupJoinRequestsActivity screen = open(1);
        assertEquals("Sara Haddad", requests(screen).getData(0).RequesterInformation.getProfile().getFullName());

        answer(screen, 0, me.groupIdenedi);
        assertEquals("Member", Store.str(sara, "GroupMembershipStatus"));
        assertEquals(0, pending(me.groupIdenedi));
    }

    @Test public void anIgnoredRequest_isDropped_andTheOthersStay() throws Exception {
        SignedIn me = SignedIn.newUser("Omar", "501111111");
        me.currentGroup();
        requestToJoin(me.groupIdenedi, "9001", "Sara");
        requestToJoin(me.groupIdenedi, "9002", "Ali");
        GroupJoinRequestsActivity screen = open(2);
        String ignored = requests(screen).getData(0).InstanceId;

        answer(screen, 1, me.groupIdenedi);
        assertEquals(1, requests(open(1)).getItemCount());
        Store store = StandInServer.start().store;
        assertTrue(store.where("memberships", "UserIdenedi", ignored).isEmpty());
        assertEquals(1, store.where("memberships", "GroupMembershipStatus", "RequestPending").size());
    }
}
