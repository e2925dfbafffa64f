/*
 * Drives the phase documents flow under Robolectric. An admin's phase gets a Documents section,
 * and a document named and typed through its add form is checked in the server's store together
 * with the section item that links it. The same row is then reopened, and the description typed on
 * the edit form is checked on the stored document.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;

/** Job 44, documents: from a phase's documents section, a required document is kept and linked to the section; its row opens it for editing, and the edit is kept. */
@RunWith(RobolectricTestRunner.class)
public class AddDocumentsActivityTest {

    /**
     * Stops the server after each test so that no server outlives its test.
     */
    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aDocumentIsKeptAndEdited() throws Exception {
        Phases.admin();
        Activity phase = Phases.phase("Design", "Documents");
        Activity section = Phases.section(phase, "Documents");
        AsUser.press(section, "addRequirement");
        Activity add = AsUser.next(section);
        AsUser.type(add, "Name", "Site plan");
        AsUser.type(add, "requirementsBaseLevel", "PDF");
        AsUser.press(add, "ok_btn");
        // Waiting for the form to finish makes sure the save round trip has ended before the store
        // is read.
        HttpWait.until(add::isFinishing);

        Store store = StandInServer.start().store;
        String id = Store.str(store.find("phasedocument", "title", "Site plan"), "phaseDocumentId");
        // associatedEntityId is stored as a JSON array, so the expected text wraps the id in
        // brackets: id 12 reads "[12]". The link is looked up under section id 6.
        assertEquals("[" + id + "]", store.where("projectphase/item", "phaseSectionId", 6).get(0).get("associatedEntityId").toString());
        HttpWait.until(() -> Screens.text(section, "Site plan") != null);
        AsUser.pressText(section, "Site plan");
        Activity edit = AsUser.next(section);
        AsUser.type(edit, "requirementsBaseLevel", "PDF");
        AsUser.type(edit, "description_input", "Drawn to scale");
        AsUser.press(edit, "ok_btn");
        HttpWait.until(edit::isFinishing);
        // The description typed on the form is expected under the stored field purpose.
        assertEquals("Drawn to scale", Store.str(store.find("phasedocument", "phaseDocumentId", id), "purpose"));
    }
}
