/*
 * Seeds the store with one section item and three requirements. It then checks that the add screen
 * of a phase's Requirements section offers only the project's requirements that the section does
 * not hold yet, and that checking one files a new section item linking it.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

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

/** Job 44: a phase's requirements section offers the project's requirements it does not hold yet; the checked one is added to it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectPhasesSectionItemsActivityTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void theCheckedRequirementIsAddedToTheSection() throws Exception {
        Phases.admin();
        Activity phase = Phases.phase("Design");
        Store store = StandInServer.start().store;
        // A section item for section 1 already links requirement 3, so "Already there" must be
        // left off the add list.
        store.add("projectphase/item", Store.obj("projectPhaseId", Long.parseLong(Phases.id("Design")), "phaseSectionId", 1, "associatedEntityId", Store.array(List.of(new com.google.gson.JsonPrimitive(3)))));
        store.add("requirements", Store.obj("requirementId", 2, "projectId", 72, "title", "Export"));
        store.add("requirements", Store.obj("requirementId", 3, "projectId", 72, "title", "Already there"));
        // Requirement 4 belongs to project 73, not the admin's project 72, so it must not be
        // offered either.
        store.add("requirements", Store.obj("requirementId", 4, "projectId", 73, "title", "Other project"));
        Phases.sections(phase, "Requirements");
        Activity section = Phases.section(phase, "Requirements");
        // Seeing the seeded requirement on the section screen shows that the section loaded its
        // existing item before anything is added.
        HttpWait.until(() -> Screens.text(section, "Already there") != null);
        AsUser.press(section, "addRequirement");
        Activity add = AsUser.next(section);
        HttpWait.until(() -> Screens.text(add, "Export") != null);
        assertNull(Screens.text(add, "Other project"));
        assertNull(Screens.text(add, "Already there"));
        AsUser.pressText(add, "Export");
        AsUser.press(add, "ok_btn");
        HttpWait.until(add::isFinishing);

        // The query passes the string "1" although the seed stored the number 1; the count of 2
        // holds only if the lookup matches both forms.
        List<JsonObject> items = store.where("projectphase/item", "phaseSectionId", "1");
        assertEquals(2, items.size());
        // The second item is the new one, and it links requirement 2, "Export", as a one-element
        // array.
        assertEquals("[2]", items.get(1).get("associatedEntityId").toString());
    }
}
