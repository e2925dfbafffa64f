package com.lormetra.exceedersprojectslib.projectfragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.lormetra.exceedersprojectslib.ProjectsTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;

/** Job 38: the Projects tab lists the open projects the server holds, with their owners, and a search, typed on the home or applied on its Filters screen, narrows them and their count; grouped, they are listed under their groups. */
@RunWith(RobolectricTestRunner.class)
public class ProjectMainHomeFragmentTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void theOpenProjectsAreListedAndASearchNarrowsThem() throws Exception {
        ProjectsTab.manager();
        Activity main = ProjectsTab.open();
        assertNotNull(Screens.text(AsUser.shown(main, "project_list"), "Harbour bridge"));
        assertNotNull(Screens.text(AsUser.shown(main, "project_list"), "Omar Saleh"));

        AsUser.type(main, "etSearch", "Harbour");
        // the search is sent a moment after the typing stops
        AsUser.idle(2500);
        HttpWait.until(() -> Screens.text(AsUser.shown(main, "project_list"), "Canal lights") == null);
        assertNotNull(Screens.text(AsUser.shown(main, "project_list"), "Harbour bridge"));
        assertNull(Screens.text(AsUser.shown(main, "project_list"), "Canal lights"));
        assertNotNull("the count is of the matches", Screens.text(main, "1 Projects"));

        // emptied, the search gives back the whole list; a search applied on the Filters screen narrows it again
        AsUser.type(main, "etSearch", "");
        HttpWait.until(() -> Screens.text(main, "2 Projects") != null);
        AsUser.press(main, "ibFilter");
        Activity filters = AsUser.next(main);
        AsUser.type(filters, "etSearch", "Canal");
        AsUser.press(filters, "btnSave");
        HttpWait.until(() -> Screens.text(AsUser.shown(main, "project_list"), "Harbour bridge") == null);
        assertNotNull(Screens.text(AsUser.shown(main, "project_list"), "Canal lights"));
        assertNotNull(Screens.text(main, "1 Projects"));

        // grouped by due month, the list shows each month with its count, and a month opens on its projects
        AsUser.press(main, "ibTypeFilter");
        View sheet = ProjectsTab.sheet(main);
        AsUser.pressText(sheet, "Due Month");
        AsUser.pressIn(sheet, "ok_btn");
        HttpWait.until(() -> Screens.text(AsUser.shown(main, "project_list"), "June 2099") != null);
        assertNotNull(Screens.text(AsUser.shown(main, "project_list"), "(1)"));
        assertNull(Screens.text(AsUser.shown(main, "project_list"), "Canal lights"));
        AsUser.pressText(AsUser.shown(main, "project_list"), "June 2099");
        HttpWait.until(() -> Screens.text(AsUser.shown(main, "project_list"), "Canal lights") != null);
        assertNull(Screens.text(AsUser.shown(main, "project_list"), "Harbour bridge"));
    }
}
