package com.lormetra.exceedersprojectslib.projectactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lormetra.exceedersprojectslib.ProjectsTab;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.keyvalues.KeyValueMultipleSelectionAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 45: on a project's second details page, a member of the organization is picked and given access to the project, kept and listed. */
@RunWith(RobolectricTestRunner.class)
public class AccessUsersJobTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aMemberIsGivenAccessToTheProject() throws Exception {
        ProjectsTab.manager();
        // a member of the organization, who joined it after its admin
        SignedIn member = SignedIn.newUser("Khalid", "509000145");
        ProjectsTab.again("509000101");
        Store store = StandInServer.start().store;
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "sprint_tabs");
        AsUser.idle(1500);
        View users = detail.findViewById(detail.getResources().getIdentifier("users_fragment", "id", detail.getPackageName()));
        HttpWait.until(() -> Screens.text(users, "Huda Tester") != null);
        // the page scrolls down to its users
        users.requestRectangleOnScreen(new Rect(0, 0, users.getWidth(), users.getHeight()), true);
        AsUser.idle(300);
        AsUser.pressText(AsUser.shown(detail, "users_fragment"), "Give a user access");

        Activity form = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(form, "Add new user") != null);
        // OK before a member is picked is refused
        AsUser.press(form, "ok_btn");
        assertNotNull(Screens.text(form, "Please select Team member"));
        assertTrue(store.table("projectshare").isEmpty());
        AsUser.press(form, "userName");
        Activity picker = AsUser.next(form);
        HttpWait.until(() -> Screens.text(picker, "Khalid Tester") != null);
        assertNotNull(Screens.text(AsUser.shown(picker, "project_list"), "Huda Tester"));
        AsUser.type(picker, "etSearch", "khal");
        assertNull("the search narrows the organization's members", Screens.text(AsUser.shown(picker, "project_list"), "Huda"));
        AsUser.pressText(AsUser.shown(picker, "project_list"), "Khalid Tester");
        AsUser.back(picker, form);
        assertNotNull("the form names the picked member", Screens.text(AsUser.shown(form, "userName"), "Khalid Tester"));
        // a team member may view and edit the project; taking one of those away makes a custom user
        AsUser.choose(form, "role", "Team Member");
        HttpWait.until(() -> Screens.text(form, "Edit project") != null);
        AsUser.pressText(AsUser.shown(form, "permission_list"), "Edit project");
        assertNotNull(Screens.text(AsUser.shown(form, "role"), "Custom User"));
        // the member is made a co-owner after all (the field is cleared to list every role), with the co-owner's permissions
        AsUser.type(form, "role", "");
        View permissions = AsUser.shown(form, "permission_list");
        AsUser.choose(form, "role", "Co-Owner");
        HttpWait.until(() -> permissions.isShown() && ((KeyValueMultipleSelectionAdapter) ((RecyclerView) permissions).getAdapter()).getAllICheckedtemList().size() == 4);
        AsUser.type(form, "description_input", "Checks the lights");
        AsUser.press(form, "ok_btn");
        AsUser.back(form, detail);

        HttpWait.until(() -> Screens.text(AsUser.shown(detail, "users_fragment"), "Khalid") != null);
        assertNotNull("the project's users list the new one", Screens.text(AsUser.shown(detail, "users_fragment"), "Khalid"));
        assertNotNull("the users' count takes in the new one", Screens.text(AsUser.shown(detail, "users_fragment"), "(2)"));
        List<JsonObject> kept = store.table("projectshare");
        assertEquals(1, kept.size());
        assertEquals("72", Store.str(kept.get(0), "projectId"));
        assertEquals(member.userIdenedi, Store.str(kept.get(0), "userId"));
        assertEquals("Co-Owner", Store.str(kept.get(0), "role"));
        assertEquals("Checks the lights", Store.str(kept.get(0), "descriptionOfRole"));
        assertEquals("[{\"permissionId\":1,\"permissionTitle\":\"View project\"},{\"permissionId\":2,\"permissionTitle\":\"Edit project\"},"
                + "{\"permissionId\":3,\"permissionTitle\":\"Manage requirements\"},{\"permissionId\":4,\"permissionTitle\":\"Manage files\"}]",
                kept.get(0).get("permissions").toString());

        // the member opens the project as its co-owner: its roadblocks take a new one, and its second page shows its users
        ProjectsTab.again("509000145");
        Activity shared = ProjectsTab.details(ProjectsTab.open());
        AsUser.pressIn(AsUser.shown(shared, "roadblock_fragment"), "show_all");
        Activity roadblocks = AsUser.next(shared);
        AsUser.shown(roadblocks, "addRequirement");
        roadblocks.onBackPressed();
        AsUser.back(roadblocks, shared);
        AsUser.press(shared, "sprint_tabs");
        HttpWait.until(() -> Screens.text(shared.findViewById(users.getId()), "Khalid Tester") != null);
        assertNotNull(Screens.text(AsUser.shown(shared, "users_fragment"), "Give a user access"));
    }
}
