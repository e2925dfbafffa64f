package com.lormetra.exceedersprojectslib.projectactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lormetra.exceedersprojectslib.ProjectsTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;

/**
 * Job 39, from a template: a new project's creation offers the organisation's published templates (not its drafts, nor
 * its projects), and the template picked opens the project form filled from it, where the project is named and created.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateProjectFromTemplateActivityTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aPublishedTemplateIsPickedForANewProject() throws Exception {
        ProjectsTab.manager();
        // templates the organisation's admin keeps: one published, one still a draft
        Store store = StandInServer.start().store;
        store.add("project", Store.obj("projectId", 90, "projectName", "Bridge template", "isTemplate", true, "templateStatus", "Published", "projectOwnerName", "Omar Saleh", "scope", 1, "requirementsRevenueLevel", 1, "requirementsCostLevel", 1, "requirementsEffortsLevel", 1, "requirementsPointsLevel", 1,
                "requirementsStartDateLevel", 1, "requirementsEndDateLevel", 1, "requirementBaseStatisticsLevelText", "Sprints", "requirementRelativeStatisticsLevelText", "Sprints", "projectProgressTypeText", "Sprints"));
        store.add("project", Store.obj("projectId", 89, "projectName", "Old template", "isTemplate", true, "templateStatus", "Draft", "projectOwnerName", "Omar Saleh"));
        Activity main = ProjectsTab.open();
        assertNull("templates are not listed among the projects", Screens.text(AsUser.shown(main, "project_list"), "Bridge template"));

        AsUser.press(main, "addProject");
        AsUser.pressText(main, "Templates");
        AsUser.pressText(main, "OK");
        Activity picker = AsUser.next(main);
        HttpWait.until(() -> Screens.text(picker, "Bridge template") != null);
        assertNull(Screens.text(picker, "Old template"));
        assertNull(Screens.text(picker, "Canal lights"));
        AsUser.pressText(picker, "Bridge template");
        AsUser.press(picker, "ok_btn");

        Activity form = AsUser.next(main);
        HttpWait.until(() -> Screens.text(form, "Omar Saleh") != null);

        // its sections open as summaries: the general one's edit control opens it to name the project, then each
        // section follows; the project is created, apart from the template, and listed
        AsUser.press(form, "gen_step_img");
        ProjectsTab.general(form, "Quay walls");
        ProjectsTab.saveSectionsAndSubmit(form);
        JsonObject project = store.find("project", "projectName", "Quay walls");
        assertNotNull("the project is kept", project);
        assertNotEquals("90", Store.str(project, "projectId"));
        assertEquals("90", Store.str(project, "templateId"));
        assertEquals("Bridge template", Store.str(store.find("project", "projectId", 90), "projectName"));
        HttpWait.until(() -> Screens.text(main, "Quay walls") != null);
        assertNull(Screens.text(AsUser.shown(main, "project_list"), "Bridge template"));
    }
}
