/*
 * Covers a project owner's actions on the details screen of a manager's project, opened through
 * ProjectsTab. Changing the state goes through the toolbar menu and a sheet and is checked in the
 * store, on screen, and on the dashboard. Sharing waits for the invite code to exist both in the
 * store and on screen before it mails an address. A comment is typed, sent, and checked both on
 * screen and in the single stored comment row.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

/** Jobs 40 and 45: a project's owner opens it from its card, changes its state (which its history then lists), shares it by an invite mailed to an address, and leaves a comment on it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailActivityTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so the server is stopped in
     * both cases.
     */
    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void theOwnerChangesTheProjectsState() throws Exception {
        ProjectsTab.manager();
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "ibToolbarRight");
        ProjectsTab.menuItem("Change state");
        // The sheet's states load asynchronously; On hold appearing shows the list has loaded
        // before In progress is pressed.
        HttpWait.until(() -> Screens.text(ProjectsTab.sheet(detail), "On hold") != null);
        AsUser.pressText(ProjectsTab.sheet(detail), "In progress");
        AsUser.pressIn(ProjectsTab.sheet(detail), "ok_btn");

        JsonObject project = StandInServer.start().store.find("project", "projectName", "Canal lights");
        // The test waits for the store first and the screen second, since the screen can only show
        // the state once the server has it.
        HttpWait.until(() -> "In progress".equals(Store.str(project, "projectStateName")));
        HttpWait.until(() -> Screens.text(detail, "In progress") != null);
        // the project's history, on its dashboard, lists the change
        AsUser.pressText(detail, "Dashboard");
        // The quotation marks are part of the text searched for, so only the history entry
        // matches, not a plain State label.
        HttpWait.until(() -> Screens.text(detail, "\"State\"") != null);
    }

    @Test public void theProjectIsSharedByAnInviteMailed() throws Exception {
        ProjectsTab.manager();
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "ibToolbarRight");
        ProjectsTab.menuItem("Share");
        Activity share = AsUser.next(detail);
        JsonObject project = StandInServer.start().store.find("project", "projectName", "Canal lights");
        // The invite code is created after the share screen opens, so the test waits until the
        // store holds it and the screen shows that same code.
        HttpWait.until(() -> Store.str(project, "inviteCode") != null && Screens.text(share, Store.str(project, "inviteCode")) != null);
        // On the share screen, the field with the id Name takes the e-mail address.
        AsUser.type(share, "Name", "lena@example.com");
        AsUser.press(share, "ok_btn");
        HttpWait.until(share::isFinishing);

        JsonObject mail = StandInServer.start().store.find("mail", "To", "lena@example.com");
        assertNotNull("the invite is mailed", mail);
        // The mailed invite must carry the same code the project keeps.
        assertEquals(Store.str(project, "inviteCode"), Store.str(mail, "InviteCode"));
    }

    @Test public void aCommentIsKeptAndShown() throws Exception {
        ProjectsTab.manager();
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.type(detail, "etComments", "Kick-off on Monday");
        AsUser.press(detail, "ibSend");

        HttpWait.until(() -> Screens.text(detail, "Kick-off on Monday") != null);
        List<JsonObject> comments = StandInServer.start().store.table("comment");
        assertEquals(1, comments.size());
        // Store.mentions checks the stored comment for the typed words, whatever field of the row
        // holds them.
        assertTrue(Store.mentions(comments.get(0), "Kick-off on Monday"));
    }
}
