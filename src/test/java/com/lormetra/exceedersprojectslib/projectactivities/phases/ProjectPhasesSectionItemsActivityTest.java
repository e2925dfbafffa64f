package com.lormetra.exceedersprojectslib.projectactivities.phases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectInfo;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectUserDAO;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import standin.server.Store;

/** Job 44: a phase section offers the project's requirements it does not hold yet; the checked ones are added to it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectPhasesSectionItemsActivityTest {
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
        ProjectInfo info = new ProjectInfo();
        info.setProject_base_url(StandInServer.url("projects/"));
        user.setProjectInfo(info);
        ProjectApplication.getInstance().setProjectUser(user);
    }

    /** Runs the main looper, which the HTTP callbacks reach as on a device, until done. */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ProjectPhasesSectionItemsActivity open(int projectId) {
        ProjectsDAO project = new ProjectsDAO();
        project.setProjectId(projectId);
        PhasesDAO phase = new PhasesDAO();
        phase.setProjectPhaseId(41);
        PhasesSectionsDAO section = new PhasesSectionsDAO();
        section.setPhaseSectionId(7);
        section.setProjectPhaseId(41);
        section.setPhaseSectionTitle("Requirements");
        section.setCommittedItemsInThisSection(Collections.singletonList(3));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectPhasesSectionItemsActivity.class);
        intent.putExtra(ProjectsDAO.BUNDLE_KEY, project);
        intent.putExtra(PhasesDAO.BUNDLE_KEY, phase);
        intent.putExtra(PhasesSectionsDAO.BUNDLE_KEY, section);
        ProjectPhasesSectionItemsActivity activity = Robolectric.buildActivity(ProjectPhasesSectionItemsActivity.class, intent).create().start().get();
        View loader = activity.findViewById(R.id.progressbar);
        await(() -> loader.getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test public void theCheckedRequirement_isAddedToTheSection() {
        server.store.add("requirements", Store.obj("requirementId", 1, "projectId", 33, "title", "Sign in"));
        server.store.add("requirements", Store.obj("requirementId", 2, "projectId", 33, "title", "Export"));
        server.store.add("requirements", Store.obj("requirementId", 3, "projectId", 33, "title", "Already there"));
        server.store.add("requirements", Store.obj("requirementId", 4, "projectId", 34, "title", "Other project"));
        ProjectPhasesSectionItemsActivity activity = open(33);
        LinearLayout list = activity.findViewById(R.id.items_list);
        assertEquals(2, list.getChildCount());
        assertEquals("Export", ((CheckBox) list.getChildAt(1)).getText().toString());

        ((CheckBox) list.getChildAt(1)).setChecked(true);
        activity.findViewById(R.id.ok_btn).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(1, server.store.where("projectphase/item", "phaseSectionId", "7").size());
        assertEquals("[2]", server.store.where("projectphase/item", "phaseSectionId", "7").get(0).get("associatedEntityId").toString());
    }

    @Test public void nothingChecked_isRefusedWithoutARequest() {
        ProjectPhasesSectionItemsActivity activity = open(35);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_record).getVisibility());
        activity.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
