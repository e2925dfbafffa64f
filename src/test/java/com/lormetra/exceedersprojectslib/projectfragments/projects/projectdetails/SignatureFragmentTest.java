/*
 * Hosts SignatureFragment alone inside a bare AppCompatActivity and checks what its signature card
 * shows for a given project. One server is started for the whole class and seeded once with three
 * signatures: project 61 has one signed and one unsigned, and project 62 has one signed. Before
 * each test, a user with an issued token and the server's projects base URL is set on
 * ProjectApplication. open builds the fragment's arguments, commits it, then runs the main looper
 * until the count is filled and no_record has the visibility the test expects. The tests expect
 * only project 61's signed entry to be listed, and nothing for project 63.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectInfo;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sigatures.SignaturesInputDAO;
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

/** Job 40, signing a project: the project's signature card lists who signed this project (not others, not revoked); none shows the empty card. */
@RunWith(RobolectricTestRunner.class)
public class SignatureFragmentTest {
    private static StandInServer server;

    @BeforeClass public static void startServer() {
        server = StandInServer.start();
        server.store.add("project/signature", Store.obj("entityId", 61, "module", "project", "isSigned", true, "userName", "Lena Haddad", "currentDate", "2026-12-01T10:00:00Z"));
        // An unsigned entry on the same project; the first test expects it not to be listed.
        server.store.add("project/signature", Store.obj("entityId", 61, "module", "project", "isSigned", false, "userName", "Omar Saleh", "currentDate", "2026-12-02T10:00:00Z"));
        // A signed entry on another project; it must not appear on project 61's card.
        server.store.add("project/signature", Store.obj("entityId", 62, "module", "project", "isSigned", true, "userName", "Rami Aziz", "currentDate", "2026-12-03T10:00:00Z"));
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /**
     * Runs before every test, so each test gets a newly built user holding a token issued by the
     * store for "504".
     */
    @Before public void signIn() {
        server.store.add("users", Store.obj("UserIdenedi", "504", "FirstName", "Lena"));
        ProjectUserDAO user = new ProjectUserDAO();
        user.setAccess_token(Store.str(server.store.issueToken("504"), "access_token"));
        user.setLangugeCode("en");
        ProjectInfo info = new ProjectInfo();
        info.setProject_base_url(StandInServer.url("projects/"));
        user.setProjectInfo(info);
        ProjectApplication.getInstance().setProjectUser(user);
    }

    /**
     * noRecord is the visibility that no_record is expected to reach, and the wait loop uses it as
     * part of its stop condition.
     */
    private View open(int projectId, int noRecord) {
        ProjectsDAO project = new ProjectsDAO();
        project.setProjectId(projectId);
        SignaturesInputDAO input = new SignaturesInputDAO();
        input.setEntityId(projectId);
        input.setModule("project");
        input.setPageSize(5);
        Bundle args = new Bundle();
        // The fragment reads both objects from its arguments under their BUNDLE_KEY constants.
        args.putSerializable(SignaturesInputDAO.BUNDLE_KEY, input);
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        SignatureFragment fragment = new SignatureFragment();
        fragment.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().get();
        // commitNow attaches the fragment at once, so getView on the next line returns its view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        TextView count = view.findViewById(R.id.signature_count);
        // the HTTP callback reaches the main looper as on a device: run it until the screen shows the answer
        View none = view.findViewById(R.id.no_record);
        // Runs at most 1000 rounds with a 30 ms sleep each, so about 30 seconds at most; the sleep
        // gives the HTTP thread time to answer before the looper runs again.
        for (int i = 0; i < 1000 && (count.getText().length() == 0 || none.getVisibility() != noRecord); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
        // One more idle runs any callbacks posted after the stop condition became true.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails here if the answer never arrived, so the tests never check a card that has not
        // loaded.
        assertTrue("the card showed the server's answer in time", count.getText().length() > 0 && none.getVisibility() == noRecord);
        return view;
    }

    @Test public void theProjectsSignatures_areListed() {
        View view = open(61, View.GONE);
        LinearLayout list = view.findViewById(R.id.signatures_list);
        assertEquals(1, list.getChildCount());
        // The row joins userName and the date part of currentDate with two spaces, and the count
        // is shown padded as " (1) ".
        assertEquals("Lena Haddad  2026-12-01", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(" (1) ", ((TextView) view.findViewById(R.id.signature_count)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.no_record).getVisibility());
    }

    /**
     * No signature was seeded for project 63, so open waits until no_record becomes visible.
     */
    @Test public void anUnsignedProject_showsTheEmptyCard() {
        View view = open(63, View.VISIBLE);
        assertEquals(0, ((LinearLayout) view.findViewById(R.id.signatures_list)).getChildCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.no_record).getVisibility());
    }
}
