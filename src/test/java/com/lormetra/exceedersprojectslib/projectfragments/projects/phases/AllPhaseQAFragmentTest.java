package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lormetra.exceedersprojectslib.projectactivities.phases.Phases;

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

/** Job 44, questions: a phase made through its form, with its Q&A section, takes a new question, which the server keeps for the phase; its Q&A section lists the questions of that phase only. */
@RunWith(RobolectricTestRunner.class)
public class AllPhaseQAFragmentTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aQuestionIsAskedInThePhase() throws Exception {
        Phases.admin();
        Store store = StandInServer.start().store;
        // two phases made through the phases form, each given its Q&A section through its settings; a question asked in the first
        Activity phases = Phases.list();
        Phases.create(phases, "Build");
        Activity build = Phases.open(phases, "Build");
        Phases.sections(build, "Q&A");
        ask(Phases.section(build, "Q&A"), "Elsewhere");
        AsUser.press(build, "ibToolbarBack");
        Phases.create(phases, "Design");
        Activity phase = Phases.open(phases, "Design");
        Phases.sections(phase, "Q&A");
        ask(Phases.section(phase, "Q&A"), "When is the handover?");
        List<JsonObject> asked = store.where("phasequestion/question", "title", "When is the handover?");
        assertEquals(1, asked.size());
        JsonObject item = null;
        for (JsonObject each : store.where("projectphase/item", "projectPhaseId", Phases.id("Design"))) item = each;
        assertEquals("[" + Store.str(asked.get(0), "questionId") + "]", item.get("associatedEntityId").toString());
        // back on the phase, its Q&A section lists the new question and not the other phase's
        Activity again = Phases.section(phase, "Q&A");
        HttpWait.until(() -> Screens.text(again, "When is the handover?") != null);
        assertNull(Screens.text(again, "Elsewhere"));
    }

    /** Asks the question through the Q&A section's form, and goes back to the phase. */
    private static void ask(Activity section, String question) throws Exception {
        AsUser.press(section, "addRequirement");
        Activity add = AsUser.next(section);
        AsUser.type(add, "stageName", question);
        AsUser.press(add, "ok_btn");
        HttpWait.until(add::isFinishing);
        AsUser.press(section, "ibToolbarBack");
    }
}
