/*
 * Tests attachments from a project's details screen. The first test picks a device file, answers
 * the system chooser with it, and checks the kept projectfile and files rows. It then adds a
 * second uploader's file directly to the store and filters the full list by uploader. The second
 * test puts a file with a purpose straight into the store and checks that the full list shows that
 * purpose. Both read the store through StandInServer.start().store.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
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
import utils.SignedIn;

/**
 * Job 45: from a project's details, a file picked on the device goes to the file server and is kept and listed as the
 * project's attachment; the project's attachments, filtered by who uploaded them, list only that user's.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachmentsJobTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so the server is stopped in
     * both cases.
     */
    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aFileIsAttachedToTheProject() throws Exception {
        SignedIn user = ProjectsTab.manager();
        // ProjectsTab.pickable gives the Uri that the chooser answer below carries as its data.
        Uri picked = ProjectsTab.pickable("siteplan.pdf");
        Store store = StandInServer.start().store;

        Activity detail = ProjectsTab.details(ProjectsTab.open());
        View attachments = detail.findViewById(detail.getResources().getIdentifier("attachment_fragment", "id", detail.getPackageName()));
        // The attachments fragment is scrolled into view, and the idle lets layout settle before
        // its add control is pressed.
        attachments.requestRectangleOnScreen(new Rect(0, 0, attachments.getWidth(), attachments.getHeight()), true);
        AsUser.idle(300);
        AsUser.pressIn(AsUser.shown(detail, "attachment_fragment"), "add_attachment2");
        Activity attach = AsUser.next(detail);
        // the system's file picker answers with the file the user picks
        Intent picker = shadowOf(attach).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        shadowOf(attach).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        Activity files = AsUser.next(attach);
        // The file-server activity and the attach activity are backed out in turn to return to the
        // details.
        AsUser.back(files, attach);
        AsUser.back(attach, detail);

        HttpWait.until(() -> Screens.text(detail, "siteplan") != null);

        assertNotNull("the project's attachments show the file", Screens.text(detail, "siteplan"));
        JsonObject kept = store.find("projectfile", "fileName", "siteplan.pdf");
        // The file must belong to project 72, the one these details show, be uploaded by the
        // signed-in user, and be the only entry in files.
        assertEquals("72", Store.str(kept, "entityId"));
        assertEquals(user.userIdenedi, Store.str(kept, "uploadedById"));
        assertEquals(1, store.table("files").size());

        // meanwhile a member the project is shared with uploads a file; all of them, filtered by their uploader: the
        // modules sheet offers its choices and its buttons, the uploader is picked
        store.add("projectshare", Store.obj("projectId", 72, "userId", 2001, "userFirstName", "Omar", "userLastName", "Saleh", "role", "Member", "permissions", new JsonArray()));
        store.add("projectfile", Store.obj("fileId", 501, "entityId", 72, "module", "project", "fileName", "budget.pdf", "fileType", "application/pdf", "fileUniqueKey", "501",
                "fileSize", "100", "version", "1", "uploadedById", 2001, "uploadedBy", "Omar Saleh", "visibilityMode", 1, "submissionDate", "2026-01-05T10:00:00Z"));
        AsUser.pressIn(AsUser.shown(detail, "all_attachment_fragment"), "show_all");
        Activity all = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(all, "budget") != null && Screens.text(all, "siteplan") != null);
        AsUser.press(all, "ibFilter");
        Activity filter = AsUser.next(all);
        // The control found by the id Sprints carries the hint Modules; the id and its label
        // differ.
        assertEquals("Modules", String.valueOf(((TextView) AsUser.shown(filter, "Sprints")).getHint()));
        AsUser.press(filter, "Sprints");
        assertNotNull(Screens.text(ProjectsTab.sheet(filter), "Requirement Generated"));
        // The modules sheet is only checked for an option and then cancelled, so no module filter
        // is applied.
        AsUser.pressIn(ProjectsTab.sheet(filter), "cancel_btn");
        AsUser.press(filter, "CreatedBy");
        // Huda Tester is the signed-in manager's name, so the filter should keep siteplan, which
        // that user uploaded, and drop budget, which 2001 uploaded.
        AsUser.pressText(ProjectsTab.sheet(filter), "Huda Tester");
        AsUser.pressIn(ProjectsTab.sheet(filter), "ok_btn");
        AsUser.press(filter, "btnSave");
        HttpWait.until(() -> Screens.text(all, "budget") == null);
        assertNotNull(Screens.text(all, "siteplan"));
    }

    @Test public void theAttachmentsPurposeIsShownAmongAllTheProjectsFiles() throws Exception {
        ProjectsTab.manager();
        Store store = StandInServer.start().store;
        store.add("projectfile", Store.obj("fileId", 502, "entityId", 72, "module", "project", "fileName", "survey.pdf", "fileType", "application/pdf", "fileUniqueKey", "502",
                "fileSize", "100", "version", "1", "uploadedById", 2001, "uploadedBy", "Omar Saleh", "visibilityMode", 1, "submissionDate", "2026-01-05T10:00:00Z",
                "purpose", "Measurements for the north wing"));

        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.pressIn(AsUser.shown(detail, "all_attachment_fragment"), "show_all");
        Activity all = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(all, "survey") != null);
        // isShown requires the purpose text to be visible, not just present in the view tree.
        assertTrue("the file's purpose is shown", Screens.text(all, "Measurements for the north wing").isShown());
    }
}
