package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.SignedIn;

/** Job 32 (the main app's copy): an activity of the user's own, with its due date, is created on the server. */
@RunWith(RobolectricTestRunner.class)
public class AddActivityMineActivityTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aTitleAndDueDate_createTheUsersActivity() throws Exception {
        String me = SignedIn.newUser("Yara", "501700003").userIdenedi;
        NewAssignedScreenActivityTest.signInToActivities();
        // as the new-assigned list's add button opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddActivityMineActivity.class).putExtra("isForAssignedTo", false);
        AddActivityMineActivity form = Robolectric.buildActivity(AddActivityMineActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the form disables its add button once shown
        form.indicatorDescription.setText("Plan the spring audit");
        assertFalse(form.addActivityButtonGreyed.isEnabled()); // the due date is still missing
        form.indicatorDueDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2027, 2, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.addActivityButtonGreyed.isEnabled());
        form.addActivityButtonGreyed.performClick();
        HttpWait.until(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject saved = StandInServer.start().store.find("indicatorstemexe", "Description", "Plan the spring audit");
        assertNotNull(saved);
        assertTrue(Store.str(saved, "DueDate").startsWith("2027-03-20"));
        assertEquals(me, Store.str(saved, "Owner_UserId"));
    }
}
