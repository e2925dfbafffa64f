/*
 * Drives one collaboration board through the app's screens while a StandInServer records what the
 * app sends. The test seeds a second member in the server's store, then adds a board, shares it
 * with that member, opens it, gives it an activity and leaves a note from its details. Each step
 * moves to the next screen with AsUser.next and returns with AsUser.back, and each write is
 * checked in the store's collections as well as on screen. Screens that load over the network are
 * read only after HttpWait.until reports the expected text.
 */
package com.lormetra.indicators.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import com.google.gson.JsonObject;
import com.lormetra.indicators.ModuleStart;
import com.lormetra.indicators.R;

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

/**
 * Job 37: a collaboration board is added from the activities' Boards page, shared with another member, opened, and
 * given an activity; its owner writes a note on it from its details.
 */
@RunWith(RobolectricTestRunner.class)
public class CollaborationActivityTest {
    /**
     * The store belonging to the server started for this test, so the rows the test seeds and the
     * rows it checks come from the same place.
     */
    private Store store;

    @Before public void start() throws Exception {
        // Stops any server still running before starting a new one, so each test begins with its
        // own server and store.
        StandInServer.stop();
        store = StandInServer.start().store;
        ModuleStart.newProcess();
    }

    @After public void stop() {
        StandInServer.stop();
    }

    @Test public void aBoardIsAddedOpenedAndGivenAnActivity() throws Exception {
        // The signed-in user's id, kept to check that the new board names this user as its owner.
        String me = SignedIn.newUser("Omar", "501370001").userIdenedi;
        // another member of the organization, to share the board with
        store.add("users", Store.obj("UserIdenedi", "880001", "InstanceId", "880001", "FirstName", "Khalid", "LastName", "Nasser"));
        // The tabs screen is the base of the whole flow, and every screen opened later is reached
        // from it with AsUser.next.
        Activity tabs = AsUser.start();
        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "Activities");
        AsUser.idle(1500); // the main tabs turn to the page a second after the press
        View module = AsUser.shown(tabs, "mainFragmentContainer");
        AsUser.pressText(module.findViewById(R.id.tabs), "Boards");
        AsUser.press(tabs, "add_button");

        // The add button stays disabled until a title is typed, and the first assertion checks
        // that.
        CollaborationActivity add = AsUser.next(tabs);
        assertFalse(add.getAddButton().isEnabled());
        AsUser.type(add, "title_add_activity_edit_text", "Launch plan");
        // Opens the member picker from the share field; the picked member is carried back to this
        // form.
        AsUser.pressIn(add.findViewById(R.id.share_user_input_view), "root_multiple_selection");
        ShareActivityWithActivity share = AsUser.next(add);
        // The member list loads from the server, so the name is pressed only once it is shown.
        HttpWait.until(() -> ModuleStart.shows(share.getWindow().getDecorView(), "Khalid Nasser"));
        AsUser.pressText(share, "Khalid Nasser");
        AsUser.press(share, "ibToolbarBack");
        AsUser.back(share, add);
        // After going back, the share field of the add form lists the picked member.
        assertTrue(ModuleStart.shows(add.findViewById(R.id.share_user_input_view), "Khalid Nasser"));
        AsUser.press(add, "add_board_button");
        AsUser.back(add, tabs);
        // The board row is found by the title typed above; its OwnerUserId must be the signed-in
        // user and its ShareWithUserIds array must include the seeded member's id.
        JsonObject board = store.find("collaborationboards", "Name", "Launch plan");
        assertNotNull(board);
        assertEquals(me, Store.str(board, "OwnerUserId"));
        assertTrue(board.getAsJsonArray("ShareWithUserIds").toString().contains("880001"));
        HttpWait.until(() -> ModuleStart.shows(module, "Launch plan"));
        // The board's row on the Boards page names its owner as the signed-in user shows up, "Omar
        // Tester".
        assertTrue(ModuleStart.shows(module, "Omar Tester"));

        AsUser.pressText(module, "Launch plan");
        CollaborationDetailActivity opened = AsUser.next(tabs);
        View screen = opened.getWindow().getDecorView();
        assertTrue(ModuleStart.shows(screen, "Launch plan"));
        // The add button here belongs to the opened board, so the activity added from it is tied
        // to that board.
        AsUser.press(opened, "add_button");
        AddActivity form = AsUser.next(opened);
        AsUser.type(form, "title_add_activity_edit_text", "Print the flyers");
        AsUser.press(form, "add_activity_button");
        AsUser.back(form, opened);
        JsonObject activity = store.find("indicatorstemexe", "Description", "Print the flyers");
        // Links the two writes: the activity's CollaborationBoardId must equal the Id the server
        // gave the board.
        assertEquals(Store.str(board, "Id"), Store.str(activity, "CollaborationBoardId"));
        HttpWait.until(() -> ModuleStart.shows(screen, "Print the flyers"));
        assertTrue(ModuleStart.shows(screen, "Print the flyers"));
        AsUser.press(opened, "back_button");
        AsUser.back(opened, tabs);

        // the board's details: its owner writes a note on it, which its Notes page then lists
        AsUser.pressIn(module, "more_options");
        // Robolectric keeps the last popup shown. The test calls that popup's click listener with
        // the Details item directly. The item is looked up by R.string.details, so the menu must
        // give that item that id.
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.string.details));
        CollaborationBoardDetailActivity details = AsUser.next(tabs);
        HttpWait.until(() -> ModuleStart.shows(details.getWindow().getDecorView(), "Launch plan"));
        AsUser.type(details, "comment_edit_text", "Flyers go out on Monday");
        AsUser.press(details, "send_comment_image_view");
        HttpWait.until(() -> ModuleStart.shows(details.getWindow().getDecorView(), "Flyers go out on Monday"));
        // The note is found by the board's Id in the comments collection, which shows it was saved
        // against this board.
        assertEquals("Flyers go out on Monday", Store.str(store.find("comments", "CollaborationBoardId", Store.str(board, "Id")), "Text"));
    }
}
