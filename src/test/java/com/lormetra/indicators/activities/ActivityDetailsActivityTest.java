package com.lormetra.indicators.activities;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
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

/** Job 33: an activity's details screen shows what the server holds for it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsActivityTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ModuleStart.activate();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void anActivitysDetails_showItsTitle() throws Exception {
        String me = ModuleStart.userId();
        JsonObject owner = Store.obj("UserId", Long.valueOf(me), "UserFirstName", "Guest", "UserLastName", "");
        JsonObject activity = StandInServer.start().store.insert("indicatorstemexe", "Id", Store.obj("Description", "Quarterly supplier audit",
                "Note", "Check the three largest suppliers", "Owner_UserId", me, "CreatedBy_UserId", me, "Status", 1,
                "AssigneeStatus", 1, "AssignorStatus", 1, "IsAccepted", true, "IsSigned", false, "IsLocked", false, "IsParentBoardOwner", true, "IsFollowed", false, "IsImportant", false, "IsShared", false, "Type", 0, "UserOwner", owner, "CreatedBy", owner, "AssignedBy", owner, "EffortSum", 90), true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailsActivity.class)
                .putExtra("indicatorId", Store.str(activity, "Id")).putExtra("isFromMine", true);
        ActivityDetailsActivity screen = Robolectric.buildActivity(ActivityDetailsActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(root, "Quarterly supplier audit"));
        assertTrue(ModuleStart.shows(root, "Quarterly supplier audit"));
    }
}
