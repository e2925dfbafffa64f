package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.features.main.profile.Pages;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 56 from the start: the organisation's users as its agency's admin sees them, from the module's home, and the teams the group's recruitment app serves. */
@RunWith(RobolectricTestRunner.class)
public class OrgAdminJobsTest {
    @After public void stopServer() {
        StandInServer.stop();
    }

    /** A user of the organisation, as its admin's invitation and the user's sign-up left them. */
    static JsonObject orgUser(String first, String last) {
        return StandInServer.start().store.insert("higher/users", "id", Store.obj("firstName", first, "lastName", last,
                "email", first.toLowerCase() + "@example.com", "status", "Active", "statusName", "Active", "statusCode", 0), true);
    }

    /**
     * The admin's agency (registered as ProfilesJobsTest does) names one of the organisation's two users as its member:
     * the home's profile tab opens its members, which list that one (name, e-mail, status), and a search for the other finds none.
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
        HttpWait.until(() -> VacanciesJobsTest.showing(tabs, "mTabHost") && Screens.text(AsUser.shown(tabs, "mTabHost"), "Profile") != null);
        AsUser.pressText(AsUser.shown(tabs, "mTabHost"), "Profile");
        HttpWait.until(() -> VacanciesJobsTest.showing(tabs, "linearMembers") && "2".contentEquals(((TextView) AsUser.shown(tabs, "tvMembersCount")).getText()));
        AsUser.press(tabs, "linearMembers");
        Activity screen = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(screen, "Samir Khoury") != null && Screens.text(screen, "Samir Khoury").isShown());
        assertNull("only the agency's members", Screens.text(screen, "Dana Aziz"));
        String row = Screens.texts(Screens.row(Screens.text(screen, "Samir Khoury")));
        assertTrue(row, row.contains("Samir Khoury\nsamir@example.com\nActive"));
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

    /**
     * The group's recruitment app serves two of the organisation's teams (as its admin chose them on connecting it): the
     * admin opens its teams from the group's connected apps and manages them first (signed in to the recruitment API with
     * the account's e-mail), where both are listed, and unpicks the second; the app then serves the home team alone.
     * Managing them again, the admin picks the second team back, and the app serves both; removed from its row, it goes again.
     */
    @Test public void theGroupAdmin_removesATeamTheRecruitmentAppServes_andPicksItAgain() throws Exception {
        SignedIn admin = SignedIn.newUser("Mona", "501110057");
        Store store = StandInServer.start().store;
        JsonObject props = store.find("group/" + admin.groupIdenedi + "/addon", "Type", "Higher").getAsJsonObject("PublicProperties");
        String home = props.get("homeTopicId").getAsString();
        JsonObject nursing = store.insert("higher/teams", "id", Store.obj("name", "Nursing", "userCount", 0), true);
        props.addProperty("homeTopicId", home + "," + nursing.get("id").getAsString());
        props.addProperty("teamNames", "Lormetra, Nursing");
        store.find("users", "UserIdenedi", admin.userIdenedi).addProperty("AuthorizationEmail", "mona@example.com");

        Activity main = AsUser.start();
        AsUser.pressText(Pages.profile(main), "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "Connect apps");
        Activity apps = AsUser.next(settings);
        HttpWait.until(() -> Screens.text(apps, "ESP") != null);
        // the user scrolls the list down to the recruitment app
        RecyclerView list = (RecyclerView) AsUser.shown(apps, "rvConnectAppsList");
        for (int i = 0; i < list.getAdapter().getItemCount() && Screens.text(apps, "Vacancies") == null; i++) {
            list.scrollToPosition(i);
            AsUser.idle(200);
        }
        AsUser.pressText(apps, "Vacancies");
        AsUser.pressText(Pages.dialog("Manage teams"), "Manage teams");
        Activity teams = AsUser.next(apps);
        HttpWait.until(() -> Screens.text(teams, "Nursing") != null);

        manage(teams, true);
        HttpWait.until(() -> Screens.text(teams, "Nursing") == null);
        assertTrue(Screens.text(teams, "Lormetra").isShown());
        serves(store, admin, home, "Lormetra");

        // the Higher session of the first sign-in carries on: no sign-in the second time
        manage(teams, false);
        HttpWait.until(() -> Screens.text(teams, "Nursing") != null);
        serves(store, admin, home + "," + nursing.get("id").getAsString(), "Lormetra, Nursing");

        View row = Screens.row(Screens.text(teams, "Nursing"));
        AsUser.pressIn(row, "ib_options");
        AsUser.pressText(Pages.dialog("Remove"), "Remove");
        HttpWait.until(() -> Screens.text(teams, "Nursing") == null);
        serves(store, admin, home, "Lormetra");
    }

    /** Manage on the teams screen: signed in if asked, the organisation's teams listed, Nursing pressed (picked or unpicked), done. */
    private static void manage(Activity teams, boolean signIn) throws Exception {
        AsUser.press(teams, "btnManage");
        Activity pick = AsUser.next(teams);
        if (signIn) {
            AsUser.type(pick, "et_user_name", "mona@example.com");
            AsUser.type(pick, "et_password", "Secret#123");
            AsUser.press(pick, "btnDoneNext");
        }
        HttpWait.until(() -> Screens.text(pick, "Nursing") != null && Screens.text(pick, "Lormetra") != null);
        AsUser.pressText(pick, "Nursing");
        AsUser.press(pick, "btnDoneNext");
        AsUser.back(pick, teams);
    }

    /** The teams the group's recruitment app serves, as its add-on keeps them. */
    private static void serves(Store store, SignedIn admin, String ids, String names) {
        JsonObject props = store.find("group/" + admin.groupIdenedi + "/addon", "Type", "Higher").getAsJsonObject("PublicProperties");
        assertEquals(ids, props.get("homeTopicId").getAsString());
        assertEquals(names, props.get("teamNames").getAsString());
    }
}
