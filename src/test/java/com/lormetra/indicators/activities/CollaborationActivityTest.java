package com.lormetra.indicators.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.lormetra.indicators.ModuleStart;
import com.lormetra.indicators.R;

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

/** Job 37: a collaboration board is created on the server and opened again with what was saved. */
@RunWith(RobolectricTestRunner.class)
public class CollaborationActivityTest {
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

    @Test public void aNewBoard_isSavedAndOpensWithItsName() throws Exception {
        CollaborationActivity add = Robolectric.buildActivity(CollaborationActivity.class).setup().get();
        ((TextView) add.findViewById(R.id.title_add_activity_edit_text)).setText("Launch plan");
        add.getAddButton().performClick();
        HttpWait.until(add::isFinishing);
        assertTrue(add.isFinishing());
        JsonObject saved = StandInServer.start().store.find("collaborationboards", "Name", "Launch plan");
        assertEquals(ModuleStart.userId(), Store.str(saved, "OwnerUserId"));

        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CollaborationActivity.class)
                .putExtra("FOR_EDIT", true).putExtra("BOARD_ID", Integer.parseInt(Store.str(saved, "Id")));
        CollaborationActivity opened = Robolectric.buildActivity(CollaborationActivity.class, edit).setup().get();
        TextView title = opened.findViewById(R.id.title_add_activity_edit_text);
        HttpWait.until(() -> "Launch plan".equals(title.getText().toString()));
        assertEquals("Launch plan", title.getText().toString());
    }

    @Test public void aBlankTitle_cannotBeSaved() {
        CollaborationActivity add = Robolectric.buildActivity(CollaborationActivity.class).setup().get();
        ((TextView) add.findViewById(R.id.title_add_activity_edit_text)).setText("   ");
        assertFalse(add.getAddButton().isEnabled());
    }
}
