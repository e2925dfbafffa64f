package rest;

import static org.junit.Assert.assertEquals;
import static rest.RecruitmentServer.await;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import models.Recruiter;
import models.Recruiters;
import models.Team;
import okhttp3.ResponseBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.server.StandInServer;

/** Job 56, the organisation's teams: a team the add team screen sends is listed with its members' count, and a rename shows next. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        token = RecruitmentServer.signIn();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void anAddedTeam_isListedWithItsMembers_andARenameShowsNext() throws Exception {
        AccountManager accounts = new AccountManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        HashMap<String, Object> team = new HashMap<>();
        team.put("name", "Night shift hiring");
        team.put("userIds", List.of(12, 14, 15));
        assertEquals(200, RecruitmentServer.<ResponseBody>await(callback -> accounts.addTeam(team, callback)).code());

        ArrayList<Team> teams = RecruitmentServer.<ArrayList<Team>>await(accounts::getTeams).body();
        assertEquals(1, teams.size());
        assertEquals("Night shift hiring", teams.get(0).getName());
        assertEquals(Integer.valueOf(3), teams.get(0).getUserCount());

        HashMap<String, Object> rename = new HashMap<>();
        rename.put("id", teams.get(0).getId());
        rename.put("name", "Night and weekend hiring");
        RecruitmentServer.<ResponseBody>await(callback -> accounts.editTeam(rename, callback)).body().close();
        assertEquals("Night and weekend hiring", RecruitmentServer.<ArrayList<Team>>await(accounts::getTeams).body().get(0).getName());
    }

    /** An invited user is in the organisation's user list as invited, and active once activated. */
    @Test public void anInvitedUser_isListed_andActivatedShowsActive() throws Exception {
        AccountManager accounts = new AccountManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        HashMap<String, Object> invite = new HashMap<>();
        invite.put("FirstName", "Rami");
        invite.put("LastName", "Aziz");
        invite.put("Email", "rami@example.com");
        String id = RecruitmentServer.<String>await(callback -> accounts.inviteUser(invite, callback)).body();
        HashMap<String, String> all = new HashMap<>();
        all.put("Key", "All");
        Recruiter listed = RecruitmentServer.<Recruiters>await(callback -> accounts.getUsers(all, callback)).body().getRecruiters().get(0);
        assertEquals("Rami Aziz", listed.getName());
        assertEquals("Invited", listed.getStatus());

        HashMap<String, String> user = new HashMap<>();
        user.put("Id", id);
        RecruitmentServer.<String>await(callback -> accounts.userDoAction(1, user, callback));
        assertEquals("Active", RecruitmentServer.<Recruiters>await(callback -> accounts.getUsers(all, callback)).body().getRecruiters().get(0).getStatus());
    }
}
