package com.lormetra.exceedersprojectslib.projectfragments.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectInfo;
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

/** Job 38: the projects home lists the open projects the projects server holds, with their total; none shows the empty card. */
@RunWith(RobolectricTestRunner.class)
public class AllInOneProjectFragmentTest {
    private static StandInServer server;

    @BeforeClass public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() {
        server.store.table("project").clear();
        server.store.add("users", Store.obj("UserIdenedi", "504", "FirstName", "Huda"));
        ProjectUserDAO user = new ProjectUserDAO();
        user.setAccess_token(Store.str(server.store.issueToken("504"), "access_token"));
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

    private View open() {
        AllInOneProjectFragment fragment = new AllInOneProjectFragment();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test public void theOpenProjects_areListedWithTheirTotal() {
        server.store.add("project", Store.obj("projectId", 71, "projectName", "Harbour bridge", "projectStatusId", 1, "dueDate", "2099-01-01T00:00:00Z"));
        server.store.add("project", Store.obj("projectId", 72, "projectName", "Old depot", "projectStatusId", 2, "isClosed", true));
        View view = open();
        TextView total = view.findViewById(R.id.total_projects);
        await(() -> total.getText().length() > 0);
        RecyclerView list = view.findViewById(R.id.project_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1 " + view.getContext().getString(R.string.projects), total.getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.no_record).getVisibility());
    }

    @Test public void noProjects_showTheEmptyCard() {
        View view = open();
        View total = view.findViewById(R.id.total_projects);
        await(() -> total.getVisibility() == View.GONE);
        assertNull(((RecyclerView) view.findViewById(R.id.project_list)).getAdapter());
        assertEquals(View.VISIBLE, view.findViewById(R.id.no_record).getVisibility());
    }
}
