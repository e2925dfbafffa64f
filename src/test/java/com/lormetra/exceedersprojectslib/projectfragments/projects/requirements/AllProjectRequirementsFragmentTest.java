package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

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

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import standin.server.Store;

/** Job 41: a project's requirements are listed from the projects server, and the one chosen is handed back. */
@RunWith(RobolectricTestRunner.class)
public class AllProjectRequirementsFragmentTest {
    private static StandInServer server;

    @BeforeClass public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() {
        server.store.add("users", Store.obj("UserIdenedi", "503", "FirstName", "Sara"));
        ProjectUserDAO user = new ProjectUserDAO();
        user.setAccess_token(Store.str(server.store.issueToken("503"), "access_token"));
        user.setLangugeCode("en");
        ProjectInfo info = new ProjectInfo();
        info.setProject_base_url(StandInServer.url("projects/"));
        user.setProjectInfo(info);
        ProjectApplication.getInstance().setProjectUser(user);
    }

    private AllProjectRequirementsFragment open(int projectId) {
        ProjectsDAO project = new ProjectsDAO();
        project.setProjectId(projectId);
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        AllProjectRequirementsFragment fragment = new AllProjectRequirementsFragment();
        fragment.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper, which the HTTP callbacks reach as on a device, until done. */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen showed the server's answer in time", done.getAsBoolean());
    }

    @Test public void theProjectsRequirements_areListedAndTheChosenOneIsHandedBack() {
        server.store.add("requirements", Store.obj("requirementId", 11, "projectId", 61, "title", "Offline mode"));
        server.store.add("requirements", Store.obj("requirementId", 12, "projectId", 61, "title", "Dark theme"));
        server.store.add("requirements", Store.obj("requirementId", 13, "projectId", 62, "title", "Elsewhere"));
        AllProjectRequirementsFragment fragment = open(61);
        RadioGroup list = fragment.getView().findViewById(R.id.requirements_list);
        await(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        assertNull(fragment.getSelectedProject().getmRequirement());

        ((RadioButton) list.getChildAt(1)).setChecked(true);
        assertEquals(12, fragment.getSelectedProject().getmRequirement().getRequirementId());
    }

    @Test public void aProjectWithoutRequirements_showsTheEmptyCard() {
        AllProjectRequirementsFragment fragment = open(69);
        View loader = fragment.getView().findViewById(R.id.progressbar);
        await(() -> loader.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.no_record).getVisibility());
    }
}
