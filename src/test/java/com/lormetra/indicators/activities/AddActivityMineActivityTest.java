package com.lormetra.indicators.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

/** Job 32: a backlog activity typed into the add form is created on the server for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AddActivityMineActivityTest {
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

    @Test public void aBacklogActivity_isCreatedForTheUser() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddActivityMineActivity.class).putExtra("isForBackLog", true);
        AddActivityMineActivity form = Robolectric.buildActivity(AddActivityMineActivity.class, intent).setup().get();
        form.indicatorDescription.setText("Draft the hiring plan");
        assertTrue(form.addActivityButtonGreyed.isEnabled());
        form.addActivityButtonGreyed.performClick();
        HttpWait.until(form::isFinishing);
        assertTrue(form.isFinishing());
        JsonObject saved = StandInServer.start().store.find("indicatorstemexe", "Description", "Draft the hiring plan");
        assertNotNull(saved);
        assertEquals(ModuleStart.userId(), Store.str(saved, "Owner_UserId"));
    }
}
