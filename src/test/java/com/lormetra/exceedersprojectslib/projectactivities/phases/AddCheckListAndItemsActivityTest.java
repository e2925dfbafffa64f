package com.lormetra.exceedersprojectslib.projectactivities.phases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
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

import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;

/** Job 44, checklists: a new checklist is saved, linked to its phase section and given the items typed; without items nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class AddCheckListAndItemsActivityTest {
    private static StandInServer server;

    @BeforeClass public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() {
        server.store.table("checklist").clear();
        server.store.add("users", Store.obj("UserIdenedi", "508", "FirstName", "Yara"));
        ProjectUserDAO user = new ProjectUserDAO();
        user.setAccess_token(Store.str(server.store.issueToken("508"), "access_token"));
        user.setLangugeCode("en");
        user.setFirstName("Yara");
        user.setLastName("Nasser");
        ProjectInfo info = new ProjectInfo();
        info.setProject_base_url(StandInServer.url("projects/"));
        user.setProjectInfo(info);
        ProjectApplication.getInstance().setProjectUser(user);
    }

    private AddCheckListAndItemsActivity open() {
        ProjectsDAO project = new ProjectsDAO();
        project.setProjectId(12);
        PhasesDAO phase = new PhasesDAO();
        phase.setProjectPhaseId(31);
        PhasesSectionsDAO section = new PhasesSectionsDAO();
        section.setPhaseSectionId(9);
        section.setProjectPhaseId(31);
        section.setPhaseSectionTitle("Handover");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCheckListAndItemsActivity.class);
        intent.putExtra(ProjectsDAO.BUNDLE_KEY, project);
        intent.putExtra(PhasesDAO.BUNDLE_KEY, phase);
        intent.putExtra(PhasesSectionsDAO.BUNDLE_KEY, section);
        return Robolectric.buildActivity(AddCheckListAndItemsActivity.class, intent).setup().get();
    }

    private static void addItem(AddCheckListAndItemsActivity activity, String title) {
        ((EditText) activity.findViewById(R.id.item_input)).setText(title);
        activity.findViewById(R.id.add_item).performClick();
    }

    @Test public void aChecklistWithItems_isSavedAndLinkedToTheSection() {
        AddCheckListAndItemsActivity activity = open();
        assertEquals("Yara Nasser", ((TextView) activity.findViewById(R.id.requirementsBaseLevel)).getText().toString());
        addItem(activity, "Keys returned");
        addItem(activity, "Meters read");
        addItem(activity, "Wrong one");
        LinearLayout items = activity.findViewById(R.id.items_list);
        items.getChildAt(2).findViewById(R.id.delete_tag).performClick();
        assertEquals(2, items.getChildCount());

        activity.findViewById(R.id.ok_btn).performClick();
        // the HTTP callbacks reach the main looper as on a device: run it until the screen closes
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
        assertTrue(activity.isFinishing());
        JsonObject checklist = server.store.find("checklist", "title", "Handover");
        String clid = Store.str(checklist, "clid");
        assertEquals("[" + clid + "]", server.store.where("projectphase/item", "phaseSectionId", 9).get(0).get("associatedEntityId").toString());
        List<JsonObject> saved = server.store.where("checklist/checkitem", "clid", clid);
        assertEquals(2, saved.size());
        assertEquals("Meters read", Store.str(saved.get(1), "title"));
    }

    @Test public void aChecklistWithoutItems_isNotSent() {
        AddCheckListAndItemsActivity activity = open();
        activity.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(0, server.store.table("checklist").size());
    }
}
