package com.lormetra.indicators.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.lormetra.indicators.ModuleStart;
import com.lormetra.indicators.R;
import com.lormetra.indicators.data.extras.Board;
import com.lormetra.indicators.data.models.GroupList;

import java.time.Year;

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

/** Job 36: a key result's key points are listed a month each over its effective period, with the saved ones by name. */
@RunWith(RobolectricTestRunner.class)
public class KeyPointsActivityTest {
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

    @Test public void aKeyResult_listsItsMonthlyKeyPoints() throws Exception {
        int year = Year.now().getValue();
        StandInServer.start().store.add("keypointstemexe", Store.obj("Id", 41, "KeyResultId", 9, "Title", "Spring launch review",
                "StartDate", year + "-03-01T00:00:00"));
        Board board = new Gson().fromJson("{\"Id\":3,\"KeyPointsLabelText\":\"Key points\"}", Board.class);
        GroupList keyResult = new Gson().fromJson("{\"Id\":9}", GroupList.class);
        KeyPointsActivity screen = Robolectric.buildActivity(KeyPointsActivity.class,
                KeyPointsActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), board, keyResult, 0, 100)).setup().get();
        RecyclerView list = screen.findViewById(R.id.search_list);
        View root = screen.getWindow().getDecorView();
        HttpWait.until(() -> list.getAdapter().getItemCount() == 13 && ModuleStart.shows(root, "Jan " + year));
        // a "select all" row, then January to December
        assertEquals(13, list.getAdapter().getItemCount());
        assertTrue(ModuleStart.shows(root, "Jan " + year));
        list.scrollToPosition(3);
        HttpWait.until(() -> ModuleStart.shows(root, "Spring launch review"));
        assertTrue(ModuleStart.shows(root, "Spring launch review"));
    }
}
