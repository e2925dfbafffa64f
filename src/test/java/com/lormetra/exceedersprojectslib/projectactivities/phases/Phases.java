package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;

import com.lormetra.exceedersprojectslib.ProjectsTab;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;

/** A project's phases as the projects module's admin reaches them: from the project's card, its details, the phases card. */
final class Phases {
    private Phases() {
    }

    /** The member of ProjectsTab, made the module's admin; the project "Canal lights" (72) is theirs. */
    static void admin() throws Exception {
        ProjectsTab.manager();
        StandInServer.start().store.find("projectroles", "userRole", "ProjectManager").addProperty("userRole", "Admin");
    }

    /** A phase of the project that the server already holds, with the sections of these kinds (ids of the organization's kinds). */
    static void phase(String title, int... kinds) {
        Store store = StandInServer.start().store;
        store.add("projectphase", Store.obj("projectPhaseId", 41, "projectId", 72, "title", title, "sortIndex", 1));
        for (int kind : kinds)
            store.insert("phasesection", "projectPhaseSectionId", Store.obj("projectPhaseId", 41, "phaseSectionId", kind,
                    "phaseSectionTitle", Store.str(store.find("phasesectionkind", "phaseSectionId", kind), "title"), "sectionType", "section"), true);
    }

    /** Starts the app and opens the project's phases screen. */
    static Activity list() throws Exception {
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "phase_card");
        Activity phases = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(phases, "Phases") != null);
        return phases;
    }

    /** Opens the phase of this title from the phases screen. */
    static Activity open(Activity phases, String title) throws Exception {
        HttpWait.until(() -> Screens.text(phases, title) != null);
        AsUser.pressText(phases, title);
        Activity phase = AsUser.next(phases);
        AsUser.idle(500);
        return phase;
    }

    /** Opens the section of this title from a phase's details. */
    static Activity section(Activity phase, String title) throws Exception {
        HttpWait.until(() -> Screens.text(phase, title) != null);
        AsUser.pressText(phase, title);
        Activity section = AsUser.next(phase);
        AsUser.idle(500);
        return section;
    }
}
