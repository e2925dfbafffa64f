/*
 * Walks through adding an activity from the Activities tab and then editing its title from the
 * details screen, checking the server's store after each save. The add goes through the popup menu
 * of add_activity_mine_button, whose add_activity item is checked as visible and then clicked by
 * calling the popup's listener directly. The saved row must carry the new user's id as both owner
 * and creator. Its Id is then used to find the same row after the edit.
 */
package com.lormetra.indicators.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.lormetra.indicators.ModuleStart;
import com.lormetra.indicators.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.SignedIn;

/** Job 32: an activity is added from the user's list and edited from its details. */
@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {
    private Store store;

    @Before public void start() throws Exception {
        StandInServer.stop();
        store = StandInServer.start().store;
        // Clears the module's kept host, module and preferences so the sign-in below starts as a
        // new process would.
        ModuleStart.newProcess();
    }

    @After public void stop() {
        StandInServer.stop();
    }

    @Test public void anActivityIsAddedAndThenEdited() throws Exception {
        String me = SignedIn.newUser("Yara", "501320001").userIdenedi;
        Activity tabs = AsUser.start();
        AsUser.pressText(AsUser.shown(tabs, "bottomNavigation"), "Activities");
        AsUser.idle(1500); // the main tabs turn to the page a second after the press
        // The module's container is taken before the add, so it can later be watched for the new
        // title in the list.
        View module = AsUser.shown(tabs, "mainFragmentContainer");
        AsUser.press(tabs, "add_activity_mine_button");
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(options.getMenu().findItem(R.id.add_activity).isVisible());
        // Robolectric's popup is not tapped on screen, so the item is clicked through the menu's
        // registered listener.
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.add_activity));

        AddActivity form = AsUser.next(tabs);
        AsUser.type(form, "title_add_activity_edit_text", "Prepare the budget");
        AsUser.press(form, "add_activity_button");
        // The store is read only after the form is left and control is back on the tabs.
        AsUser.back(form, tabs);
        JsonObject saved = store.find("indicatorstemexe", "Description", "Prepare the budget");
        assertNotNull(saved);
        assertEquals(me, Store.str(saved, "Owner_UserId"));
        assertEquals(me, Store.str(saved, "CreatedBy_UserId"));
        // The new title must appear in the module's list before it can be pressed to open the
        // details.
        HttpWait.until(() -> ModuleStart.shows(module, "Prepare the budget"));
        assertTrue(ModuleStart.shows(module, "Prepare the budget"));

        AsUser.pressText(module, "Prepare the budget");
        ActivityDetailsActivity details = AsUser.next(tabs);
        HttpWait.until(() -> ModuleStart.shows(details.getWindow().getDecorView(), "Prepare the budget"));
        AsUser.press(details, "ibToolbarRight");
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED); // the user drags the sheet up to its lower options
        AsUser.idle(300);
        AsUser.pressText(sheet.getWindow().getDecorView(), "Edit");
        AddActivity edit = AsUser.next(details);
        // Waits until the edit form holds the saved title, so the new title is typed over the
        // loaded one rather than before it arrives.
        HttpWait.until(() -> "Prepare the budget".equals(String.valueOf(((android.widget.TextView) edit.findViewById(R.id.title_add_activity_edit_text)).getText())));
        AsUser.type(edit, "title_add_activity_edit_text", "Prepare the 2027 budget");
        // This button saves and closes the form, so the form finishing marks the save's end.
        AsUser.press(edit, "add_close_activity_button");
        HttpWait.until(edit::isFinishing);
        // Looking the row up by the Id of the first save shows that the edit changed that same
        // row.
        assertEquals("Prepare the 2027 budget", Store.str(store.find("indicatorstemexe", "Id", Store.str(saved, "Id")), "Description"));
    }
}
