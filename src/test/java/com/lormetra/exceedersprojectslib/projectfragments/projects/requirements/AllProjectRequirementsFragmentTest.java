/*
 * Drives the project screens as a user would, to check that a question's requirement picker lists
 * only the viewed project's requirements and hands the chosen title back to the question. The
 * store gets a role change and three requirements: two under project id 72 and one under 71. The
 * walk then goes from project details through the scope's Q&A tab to a new question and on to its
 * picker.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioGroup;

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
 * Job 41: a question asked on a project's scope names one of the project's requirements: the requirement picker lists
 * the project's requirements (not another project's), and the one chosen is handed back to the question.
 */
@RunWith(RobolectricTestRunner.class)
public class AllProjectRequirementsFragmentTest {

    /**
     * JUnit runs this after each test, even when an assertion throws, so the server started inside
     * the test body is always stopped.
     */
    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void theProjectsRequirements_areListedAndTheChosenOneIsHandedBack() throws Exception {
        ProjectsTab.manager();
        // The server starts after ProjectsTab.manager and before any screen opens, so the rows
        // added below are in place when the screens first ask for data.
        Store store = StandInServer.start().store;
        // the module's admin; requirements the project's members and another project's keep
        store.find("projectroles", "userRole", "ProjectManager").addProperty("userRole", "Admin");
        store.add("requirements", Store.obj("requirementId", 11, "projectId", 72, "title", "Offline mode"));
        store.add("requirements", Store.obj("requirementId", 12, "projectId", 72, "title", "Dark theme"));
        // Requirement 13 belongs to project 71, so if its title never shows, the picker is
        // filtering by project.
        store.add("requirements", Store.obj("requirementId", 13, "projectId", 71, "title", "Elsewhere"));
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "requirment_card");
        Activity scope = AsUser.next(detail);
        AsUser.pressText(scope, "Q&A");
        AsUser.idle(1500);
        AsUser.press(scope, "addRequirement");
        Activity question = AsUser.next(scope);
        AsUser.press(question, "bugEntity");
        Activity picker = AsUser.next(question);
        // Once "Dark theme" shows, the picker's data has arrived, so the absence check for
        // "Elsewhere" runs after loading and not before it.
        HttpWait.until(() -> Screens.text(picker, "Dark theme") != null);
        // The list is kept so its child count can still be read after the picker closes; 2 matches
        // the two requirements of project 72.
        RadioGroup list = (RadioGroup) AsUser.shown(picker, "requirements_list");
        assertNull(Screens.text(picker, "Elsewhere"));

        AsUser.pressText(picker, "Dark theme");
        AsUser.press(picker, "ok_btn");
        // Only after the picker finishes is the question's bugEntity field polled until it reads
        // the chosen title.
        HttpWait.until(picker::isFinishing);
        HttpWait.until(() -> "Dark theme".equals(((EditText) AsUser.shown(question, "bugEntity")).getText().toString()));
        assertEquals(2, list.getChildCount());
    }
}
