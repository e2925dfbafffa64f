/*
 * Opens the Sets tab of a project's scope and drives the new-set form twice. First it submits a
 * title of only spaces, which must keep the form open, show the title error and store nothing.
 * Then it submits a real title, which must be stored for project 72 and listed on the scope
 * screen.
 */
package com.lormetra.exceedersprojectslib.projectactivities.sets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;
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

/** Job 41, requirement sets: from a project's scope, its sets take a new set, which the server keeps for the project and the list shows; a blank title is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddSetActivityTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aTitledSetIsCreatedForTheProjectAndABlankOneRefused() throws Exception {
        ProjectsTab.manager();
        Store store = StandInServer.start().store;
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "requirment_card");
        Activity scope = AsUser.next(detail);
        AsUser.pressText(scope, "Sets");
        // The idle gives the Sets tab time to show before its add button is pressed.
        AsUser.idle(1500);
        AsUser.press(scope, "add_new");
        Activity add = AsUser.next(scope);

        AsUser.type(add, "title_input", "   ");
        AsUser.press(add, "ok_btn");
        // A title of only spaces counts as blank, so the form stays open.
        assertFalse(add.isFinishing());
        // The error must equal the provide_set_title string resource, read through the activity so
        // it matches the running locale.
        assertEquals(add.getString(com.lormetra.exceedersprojectslib.R.string.provide_set_title), ((TextInputLayout) AsUser.shown(add, "projectTitleError")).getError().toString());
        // A refused title must not reach the server.
        assertEquals(0, store.table("sets").size());

        AsUser.type(add, "title_input", "Release 2");
        AsUser.press(add, "ok_btn");
        HttpWait.until(add::isFinishing);
        JsonObject set = store.find("sets", "setTitle", "Release 2");
        assertNotNull(set);
        // The set is tied to the project through moduleId, which holds the project's id, 72.
        assertEquals("72", Store.str(set, "moduleId"));
        AsUser.back(add, scope);
        // Back on the scope screen, the list must reload to show the new set.
        HttpWait.until(() -> Screens.text(scope, "Release 2") != null);
    }
}
