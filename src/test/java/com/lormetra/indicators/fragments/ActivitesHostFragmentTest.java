package com.lormetra.indicators.fragments;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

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

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;

/** Job 31: the ACTIVITIES tab's module lists the signed-in user's activities from the server. */
@RunWith(RobolectricTestRunner.class)
public class ActivitesHostFragmentTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void theActivitiesTab_listsTheUsersOwnActivities() throws Exception {
        Fragment module = ModuleStart.activate();
        String me = ModuleStart.userId();
        StandInServer.start().store.add("indicatorstemexe", Store.obj("Id", 501, "Description", "Prepare the quarterly budget",
                "Owner_UserId", me, "CreatedBy_UserId", me, "Status", 1, "UserOwner", Store.obj("UserId", me), "CreatedBy", Store.obj("UserId", me)));
        StandInServer.start().store.add("indicatorstemexe", Store.obj("Id", 502, "Description", "Someone else's review",
                "Owner_UserId", 99999, "CreatedBy_UserId", 99999, "Status", 1));
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, module).commitNow();
        HttpWait.until(() -> ModuleStart.shows(module.requireView(), "Prepare the quarterly budget"));
        assertTrue(ModuleStart.shows(module.requireView(), "Prepare the quarterly budget"));
        assertTrue(!ModuleStart.shows(module.requireView(), "Someone else's review"));
    }
}
