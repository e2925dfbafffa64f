package com.lormetra.indicators.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.lormetra.indicators.ModuleStart;
import com.lormetra.indicators.data.extras.Board;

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

/** Job 35: a score card's key results are listed with their count, and its leader may add more. */
@RunWith(RobolectricTestRunner.class)
public class ScoreCardKeyResultsActivityTest {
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

    @Test public void aBoardsKeyResults_areListedForItsLeader() throws Exception {
        Store store = StandInServer.start().store;
        store.add("teamapi", Store.obj("Id", 3, "Name", "Sales", "Leader_UserId", ModuleStart.userId()));
        store.add("keyresult", Store.obj("Id", 31, "ParentTeamId", 3, "Title", "Grow revenue by a tenth", "Description", "Grow revenue by a tenth"));
        store.add("keyresult", Store.obj("Id", 32, "ParentTeamId", 3, "Title", "Open two branches", "Description", "Open two branches"));
        store.add("keyresult", Store.obj("Id", 41, "ParentTeamId", 4, "Title", "Another board's result", "Description", "Another board's result"));
        Board board = new Gson().fromJson("{\"Id\":3,\"Name\":\"Sales\",\"KeyResultsLabelText\":\"Key results\"}", Board.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreCardKeyResultsActivity.class)
                .putExtra("board", board).putExtra("entityType", 1);
        ScoreCardKeyResultsActivity screen = Robolectric.buildActivity(ScoreCardKeyResultsActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        HttpWait.until(() -> "2 Key results".equals(screen.totalCountTextView.getText().toString()));
        assertEquals("2 Key results", screen.totalCountTextView.getText().toString());
        assertTrue(ModuleStart.shows(root, "Grow revenue by a tenth"));
        assertTrue(!ModuleStart.shows(root, "Another board's result"));
        assertEquals(View.VISIBLE, screen.add_board_button.getVisibility());
    }
}
