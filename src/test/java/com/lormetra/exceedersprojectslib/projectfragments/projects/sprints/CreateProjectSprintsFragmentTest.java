/*
 * Builds AddProjectSprintActivity for a project through Robolectric and checks the create-sprint
 * form's limit on planned completion and what it saves to the server's store. Before each test,
 * signIn adds user "505" to the store, asks the store for a token and puts a user with that token
 * and the server's projects URL into the ProjectApplication instance. The await helper pumps the
 * main looper so that posted HTTP callbacks run, polling until a condition holds. The server is
 * shared by the class's tests, so each test seeds and queries its own project id (81 or 82) to
 * keep the sprint rows apart.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.sprints.AddProjectSprintActivity;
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
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import standin.server.Store;

/** Job 42: a sprint is planned for a project within the completion its other sprints leave, and saved on the projects server. */
@RunWith(RobolectricTestRunner.class)
public class CreateProjectSprintsFragmentTest {
    /**
     * Started once before the first test and stopped once after the last, so its store keeps every
     * row earlier tests added.
     */
    private static StandInServer server;

    @BeforeClass public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() {
        server.store.add("users", Store.obj("UserIdenedi", "505", "FirstName", "Rami"));
        ProjectUserDAO user = new ProjectUserDAO();
        // The token is issued for the id of the user row just added, and only its access_token
        // field is handed to the signed-in user.
        user.setAccess_token(Store.str(server.store.issueToken("505"), "access_token"));
        user.setLangugeCode("en");
        user.setFirstName("Rami");
        user.setLastName("Aziz");
        ProjectInfo info = new ProjectInfo();
        // The user carries the projects base URL through ProjectInfo, and it is installed before
        // the activity is built.
        info.setProject_base_url(StandInServer.url("projects/"));
        user.setProjectInfo(info);
        ProjectApplication.getInstance().setProjectUser(user);
    }

    /** Runs the main looper, which the HTTP callbacks reach as on a device, until done. */
    private static void await(BooleanSupplier done) {
        // Polls at most 1000 times with a 30 ms sleep after each idle, so it gives up after about
        // 30 seconds plus looper time, and it stops early once done is true.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
        // A last idle runs any callback posted during the final sleep; the assertion then fails
        // the test if the condition still does not hold.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen showed the server's answer in time", done.getAsBoolean());
    }

    @Test public void aSprintWithinTheCompletionLeft_isSavedAndOneBeyondIsRefused() {
        // The seeded sprint has already planned 70 for project 81, so the 30 the check below
        // expects is 100 less 70.
        server.store.add("sprint", Store.obj("sprintId", 900, "projectId", 81, "plannedCompletion", 70));
        ProjectsDAO project = new ProjectsDAO();
        project.setProjectId(81);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddProjectSprintActivity.class);
        intent.putExtra(ProjectsDAO.BUNDLE_KEY, project);
        // The activity is only created and started, not resumed; the fragment is looked up by its
        // container id, request_fragment.
        AddProjectSprintActivity activity = Robolectric.buildActivity(AddProjectSprintActivity.class, intent).create().start().get();
        CreateProjectSprintsFragment fragment = (CreateProjectSprintsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.request_fragment);
        // SprintPlanned turning positive shows the fragment has handled the load of existing
        // sprints; 30 is what it must then hold.
        await(() -> fragment.SprintPlanned > 0);
        assertEquals(30, fragment.SprintPlanned);

        // The date callbacks are called directly, without pickers, giving a start and a due date
        // 21 days apart.
        fragment.onStartDateSet("2026-12-20T00:00:00Z");
        fragment.onDueDateSet("2027-01-10T00:00:00Z");
        EditText planned = activity.findViewById(R.id.projectRevenue);
        // 40 is more than the 30 left, so saving must put the "less or equal" message with " 30"
        // appended on projectReviewLabel, keep the activity open and send nothing; the store still
        // holds only the seeded sprint.
        planned.setText("40");
        activity.findViewById(R.id.btnSave).performClick();
        // No server answer is involved in the refusal, so a single idle is enough before checking
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.plz_provide_value_less_equal_to) + " 30",
                ((TextInputLayout) activity.findViewById(R.id.projectReviewLabel)).getError().toString());
        assertFalse(activity.isFinishing());
        assertEquals(1, server.store.where("sprint", "projectId", 81).size());

        // 30 equals the limit and is accepted, so the limit is inclusive, as the message's "less
        // or equal" says.
        planned.setText("30");
        activity.findViewById(R.id.btnSave).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The checks take index 1 as the new sprint, with the seeded sprint 900 first.
        List<JsonObject> sprints = server.store.where("sprint", "projectId", 81);
        assertEquals(2, sprints.size());
        assertEquals(30, sprints.get(1).get("plannedCompletion").getAsInt());
        assertEquals("2027-01-10T00:00:00Z", Store.str(sprints.get(1), "dueDate"));
    }

    @Test public void aNewSprint_isSavedWithTheSignedInUserAsOwner() {
        // The id 505 is set on the user that signIn installed, matching the id the token was
        // issued for, so the saved ownerId can be compared with "505".
        ProjectApplication.getInstance().getProjectUser().setUserId(505);
        // Project 82 is seeded with 70 planned, leaving 30, so the 30 typed below is within the
        // limit.
        server.store.add("sprint", Store.obj("sprintId", 910, "projectId", 82, "plannedCompletion", 70));
        ProjectsDAO project = new ProjectsDAO();
        project.setProjectId(82);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddProjectSprintActivity.class);
        intent.putExtra(ProjectsDAO.BUNDLE_KEY, project);
        AddProjectSprintActivity activity = Robolectric.buildActivity(AddProjectSprintActivity.class, intent).create().start().get();
        CreateProjectSprintsFragment fragment = (CreateProjectSprintsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.request_fragment);
        await(() -> fragment.SprintPlanned > 0);

        fragment.onStartDateSet("2026-12-20T00:00:00Z");
        fragment.onDueDateSet("2027-01-10T00:00:00Z");
        ((EditText) activity.findViewById(R.id.projectRevenue)).setText("30");
        activity.findViewById(R.id.btnSave).performClick();
        await(activity::isFinishing);
        List<JsonObject> sprints = server.store.where("sprint", "projectId", 82);
        assertEquals(2, sprints.size());
        assertEquals("505", Store.str(sprints.get(1), "ownerId"));
    }
}
