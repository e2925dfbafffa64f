package com.lormetra.exceedersprojectslib.projectactivities.phases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectInfo;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.MatrixDAO;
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

import standin.server.StandInServer;
import standin.server.Store;

/** Job 44, responsibility matrix: its details list the people of each role; its edit screen saves a new title on the projects server and refuses a blank one. */
@RunWith(RobolectricTestRunner.class)
public class MatrixDetailsActivityTest {
    private static final String LENA = "[{\"id\":5,\"name\":\"Lena Haddad\"}]";
    private static StandInServer server;

    @BeforeClass public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() {
        server.store.table("matrix").clear();
        server.store.add("matrix", Store.obj("resMatId", 17, "title", "Launch", "responsible", LENA));
        server.store.add("users", Store.obj("UserIdenedi", "507", "FirstName", "Nour"));
        ProjectUserDAO user = new ProjectUserDAO();
        user.setAccess_token(Store.str(server.store.issueToken("507"), "access_token"));
        user.setLangugeCode("en");
        ProjectInfo info = new ProjectInfo();
        info.setProject_base_url(StandInServer.url("projects/"));
        user.setProjectInfo(info);
        ProjectApplication.getInstance().setProjectUser(user);
    }

    private static Intent intent(Class<?> screen) {
        ProjectsDAO project = new ProjectsDAO();
        project.setProjectId(12);
        PhasesDAO phase = new PhasesDAO();
        phase.setProjectPhaseId(31);
        PhasesSectionsDAO section = new PhasesSectionsDAO();
        section.setPhaseSectionId(9);
        MatrixDAO matrix = new MatrixDAO();
        matrix.setResMatId("17");
        matrix.setTitle("Launch");
        matrix.setResponsible(LENA);
        matrix.setInformed("[{\"id\":6,\"name\":\"Sami\"},{\"id\":7,\"name\":\"Dana\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("from_detail", true);
        intent.putExtra(ProjectsDAO.BUNDLE_KEY, project);
        intent.putExtra(PhasesDAO.BUNDLE_KEY, phase);
        intent.putExtra(PhasesSectionsDAO.BUNDLE_KEY, section);
        intent.putExtra(MatrixDAO.BUNDLE_KEY, matrix);
        return intent;
    }

    @Test public void theDetails_listThePeopleOfEachRole() {
        MatrixDetailsActivity activity = Robolectric.buildActivity(MatrixDetailsActivity.class, intent(MatrixDetailsActivity.class)).setup().get();
        assertEquals("Launch", ((TextView) activity.findViewById(R.id.Name)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.responsible_list)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.informed_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.responsible_heading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.accountable_heading).getVisibility());
    }

    @Test public void anEditedTitle_isSavedWithTheRoles() {
        AddMatrixActivity activity = Robolectric.buildActivity(AddMatrixActivity.class, intent(AddMatrixActivity.class)).setup().get();
        EditText title = activity.findViewById(R.id.Name);
        assertEquals("Launch", title.getText().toString());
        title.setText("Launch day");
        activity.findViewById(R.id.ok_btn).performClick();
        // the HTTP callback reaches the main looper as on a device: run it until the screen closes
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
        assertTrue(activity.isFinishing());
        JsonObject saved = server.store.find("matrix", "resMatId", "17");
        assertEquals("Launch day", Store.str(saved, "title"));
        assertEquals(LENA, Store.str(saved, "responsible"));
    }

    @Test public void aBlankTitle_isRefusedWithoutARequest() {
        AddMatrixActivity activity = Robolectric.buildActivity(AddMatrixActivity.class, intent(AddMatrixActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.Name)).setText(" ");
        activity.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.plz_provide_title), ((TextInputLayout) activity.findViewById(R.id.projectNameLabel)).getError().toString());
        assertEquals("Launch", Store.str(server.store.find("matrix", "resMatId", "17"), "title"));
    }
}
