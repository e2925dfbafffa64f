package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 56 from the start: the organisation's users as its agency's admin sees them, from the module's home. */
@RunWith(RobolectricTestRunner.class)
public class OrgAdminJobsTest {

    /** A user of the organisation, as its admin's invitation and the user's sign-up left them. */
    static JsonObject orgUser(String first, String last) {
        return StandInServer.start().store.insert("higher/users", "id", Store.obj("firstName", first, "lastName", last,
                "email", first.toLowerCase() + "@example.com", "status", "Active", "statusName", "Active", "statusCode", 0), true);
    }

    /**
     * The admin's agency (registered as ProfilesJobsTest does) names one of the organisation's two users as its member:
     * the home's profile tab opens its members, which list that one, and a search for the other finds none.
     */
    @Test public void theAgencysMembers_listFromTheHome_andTheSearchNarrowsThem() throws Exception {
        SignedIn admin = SignedIn.newUser("Salma", "501110056");
        JsonObject samir = orgUser("Samir", "Khoury");
        orgUser("Dana", "Aziz");
        JsonArray members = new JsonArray();
        members.add(samir.get("id"));
        StandInServer.start().store.insert("higher/agencies", "id", Store.obj("title", "Gulf Care Staffing", "idenediKey", admin.userIdenedi,
                "status", "Active", "userIds", members, "areasOfSpecialties", new JsonArray(), "memberCount", 2, "resumeCount", 0, "candidateAppliedCount", 0), true);

        Activity tabs = VacanciesJobsTest.recruitment(admin, true);
        HttpWait.until(() -> Screens.text(tabs, "Client profile") != null);
        AsUser.pressText(tabs, "Client profile");
        HttpWait.until(() -> VacanciesJobsTest.showing(tabs, "linearMembers") && "2".contentEquals(((TextView) AsUser.shown(tabs, "tvMembersCount")).getText()));
        AsUser.press(tabs, "linearMembers");
        Activity screen = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(screen, "Samir Khoury") != null && Screens.text(screen, "Samir Khoury").isShown());
        assertNull("only the agency's members", Screens.text(screen, "Dana Aziz"));
        assertEquals("1", ((TextView) AsUser.shown(screen, "tv_user_count")).getText().toString());
        AsUser.shown(screen, "fab_menu");

        AsUser.type(AsUser.shown(screen, "sb_users_search"), "et_search", "Dana");
        AsUser.idle(1500);
        HttpWait.until(() -> VacanciesJobsTest.showing(screen, "tv_no_members"));
        assertEquals("0", ((TextView) AsUser.shown(screen, "tv_user_count")).getText().toString());
        AsUser.type(AsUser.shown(screen, "sb_users_search"), "et_search", "Sam");
        AsUser.idle(1500);
        HttpWait.until(() -> Screens.text(screen, "Samir Khoury") != null && Screens.text(screen, "Samir Khoury").isShown());
        assertTrue(StandInServer.start().store.find("higher/agencies", "idenediKey", admin.userIdenedi).getAsJsonArray("userIds").contains(samir.get("id")));
    }
}
