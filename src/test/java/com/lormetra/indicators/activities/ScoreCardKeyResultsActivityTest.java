package com.lormetra.indicators.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lormetra.indicators.ModuleStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.SignedIn;

/** Job 36: the leader of a score card board opens its measures: its key points, the first with its measures. */
@RunWith(RobolectricTestRunner.class)
public class ScoreCardKeyResultsActivityTest {
    private Store store;

    @Before public void start() throws Exception {
        StandInServer.stop();
        store = StandInServer.start().store;
        ModuleStart.newProcess();
    }

    @After public void stop() {
        StandInServer.stop();
    }

    @Test public void aBoardsKeyPointsAreListedWithTheirMeasures() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Salma", "501360001").userIdenedi);
        // the board the user leads, a key result of it, and a key point measuring that key result
        store.add("teamapi", Store.obj("Id", 71, "Name", "Customer care", "Leader_UserId", me, "Score", 50,
                "MeasuresLabelText", "Measures", "KeyResultsLabelText", "Key results"));
        store.add("keyresult", Store.obj("Id", 72, "ParentTeamId", 71, "Title", "Answer within a day", "Unit", "%"));
        store.add("keypoint", Store.obj("Id", 73, "ParentTeamId", 71, "Title", "First quarter review", "Score", 80, "StatusNew", 0,
                "StartDate", "2027-01-01T00:00:00", "DueDate", "2027-03-31T00:00:00", "CutOffDate", "2027-04-10T00:00:00"));
        store.add("measure", Store.obj("Id", 74, "KeyPointId", 73, "KeyResultId", 72, "TargetValue", 90, "Owner_UserId", me, "Score", 80));

        Activity tabs = AsUser.start();
        AsUser.more(tabs, "Social card");
        AsUser.idle(1500);
        View main = tabs.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(main, "Customer care"));
        AsUser.pressIn(main, "measures_container_linear_layout");

        ScoreCardKeyResultsActivity points = AsUser.next(tabs);
        View screen = points.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(screen, "Answer within a day"));
        assertTrue(ModuleStart.shows(screen, "First quarter review (1)"));
        assertTrue(ModuleStart.shows(screen, "Answer within a day"));
    }
}
