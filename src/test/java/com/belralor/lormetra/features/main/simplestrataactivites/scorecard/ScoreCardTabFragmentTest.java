package com.belralor.lormetra.features.main.simplestrataactivites.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.lormetra.indicators.scoreboard.activities.CardDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 35 (the main app's copy): the score card tab lists the user's boards and opens one; an admin adds a board. */
@RunWith(RobolectricTestRunner.class)
public class ScoreCardTabFragmentTest {
    private Store store;

    /** Each test on a fresh server: its user is the first member of the app's group, so its admin. */
    @Before public void start() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        StandInServer.stop();
        store = StandInServer.start().store;
    }

    @After public void stop() {
        StandInServer.stop();
    }

    /** The SCORE_CARD tab shown and then selected, as the main tabs do: its pages sign in to SimpleStrata and load. */
    private static ScoreCardTabFragment tab(Screens.Host[] host) throws Exception {
        ScoreCardTabFragment tab = new ScoreCardTabFragment(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.SCORE_CARD, null));
        host[0] = Screens.show(tab);
        HttpWait.until(() -> SimpleStrataManager.getInstance().getAccessTokenSimpleStrata() != null && !SimpleStrataManager.getInstance().getAccessTokenSimpleStrata().isEmpty());
        BusProvider.bus().post(new MainTabsSelectEvent(MainTabsViewPagerItem.MainTabType.SCORE_CARD));
        return tab;
    }

    @Test public void theMinePageListsTheBoardsTheUserLeads_andOpensOne() throws Exception {
        SignedIn me = SignedIn.newUser("Rana", "503500351");
        JsonObject mine = store.insert("teamapi", "Id", Store.obj("Name", "Customer care", "Leader_UserId", Long.valueOf(me.userIdenedi), "Score", 64), true);
        store.insert("teamapi", "Id", Store.obj("Name", "Warehouse", "Leader_UserId", 999999, "Score", 20), true);
        Screens.Host[] host = new Screens.Host[1];
        ScoreCardDetailsFragment page = (ScoreCardDetailsFragment) tab(host).getMScoreCardPagerFragmentAdapter().getListFragments().get(0);
        HttpWait.until(() -> Screens.text(page.scoreCardRecyclerView, "Customer care") != null);
        assertEquals("Rana Tester", page.boardOwnerTextView.getText().toString());
        assertEquals("64%", page.scoreValueTextView.getText().toString());
        assertNull(Screens.text(page.scoreCardRecyclerView, "Warehouse"));

        Screens.row(Screens.text(page.scoreCardRecyclerView, "Customer care")).performClick();
        Intent opened = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(CardDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Store.str(mine, "Id"), String.valueOf(opened.getIntExtra("BOARD_ID", -1)));
    }

    @Test public void anAdminWithNoBoardsSeesTheEmptyBanner_andAddsABoardOnlyWithAWeight() throws Exception {
        SignedIn me = SignedIn.newUser("Omar", "503500352");
        store.add("labelgroup", Store.obj("Id", 1, "Name", "Default labels"));
        Screens.Host[] host = new Screens.Host[1];
        ScoreCardDetailsFragment all = (ScoreCardDetailsFragment) tab(host).getMScoreCardPagerFragmentAdapter().getListFragments().get(1);
        HttpWait.until(() -> all.addBoardLinearLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, all.llEmptyView.getVisibility());
        assertEquals("Empty here", all.tvEmptyMsg.getText().toString());

        all.add_board_button.performClick();
        CreateBoardActivity create = Robolectric.buildActivity(CreateBoardActivity.class, shadowOf(host[0]).getNextStartedActivity()).setup().get();
        EditText labels = create.findViewById(R.id.label_group_edit_text);
        HttpWait.until(() -> "Default labels".equals(labels.getText().toString()));
        ((EditText) create.findViewById(R.id.title_add_activity_edit_text)).setText("Field sales");
        create.findViewById(R.id.assign_to_edit_text).performClick();
        Intent owner = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(owner, Activity.RESULT_OK, new Intent().putExtra("userId", Integer.parseInt(me.userIdenedi)).putExtra("userName", "Omar Tester"));
        View add = create.findViewById(R.id.add_board_activity_button);
        assertTrue(add.isEnabled());

        add.performClick();
        assertEquals("Weight error message", ShadowToast.getTextOfLatestToast());
        assertTrue(store.table("teamapi").isEmpty());

        ((EditText) create.findViewById(R.id.weight_edit_text)).setText("3");
        add.performClick();
        HttpWait.until(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        List<JsonObject> boards = store.table("teamapi");
        assertEquals(1, boards.size());
        assertEquals("Field sales", Store.str(boards.get(0), "Name"));
        assertEquals(me.userIdenedi, Store.str(boards.get(0), "Leader_UserId"));
        assertEquals("3", Store.str(boards.get(0), "Weight"));
    }
}
