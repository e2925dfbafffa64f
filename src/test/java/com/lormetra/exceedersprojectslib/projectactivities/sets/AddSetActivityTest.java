package com.lormetra.exceedersprojectslib.projectactivities.sets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectInfo;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectUserDAO;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.Store;

/** Job 41, requirement sets: a new set is created on the projects server for the project; a blank title is refused on the screen. */
@RunWith(RobolectricTestRunner.class)
public class AddSetActivityTest {
    private static StandInServer server;

    @BeforeClass public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() {
        server.store.add("users", Store.obj("UserIdenedi", "502", "FirstName", "Omar"));
        ProjectUserDAO user = new ProjectUserDAO();
        user.setAccess_token(Store.str(server.store.issueToken("502"), "access_token"));
        user.setLangugeCode("en");
        user.setUserId(502);
        ProjectInfo info = new ProjectInfo();
        info.setProject_base_url(StandInServer.url("projects/"));
        user.setProjectInfo(info);
        ProjectApplication.getInstance().setProjectUser(user);
    }

    private AddSetActivity open() {
        ProjectsDAO project = new ProjectsDAO();
        project.setProjectId(21);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSetActivity.class);
        intent.putExtra(ProjectsDAO.BUNDLE_KEY, project);
        return Robolectric.buildActivity(AddSetActivity.class, intent).create().start().get();
    }

    @Test public void savingATitledSet_createsItForTheProject() {
        AddSetActivity activity = open();
        ((EditText) activity.findViewById(R.id.title_input)).setText("Release 2");
        activity.findViewById(R.id.ok_btn).performClick();
        // the HTTP callback reaches the main looper as on a device: run it until the screen shows the answer
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(1, server.store.where("sets", "setTitle", "Release 2").size());
        assertEquals(21, server.store.where("sets", "setTitle", "Release 2").get(0).get("moduleId").getAsInt());
    }

    @Test public void aBlankTitle_isRefusedWithoutARequest() {
        int before = server.store.table("sets").size();
        AddSetActivity activity = open();
        ((EditText) activity.findViewById(R.id.title_input)).setText("   ");
        activity.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.provide_set_title), ((TextInputLayout) activity.findViewById(R.id.projectTitleError)).getError().toString());
        assertEquals(before, server.store.table("sets").size());
    }
}
