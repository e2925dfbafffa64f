package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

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

import standin.server.StandInServer;
import standin.server.Store;

/** Job 44: a phase's Q&A section lists the questions the projects server holds for that phase only. */
@RunWith(RobolectricTestRunner.class)
public class AllPhaseQAFragmentTest {
    private static StandInServer server;

    @BeforeClass public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() {
        server.store.add("users", Store.obj("UserIdenedi", "501", "FirstName", "Lena"));
        ProjectUserDAO user = new ProjectUserDAO();
        user.setAccess_token(Store.str(server.store.issueToken("501"), "access_token"));
        user.setLangugeCode("en");
        ProjectInfo info = new ProjectInfo();
        info.setProject_base_url(StandInServer.url("projects/"));
        user.setProjectInfo(info);
        ProjectApplication.getInstance().setProjectUser(user);
    }

    private View open(int phaseId, int noRecord) {
        ProjectsDAO project = new ProjectsDAO();
        project.setProjectId(12);
        PhasesDAO phase = new PhasesDAO();
        phase.setProjectPhaseId(phaseId);
        phase.setProjectId(12);
        PhasesSectionsDAO section = new PhasesSectionsDAO();
        section.setPhaseSectionId(4);
        section.setPhaseSectionTitle("Q&A");
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        args.putSerializable(PhasesDAO.BUNDLE_KEY, phase);
        args.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, section);
        AllPhaseQAFragment fragment = new AllPhaseQAFragment();
        fragment.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        RecyclerView list = view.findViewById(R.id.project_list);
        View none = view.findViewById(R.id.no_record);
        // the HTTP callback reaches the main looper as on a device: run it until the screen shows the answer
        for (int i = 0; i < 1000 && (list.getAdapter() == null || none.getVisibility() != noRecord); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test public void listsOnlyThePhasesQuestions() {
        server.store.add("phasequestion/question", Store.obj("questionId", 1, "projectPhaseId", 31, "title", "Who signs off?"));
        server.store.add("phasequestion/question", Store.obj("questionId", 2, "projectPhaseId", 32, "title", "Elsewhere"));
        View view = open(31, View.GONE);
        RecyclerView list = view.findViewById(R.id.project_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, view.findViewById(R.id.no_record).getVisibility());
    }

    @Test public void aPhaseWithoutQuestions_showsTheNoRecordCard() {
        View view = open(99, View.VISIBLE);
        assertEquals(View.VISIBLE, view.findViewById(R.id.no_record).getVisibility());
    }
}
