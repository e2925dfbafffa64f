package rest;

import static org.junit.Assert.assertEquals;
import static rest.RecruitmentServer.await;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import models.Recruiter;
import models.Recruiters;
import models.Team;
import models.VacanciesModels.VacancyCandidate;
import models.VacanciesModels.VacancyCandidates;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.server.StandInServer;

/** Jobs 50 and 56 through the managers: a vacancy's candidates and their stages, the organisation's users and teams. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        token = RecruitmentServer.signIn();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /** A team the add team screen sends is listed with its members' count, and a rename shows next. */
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

    /** Job 50, the candidate pipeline: a candidate added to a vacancy is among its candidates, at the stage it was moved to. */
    @Test public void aCandidateAddedToAVacancy_isListedAtTheStageItMovedTo() throws Exception {
        AccountManager accounts = new AccountManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        VacanciesManager vacancies = new VacanciesManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        HashMap<String, Object> add = new HashMap<>();
        add.put("PotentialCandidateId", 31);
        add.put("VacancyId", 70);
        RecruitmentServer.<JSONObject>await(callback -> vacancies.addCandidateToVacancy(add, callback));
        HashMap<String, Object> list = new HashMap<>();
        list.put("vacancyId", 70);
        list.put("pageNumber", 1);
        list.put("pageSize", 10);
        VacancyCandidate added = RecruitmentServer.<VacancyCandidates>await(callback -> vacancies.getVacancyCandidatesV4(list, callback)).body().getCandidates().get(0);
        assertEquals(31, added.getId());

        HashMap<String, Object> stage = new HashMap<>();
        stage.put("name", "Offer");
        String stageRow = RecruitmentServer.<ResponseBody>await(callback -> accounts.addStage(stage, callback)).body().string();
        HashMap<String, Object> move = new HashMap<>();
        move.put("Id", added.getJobapplicationId());
        move.put("StatusId", JsonParser.parseString(stageRow).getAsJsonObject().get("stageId").getAsInt());
        move.put("VacancyId", 70);
        move.put("PcId", 31);
        RecruitmentServer.<ResponseBody>await(callback -> accounts.moveStage(move, callback)).body().close();
        assertEquals("Offer", RecruitmentServer.<VacancyCandidates>await(callback -> vacancies.getVacancyCandidatesV4(list, callback)).body().getCandidates().get(0).getCurrentStage());
        list.put("vacancyId", 71);
        assertEquals(0, RecruitmentServer.<VacancyCandidates>await(callback -> vacancies.getVacancyCandidatesV4(list, callback)).body().getCandidates().size());
    }
}
