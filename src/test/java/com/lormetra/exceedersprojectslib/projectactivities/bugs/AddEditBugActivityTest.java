package com.lormetra.exceedersprojectslib.projectactivities.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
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

/** Job 43, bugs: a bug without a title is refused on the screen and nothing reaches the projects server. */
@RunWith(RobolectricTestRunner.class)
public class AddEditBugActivityTest {
    private static StandInServer server;

    @BeforeClass public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() {
        server.store.add("users", Store.obj("UserIdenedi", "503", "FirstName", "Sami"));
        ProjectUserDAO user = new ProjectUserDAO();
        user.setAccess_token(Store.str(server.store.issueToken("503"), "access_token"));
        user.setLangugeCode("en");
        user.setUserId(503);
        ProjectInfo info = new ProjectInfo();
        info.setProject_base_url(StandInServer.url("projects/"));
        user.setProjectInfo(info);
        ProjectApplication.getInstance().setProjectUser(user);
    }

    private AddEditBugActivity open() {
        ProjectsDAO project = new ProjectsDAO();
        project.setProjectId(33);
        EntityBugCreateDAO entity = new EntityBugCreateDAO();
        entity.setmProject(project);
        entity.setSelectioType("scope");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditBugActivity.class);
        intent.putExtra(EntityBugCreateDAO.BUNDLE_KEY, entity);
        return Robolectric.buildActivity(AddEditBugActivity.class, intent).create().start().get();
    }

    @Test public void aBlankTitle_isRefusedWithoutARequest() {
        int before = server.store.table("bug").size();
        AddEditBugActivity activity = open();
        ((EditText) activity.findViewById(R.id.etTitle)).setText("  ");
        activity.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.error_field_required), ((EditText) activity.findViewById(R.id.etTitle)).getError().toString());
        assertEquals(before, server.store.table("bug").size());
    }
}
