/*
 * Covers two flows on a project's phases, run as the module's admin. The first creates a phase
 * through the phases form and checks what the server stored for it. The second generates a
 * document from a phase's attachments card and checks that the stored file record points back at
 * that phase. Both start from Phases, which grants the admin role and walks the app from the
 * project's card to the phases screen.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;

/** Job 44: from a project's details, its phases take a new phase, which the server keeps for the project and the list shows. */
@RunWith(RobolectricTestRunner.class)
public class ProjectPhasesActivityTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aPhaseIsAddedToTheProject() throws Exception {
        Phases.admin();
        Activity phases = Phases.list();
        AsUser.press(phases, "addRequirement");
        Activity create = AsUser.next(phases);
        AsUser.type(create, "Name", "Design");
        AsUser.type(create, "description_input", "Drawings and permits");
        AsUser.press(create, "ok_btn");
        HttpWait.until(create::isFinishing);

        // Waiting for the list to show the title means the phase has been saved and shown before
        // the table is counted.
        HttpWait.until(() -> Screens.text(phases, "Design") != null);
        List<JsonObject> kept = StandInServer.start().store.table("projectphase");
        // Only one phase may exist, so the form must not post its save twice.
        assertEquals(1, kept.size());
        // Project 72 is the project Phases.admin leaves to the admin, so the phase must be filed
        // under it.
        assertEquals("72", Store.str(kept.get(0), "projectId"));
        // The form's description field is stored as extraInfo.
        assertEquals("Drawings and permits", Store.str(kept.get(0), "extraInfo"));
    }

    @Test public void aDocumentAddedOnAPhaseIsListedOnIt() throws Exception {
        Phases.admin();
        // the user let the app read their files once before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Activity phase = Phases.phase("Design");
        View attachments = AsUser.shown(phase, "attachment_fragment");
        // Scrolls the attachments card fully into view so that the button inside it lies on screen
        // when pressed.
        attachments.requestRectangleOnScreen(new Rect(0, 0, attachments.getWidth(), attachments.getHeight()), true);
        AsUser.idle(300);
        AsUser.pressIn(attachments, "add_attachment2");
        Activity generate = AsUser.next(phase);
        // Adding opens a generate screen, which opens a further screen. Both are backed out of,
        // deepest first, to return to the phase.
        Activity fileServer = AsUser.next(generate);
        AsUser.back(fileServer, generate);
        AsUser.back(generate, phase);
        // The expected file name is the phase title followed by " - phase.pdf".
        String name = "Design - phase.pdf";
        HttpWait.until(() -> Screens.text(phase, name) != null);

        AsUser.shown(phase, "type_img");
        AsUser.shown(phase, "download_direct");
        AsUser.shown(phase, "menu_3_dots");
        List<JsonObject> kept = StandInServer.start().store.table("projectfile");
        assertEquals(1, kept.size());
        assertEquals(Phases.id("Design"), Store.str(kept.get(0), "entityId"));
        // The stored file ties itself to the phase through entityId, holding the phase's id, and
        // the module name phasegenerated.
        assertEquals("phasegenerated", Store.str(kept.get(0), "module"));
    }
}
