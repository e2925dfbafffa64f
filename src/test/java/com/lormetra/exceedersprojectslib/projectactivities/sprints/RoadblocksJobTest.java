package com.lormetra.exceedersprojectslib.projectactivities.sprints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lormetra.exceedersprojectslib.ProjectsTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;

/** Job 43, roadblocks: from a project's details, its roadblocks take a new roadblock, which the server keeps and the list shows; it opens on its details and is completed. */
@RunWith(RobolectricTestRunner.class)
public class RoadblocksJobTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aRoadblockIsRaisedOnTheProject() throws Exception {
        ProjectsTab.manager();
        StandInServer.start().store.add("party", Store.obj("partyId", 501, "projectId", 72, "title", "City council"));
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.pressIn(AsUser.shown(detail, "roadblock_fragment"), "show_all");
        Activity roadblocks = AsUser.next(detail);
        AsUser.press(roadblocks, "addRequirement");
        Activity add = AsUser.next(roadblocks);
        AsUser.idle(2500);
        AsUser.type(add, "Name", "Permit not issued");
        AsUser.type(add, "meet_reason_input", "The city has not yet issued the digging permit");
        AsUser.press(add, "raiseddate");
        ProjectsTab.pickToday(add);
        AsUser.press(add, "raisedby");
        AsUser.pressText(ProjectsTab.sheet(add), "Huda Tester");
        AsUser.type(add, "assigneeBaseLabel", "City council");
        AsUser.press(add, "responsible");
        AsUser.pressText(ProjectsTab.sheet(add), "Huda Tester");
        AsUser.type(add, "projectGroupName", "High");
        AsUser.pressText(add, "Schedule");
        AsUser.press(add, "escalated");
        AsUser.pressText(ProjectsTab.sheet(add), "Huda Tester");
        AsUser.press(add, "ok_btn");
        AsUser.back(add, roadblocks);
        HttpWait.until(() -> Screens.text(roadblocks, "Permit not issued") != null);
        assertNotNull("the roadblocks list shows the new roadblock", Screens.text(roadblocks, "Permit not issued"));

        List<JsonObject> kept = StandInServer.start().store.table("roadblock");
        assertEquals(1, kept.size());
        assertEquals("72", Store.str(kept.get(0), "projectId"));

        // the roadblock opens on its details and is completed from its menu
        AsUser.pressText(roadblocks, "Permit not issued");
        Activity roadblock = AsUser.next(roadblocks);
        HttpWait.until(() -> Screens.text(roadblock, "The city has not yet issued the digging permit") != null);
        assertNotNull(Screens.text(roadblock, "High"));
        // its owner writes a note on its Notes page, which the server keeps linked to it and the page lists
        AsUser.press(roadblock, "notes_tabs");
        AsUser.idle(1500);
        AsUser.press(roadblock, "addRequirement");
        Activity note = AsUser.next(roadblock);
        AsUser.type(note, "stageName", "Permit office call");
        // the editor is a web page, which the host lays out at no size: what the user types reaches it as the page's callback
        RichEditor editor = note.findViewById(note.getResources().getIdentifier("editor", "id", note.getPackageName()));
        Shadows.shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://They promise it next week");
        AsUser.press(note, "ok_btn");
        AsUser.back(note, roadblock);
        // the note's row shows its text (in the rich text view), not "No detail yet"
        HttpWait.until(() -> Screens.text(roadblock, "Permit office call") != null
                && !Screens.texts(Screens.row(Screens.text(roadblock, "Permit office call"))).contains("No detail yet"));
        JsonObject link = StandInServer.start().store.find("moduleassociation", "moduleChild", "Notes");
        assertEquals(Store.str(kept.get(0), "roadBlockId"), Store.str(link, "parentId"));
        assertEquals("They promise it next week", Store.str(StandInServer.start().store.find("phaseguideline/guidelineanswer", "guideLineId", Store.str(link, "childId")), "answer"));
        AsUser.press(roadblock, "ibToolbarRight");
        ProjectsTab.menuItem("Close");
        Activity close = AsUser.next(roadblock);
        AsUser.idle(2500);
        AsUser.choose(close, "action", "Complete");
        AsUser.press(close, "ok_btn");
        HttpWait.until(close::isFinishing);
        assertEquals("Completed", Store.str(kept.get(0), "status"));
    }

    @Test public void aNoteWithExtraInfoAndNoSubtitleIsListed() throws Exception {
        ProjectsTab.manager();
        Store store = StandInServer.start().store;
        store.add("roadblock", Store.obj("roadBlockId", 61, "projectId", 72, "title", "Permit not issued", "description", "The city has not yet issued the digging permit",
                "statusId", 1, "status", "Open", "isClosed", false));
        store.add("phaseguideline/guideline", Store.obj("guidelineId", 5, "title", "Permit office call", "extraInfo1", "Kept by the site office"));
        store.add("moduleassociation", Store.obj("associationId", 9, "parentId", 61, "moduleParent", "roadbloack", "moduleChild", "Notes", "childId", 5));
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.pressIn(AsUser.shown(detail, "roadblock_fragment"), "show_all");
        Activity roadblocks = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(roadblocks, "Permit not issued") != null);
        AsUser.pressText(roadblocks, "Permit not issued");
        Activity roadblock = AsUser.next(roadblocks);
        HttpWait.until(() -> Screens.text(roadblock, "The city has not yet issued the digging permit") != null);
        // a note that the server keeps with extra information and no subtitle is listed on the Notes page
        AsUser.press(roadblock, "notes_tabs");
        HttpWait.until(() -> Screens.text(roadblock, "Permit office call") != null);
    }
}
