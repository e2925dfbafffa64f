package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lormetra.exceedersprojectslib.ProjectsTab;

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

/** Job 44, questions: a phase's Q&A section lists the questions of that phase only, and takes a new one, which the server keeps for the phase. */
@RunWith(RobolectricTestRunner.class)
public class AllPhaseQAFragmentTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aQuestionIsAskedInThePhase() throws Exception {
        ProjectsTab.manager();
        Store store = StandInServer.start().store;
        store.find("projectroles", "userRole", "ProjectManager").addProperty("userRole", "Admin");
        store.add("projectphase", Store.obj("projectPhaseId", 41, "projectId", 72, "title", "Design", "sortIndex", 1));
        store.insert("phasesection", "projectPhaseSectionId", Store.obj("projectPhaseId", 41, "phaseSectionId", 4, "phaseSectionTitle", "Q&A", "sectionType", "section"), true);
        store.add("phasequestion/question", Store.obj("questionId", 1, "projectPhaseId", 41, "title", "Who signs off?"));
        store.add("phasequestion/question", Store.obj("questionId", 2, "projectPhaseId", 42, "title", "Elsewhere"));
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "phase_card");
        Activity phases = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(phases, "Design") != null);
        AsUser.pressText(phases, "Design");
        Activity phase = AsUser.next(phases);
        HttpWait.until(() -> Screens.text(phase, "Q&A") != null);
        AsUser.pressText(phase, "Q&A");
        Activity section = AsUser.next(phase);
        HttpWait.until(() -> Screens.text(section, "Who signs off?") != null);
        assertNull(Screens.text(section, "Elsewhere"));

        AsUser.press(section, "addRequirement");
        Activity add = AsUser.next(section);
        AsUser.type(add, "stageName", "When is the handover?");
        AsUser.press(add, "ok_btn");
        HttpWait.until(add::isFinishing);

        List<JsonObject> asked = store.where("phasequestion/question", "title", "When is the handover?");
        assertEquals(1, asked.size());
        assertEquals("[" + Store.str(asked.get(0), "questionId") + "]", store.where("projectphase/item", "phaseSectionId", 4).get(0).get("associatedEntityId").toString());
        // back on the phase, its Q&A section lists the new question with the earlier one
        AsUser.press(section, "ibToolbarBack");
        AsUser.pressText(phase, "Q&A");
        Activity again = AsUser.next(phase);
        HttpWait.until(() -> Screens.text(again, "When is the handover?") != null && Screens.text(again, "Who signs off?") != null);
    }
}
