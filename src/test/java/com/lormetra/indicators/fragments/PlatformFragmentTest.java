package com.lormetra.indicators.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lormetra.indicators.ModuleStart;
import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.ActivityDetailsActivity;
import com.lormetra.indicators.activities.AddActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.SignedIn;

/** Job 34: a new activity is linked to the board its owner leads, and its details show what it is linked to. */
@RunWith(RobolectricTestRunner.class)
public class PlatformFragmentTest {
    private Store store;

    @Before public void start() throws Exception {
        StandInServer.stop();
        store = StandInServer.start().store;
        ModuleStart.newProcess();
    }

    @After public void stop() {
        StandInServer.stop();
    }

    @Test public void anActivityIsLinkedToTheBoardItsOwnerLeads() throws Exception {
        long me = Long.parseLong(SignedIn.newUser("Lina", "501340001").userIdenedi);
        // the board an administrator made the user lead
        store.add("teamapi", Store.obj("Id", 61, "Name", "Field sales", "Leader_UserId", me, "Weight", 1));
        Activity tabs = AsUser.start();
        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "Activities");
        AsUser.idle(1500); // the main tabs turn to the page a second after the press
        View module = AsUser.shown(tabs, "mainFragmentContainer");
        AsUser.press(tabs, "add_activity_mine_button");
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.add_activity));

        AddActivity form = AsUser.next(tabs);
        TextView board = form.findViewById(R.id.ss_board_edit_text);
        HttpWait.until(() -> "Field sales".contentEquals(board.getText()));
        assertTrue(AsUser.shown(form, "ss_board_edit_text").isShown());
        AsUser.type(form, "title_add_activity_edit_text", "Call the top ten customers");
        AsUser.press(form, "add_activity_button");
        HttpWait.until(form::isFinishing);
        JsonObject saved = store.find("indicatorstemexe", "Description", "Call the top ten customers");
        JsonObject source = saved.getAsJsonArray("Sources").get(0).getAsJsonObject();
        assertEquals("0", Store.str(source, "SourceSystemId"));
        assertEquals("61", Store.str(source, "SourceObjectId"));

        shadowOf(tabs).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        HttpWait.until(() -> ModuleStart.shows(module, "Call the top ten customers"));
        AsUser.pressText(module, "Call the top ten customers");
        ActivityDetailsActivity details = AsUser.next(tabs);
        View screen = details.getWindow().getDecorView();
        HttpWait.until(() -> ModuleStart.shows(screen, "Call the top ten customers"));
        AsUser.pressText(details.findViewById(R.id.tl_activity_details_sections), "Details");
        AsUser.pressText(screen, "Linked to");
        HttpWait.until(() -> ModuleStart.shows(screen, "Field sales"));
        assertTrue(ModuleStart.shows(screen, "Field sales"));
    }
}
