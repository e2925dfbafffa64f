package com.lormetra.exceedersprojectslib.projectactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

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

/** Job 45: from a project's details, a file picked on the device goes to the file server and is kept and listed as the project's attachment. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentsJobTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aFileIsAttachedToTheProject() throws Exception {
        ProjectsTab.manager();
        Uri picked = ProjectsTab.pickable("siteplan.pdf");

        Activity detail = ProjectsTab.details(ProjectsTab.open());
        View attachments = detail.findViewById(detail.getResources().getIdentifier("attachment_fragment", "id", detail.getPackageName()));
        attachments.requestRectangleOnScreen(new Rect(0, 0, attachments.getWidth(), attachments.getHeight()), true);
        AsUser.idle(300);
        AsUser.pressIn(AsUser.shown(detail, "attachment_fragment"), "add_attachment2");
        Activity attach = AsUser.next(detail);
        // the system's file picker answers with the file the user picks
        Intent picker = shadowOf(attach).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        shadowOf(attach).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        Activity files = AsUser.next(attach);
        AsUser.back(files, attach);
        AsUser.back(attach, detail);

        HttpWait.until(() -> Screens.text(detail, "siteplan") != null);

        assertNotNull("the project's attachments show the file", Screens.text(detail, "siteplan"));
        List<JsonObject> kept = StandInServer.start().store.table("projectfile");
        assertEquals(1, kept.size());
        assertEquals("72", Store.str(kept.get(0), "entityId"));
        assertEquals(1, StandInServer.start().store.table("files").size());
    }
}
