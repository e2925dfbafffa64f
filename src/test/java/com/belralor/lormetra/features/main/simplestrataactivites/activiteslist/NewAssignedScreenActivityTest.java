package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.belralor.lormetra.core.managers.GroupsManager;
import com.google.firebase.FirebaseApp;
import com.lormetra.indicators.ModuleStart;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.SignedIn;

/** Job 31 (the main app's copy): the new-assigned list shows what other users assigned to the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class NewAssignedScreenActivityTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /** Signs the user in to the activities' API as the ACTIVITIES tab does. */
    static void signInToActivities() throws Exception {
        AtomicReference<Boolean> done = new AtomicReference<>();
        GroupsManager.smartAuthenticateActivitiesTab(ok -> {
            done.set(ok);
            return Unit.INSTANCE;
        });
        HttpWait.until(() -> done.get() != null);
        assertEquals(Boolean.TRUE, done.get());
    }

    private static NewAssignedScreenActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAssignedScreenActivity.class).putExtra("isForNewAssigned", true);
        return Robolectric.buildActivity(NewAssignedScreenActivity.class, intent).setup().get();
    }

    @Test public void anActivityAssignedByAnotherUser_isListedWithItsAssigner() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Rania", "501700001").userIdenedi);
        signInToActivities();
        Store store = StandInServer.start().store;
        store.add("users", Store.obj("UserIdenedi", "880001", "FirstName", "Khalid", "LastName", "Nasser"));
        store.add("indicatorstemexe", Store.obj("Id", 7101, "Description", "Review the supplier contract", "Owner_UserId", me,
                "CreatedBy_UserId", 880001, "Status", 1, "DueDate", "2027-04-01T00:00:00"));
        store.add("indicatorstemexe", Store.obj("Id", 7102, "Description", "Write my weekly report", "Owner_UserId", me,
                "CreatedBy_UserId", me, "Status", 1));
        View screen = open().getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(screen, "Review the supplier contract"));
        assertTrue(ModuleStart.shows(screen, "Review the supplier contract"));
        assertTrue(ModuleStart.shows(screen, "Khalid Nasser"));
        assertFalse(ModuleStart.shows(screen, "Write my weekly report"));
    }

    @Test public void nothingAssigned_showsTheEmptyBanner() throws Exception {
        SignedIn.newUser("Hind", "501700002");
        signInToActivities();
        NewAssignedScreenActivity list = open();
        HttpWait.until(() -> list.recyclerViewContainer.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.recyclerViewContainer.getVisibility());
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals("Empty here", list.emptyDesc.getText().toString());
    }
}
