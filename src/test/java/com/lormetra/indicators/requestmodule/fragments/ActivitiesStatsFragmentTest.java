package com.lormetra.indicators.requestmodule.fragments;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.lormetra.indicators.ModuleStart;

import java.time.LocalDate;
import java.util.HashMap;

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

/** Job 34: an ESP request's page shows the activity counts the server computes (open, overdue, planned, backlog). */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesStatsFragmentTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aRequestsPage_showsTheActivityCounts() throws Exception {
        // as the REQUESTS tab configures the module for ESP requests
        HashMap<String, String> esp = new HashMap<>();
        esp.put("SOURCE_SYSTEM_ID", "1");
        esp.put("SOURCE_OBJECT_TYPE_ID", "1");
        ModuleStart.activate(esp);
        String me = ModuleStart.userId();
        String yesterday = LocalDate.now().minusDays(1) + "T00:00:00", nextWeek = LocalDate.now().plusDays(7) + "T00:00:00";
        Object[][] rows = {{1, yesterday}, {1, nextWeek}, {1, null}, {2, yesterday}};
        for (Object[] row : rows) {
            StandInServer.start().store.insert("indicatorstemexe", "Id", Store.obj("Description", "Follow up", "Owner_UserId", me,
                    "Status", row[0], "DueDate", row[1], "SourceSystemId", 1, "SourceObjectId", 77), true);
        }
        Bundle request = new Bundle();
        request.putInt("applicationId", 77);
        request.putString("name", "Parking permit");
        request.putString("applicationNumber", "REQ-77");
        ActivitiesStatsFragment stats = new ActivitiesStatsFragment();
        stats.setArguments(request);
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, stats).commitNow();
        HttpWait.until(() -> "3".contentEquals(stats.openActivitiesCountValueTextView.getText()));
        assertEquals("3", stats.openActivitiesCountValueTextView.getText().toString());
        assertEquals("1", stats.overDueActivitiesCountValueTextView.getText().toString());
        assertEquals("1", stats.plannedActivitiesCountValueTextView.getText().toString());
        assertEquals("1", stats.backlogActivitiesCountValueTextView.getText().toString());
    }
}
