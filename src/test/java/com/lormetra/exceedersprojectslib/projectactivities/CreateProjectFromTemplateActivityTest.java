package com.lormetra.exceedersprojectslib.projectactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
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

import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;

/** Job 39, from a template: a named project is created on the projects server as a copy of the template; a blank name is refused. */
@RunWith(RobolectricTestRunner.class)
public class CreateProjectFromTemplateActivityTest {
    private static StandInServer server;

    @BeforeClass public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() {
        server.store.table("project").clear();
        server.store.add("project", Store.obj("projectId", 91, "projectName", "Bridge template", "isTemplate", true));
        server.store.add("users", Store.obj("UserIdenedi", "506", "FirstName", "Mona"));
        ProjectUserDAO user = new ProjectUserDAO();
        user.setAccess_token(Store.str(server.store.issueToken("506"), "access_token"));
        user.setLangugeCode("en");
        user.setFirstName("Mona");
        user.setLastName("Saleh");
        ProjectInfo info = new ProjectInfo();
        info.setProject_base_url(StandInServer.url("projects/"));
        user.setProjectInfo(info);
        ProjectApplication.getInstance().setProjectUser(user);
    }

    private CreateProjectFromTemplateActivity open() {
        ProjectsDAO template = new ProjectsDAO();
        template.setProjectId(91);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateProjectFromTemplateActivity.class);
        intent.putExtra(ProjectsDAO.BUNDLE_KEY, template);
        CreateProjectFromTemplateActivity activity = Robolectric.buildActivity(CreateProjectFromTemplateActivity.class, intent).create().start().get();
        // the shared users' answer names the signed-in user as the initiator
        TextView initiator = activity.findViewById(R.id.intiatedBaseLabel);
        for (int i = 0; i < 1000 && initiator.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test public void aNamedProject_isCreatedFromTheTemplate() {
        CreateProjectFromTemplateActivity activity = open();
        assertEquals("Mona Saleh", ((TextView) activity.findViewById(R.id.intiatedBaseLabel)).getText().toString());
        ((EditText) activity.findViewById(R.id.description_input)).setText("Harbour works");
        activity.findViewById(R.id.ok_btn).performClick();
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        List<JsonObject> copies = server.store.where("project", "templateId", 91);
        assertEquals(1, copies.size());
        assertEquals("Bridge template", Store.str(copies.get(0), "projectName"));
        assertFalse(copies.get(0).get("isTemplate").getAsBoolean());
    }

    @Test public void aBlankName_isRefusedWithoutARequest() {
        CreateProjectFromTemplateActivity activity = open();
        activity.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.plz_provide_project_name), ((TextInputLayout) activity.findViewById(R.id.projectDescError)).getError().toString());
        assertEquals(1, server.store.table("project").size());
    }
}
