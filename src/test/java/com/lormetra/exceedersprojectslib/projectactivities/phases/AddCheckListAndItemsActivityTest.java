package com.lormetra.exceedersprojectslib.projectactivities.phases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;

/** Job 44, checklists: from a phase's checklists section, a checklist with the items typed is kept and linked to the section; without items nothing is sent; its row opens it for editing, and the edit is kept. */
@RunWith(RobolectricTestRunner.class)
public class AddCheckListAndItemsActivityTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aChecklistWithItemsIsKeptInTheSection() throws Exception {
        Phases.admin();
        Activity phase = Phases.phase("Design", "Checklists");
        Activity section = Phases.section(phase, "Checklists");
        AsUser.press(section, "addRequirement");
        Activity add = AsUser.next(section);
        AsUser.type(add, "Name", "Handover");
        AsUser.press(add, "ok_btn");
        Store store = StandInServer.start().store;
        assertFalse(add.isFinishing());
        assertEquals(0, store.table("checklist").size());

        for (String item : new String[]{"Keys returned", "Meters read", "Wrong one"}) {
            AsUser.type(add, "item_input", item);
            AsUser.press(add, "add_item");
        }
        ViewGroup items = (ViewGroup) AsUser.shown(add, "items_list");
        AsUser.pressIn(items.getChildAt(2), "delete_tag");
        assertEquals(2, items.getChildCount());
        AsUser.press(add, "ok_btn");
        HttpWait.until(add::isFinishing);

        JsonObject checklist = store.find("checklist", "title", "Handover");
        String clid = Store.str(checklist, "clid");
        List<JsonObject> saved = store.where("checklist/checkitem", "clid", clid);
        assertEquals(2, saved.size());
        assertEquals("Meters read", Store.str(saved.get(1), "title"));
        assertEquals("[" + clid + "]", store.where("projectphase/item", "phaseSectionId", 7).get(0).get("associatedEntityId").toString());
        // the section it was added from now lists the new checklist
        HttpWait.until(() -> Screens.text(section, "Handover") != null);
        AsUser.shown(section, "items_list");

        // its row opens it for editing, and the new name is kept and listed
        AsUser.pressText(section, "Handover");
        Activity edit = AsUser.next(section);
        AsUser.type(edit, "Name", "Move-out");
        AsUser.press(edit, "ok_btn");
        HttpWait.until(edit::isFinishing);
        assertEquals("Move-out", Store.str(store.find("checklist", "clid", clid), "title"));
        assertEquals(1, store.table("checklist").size());
        assertEquals(1, store.where("projectphase/item", "phaseSectionId", 7).size());
        HttpWait.until(() -> Screens.text(section, "Move-out") != null);
        assertNull(Screens.text(section, "Handover"));
    }
}
