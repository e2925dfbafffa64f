/*
 * Checks that choosing a section on a phase's settings screen creates exactly one phasesection
 * record for that phase, and that the phase screen then lists the section.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import static org.junit.Assert.assertEquals;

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

/** Job 44: the module's admin gives a phase its sections (a checklist section here), which the server keeps and the phase then lists. */
@RunWith(RobolectricTestRunner.class)
public class CreatePhaseSettingsActivityTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aSectionIsAddedToThePhase() throws Exception {
        Phases.admin();
        Activity phase = Phases.phase("Design");
        Phases.sections(phase, "Checklists");

        List<JsonObject> sections = StandInServer.start().store.where("phasesection", "projectPhaseId", Phases.id("Design"));
        assertEquals(1, sections.size());
        // The Checklists section must come back with id 7, because the checklist test looks up its
        // linked items under that same id.
        assertEquals("7", Store.str(sections.get(0), "phaseSectionId"));
        // Phases.section waits for the title before pressing it, so this step fails if the phase
        // never lists the section.
        Phases.section(phase, "Checklists");
    }
}
