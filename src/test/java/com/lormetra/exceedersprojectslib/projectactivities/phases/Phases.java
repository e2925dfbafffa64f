package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;

import com.lormetra.exceedersprojectslib.ProjectsTab;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;

/** A project's phases as the projects module's admin reaches them: from the project's card, its details, the phases card. */
public final class Phases {
    private Phases() {
    }

    /** The member of ProjectsTab, made the module's admin; the project "Canal lights" (72) is theirs. */
    public static void admin() throws Exception {
        ProjectsTab.manager();
        StandInServer.start().store.find("projectroles", "userRole", "ProjectManager").addProperty("userRole", "Admin");
    }

    /** A phase of the project made through the phases form, given the sections of these titles through its settings; gives the phase's screen. */
    static Activity phase(String title, String... sections) throws Exception {
        Activity phases = list();
        create(phases, title);
        Activity phase = open(phases, title);
        if (sections.length > 0) sections(phase, sections);
        return phase;
    }

    /** Makes a phase of this title through the form of the phases screen. */
    public static void create(Activity phases, String title) throws Exception {
        AsUser.press(phases, "addRequirement");
        Activity create = AsUser.next(phases);
        AsUser.type(create, "Name", title);
        AsUser.press(create, "ok_btn");
        HttpWait.until(create::isFinishing);
    }

    /** Gives the phase the sections of these titles through its settings. */
    public static void sections(Activity phase, String... sections) throws Exception {
        AsUser.press(phase, "add_phase_section");
        Activity settings = AsUser.next(phase);
        HttpWait.until(() -> Screens.text(settings, sections[0]) != null);
        for (String section : sections) AsUser.pressText(settings, section);
        AsUser.press(settings, "btnSave");
        HttpWait.until(settings::isFinishing);
    }

    /** The id the server gave the phase of this title. */
    public static String id(String title) {
        return Store.str(StandInServer.start().store.find("projectphase", "title", title), "projectPhaseId");
    }

    /** Starts the app and opens the project's phases screen. */
    public static Activity list() throws Exception {
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "phase_card");
        Activity phases = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(phases, "Phases") != null);
        return phases;
    }

    /** Opens the phase of this title from the phases screen. */
    public static Activity open(Activity phases, String title) throws Exception {
        HttpWait.until(() -> Screens.text(phases, title) != null);
        AsUser.pressText(phases, title);
        Activity phase = AsUser.next(phases);
        AsUser.idle(500);
        return phase;
    }

    /** Opens the section of this title from a phase's details. */
    public static Activity section(Activity phase, String title) throws Exception {
        HttpWait.until(() -> Screens.text(phase, title) != null);
        AsUser.pressText(phase, title);
        Activity section = AsUser.next(phase);
        AsUser.idle(500);
        return section;
    }
}
