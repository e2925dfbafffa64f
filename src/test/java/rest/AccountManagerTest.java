/*
 * Exercises AccountManager, VacanciesManager and ResumeManager against the recruitment server.
 * Each test builds managers from RecruitmentServer's Retrofit instance and preferences holding the
 * signed-in token. It drives a change through await, then reads the relevant list back to see it.
 * Each step gets its response from await before the next starts, so later steps can use earlier
 * results such as ids. The sign-in and the server are shared by all tests in the class and stopped
 * after the last one.
 */
package rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static rest.RecruitmentServer.await;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import models.Recruiter;
import models.Recruiters;
import models.Stage;
import models.Team;
import models.agency.Agency;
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
import ui.Fragments.resume.models.ResumeEmploymentHistory;
import ui.Fragments.resume.ui.AddResume;

/** Jobs 50, 55 and 56 through the managers: a vacancy's candidates and their stages, an agency's members, the organisation's users and teams. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    /**
     * Access token from the one sign-in, put into every manager's preferences.
     */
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
        // Three user ids are sent; the listing below is expected to count them as 3 members.
        assertEquals(200, RecruitmentServer.<ResponseBody>await(callback -> accounts.addTeam(team, callback)).code());

        // listed after the organisation's home team
        ArrayList<Team> teams = RecruitmentServer.<ArrayList<Team>>await(accounts::getTeams).body();
        // Two teams: the home team at index 0 and the added one at index 1, which holds only if no
        // other team was added earlier on this server.
        assertEquals(2, teams.size());
        Team added = teams.get(1);
        assertEquals("Night shift hiring", added.getName());
        assertEquals(Integer.valueOf(3), added.getUserCount());

        HashMap<String, Object> rename = new HashMap<>();
        // The rename is keyed by the id the listing reported.
        rename.put("id", added.getId());
        rename.put("name", "Night and weekend hiring");
        // The body is closed unread so the response's resources are released; the rename is
        // checked through the listing instead.
        RecruitmentServer.<ResponseBody>await(callback -> accounts.editTeam(rename, callback)).body().close();
        assertEquals("Night and weekend hiring", RecruitmentServer.<ArrayList<Team>>await(accounts::getTeams).body().get(1).getName());
    }

    /** The name and status of the listed user with this id, or null. */
    private static String user(List<Recruiter> users, Object id) {
        // Both ids go through String.valueOf, so an id taken from a String body and an int id both
        // match; the result is the name, a space and the status, for example a name with status
        // Invited gives the name followed by " Invited".
        for (Recruiter user : users) if (String.valueOf(id).equals(String.valueOf(user.getId()))) return user.getName() + " " + user.getStatus();
        return null;
    }

    /** An invited user is in the organisation's user list as invited, and active once activated. */
    @Test public void anInvitedUser_isListed_andActivatedShowsActive() throws Exception {
        AccountManager accounts = new AccountManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        HashMap<String, Object> invite = new HashMap<>();
        invite.put("FirstName", "Rami");
        invite.put("LastName", "Aziz");
        invite.put("Email", "rami@example.com");
        // inviteUser's body is the new user's id as a string, which the lookups below match
        // against.
        String id = RecruitmentServer.<String>await(callback -> accounts.inviteUser(invite, callback)).body();
        HashMap<String, String> all = new HashMap<>();
        // With Key set to All, the invited user is expected in the list alongside active ones.
        all.put("Key", "All");
        assertEquals("Rami Aziz Invited", user(RecruitmentServer.<Recruiters>await(callback -> accounts.getUsers(all, callback)).body().getRecruiters(), id));

        HashMap<String, String> user = new HashMap<>();
        user.put("Id", id);
        // The action is addressed by the same id; its string body is not checked, only the status
        // read back.
        RecruitmentServer.<String>await(callback -> accounts.userDoAction(1, user, callback));
        assertEquals("Rami Aziz Active", user(RecruitmentServer.<Recruiters>await(callback -> accounts.getUsers(all, callback)).body().getRecruiters(), id));
    }

    /** Job 50, the candidate pipeline: a candidate added to a vacancy is among its candidates, at the stage it was moved to, with its handshake. */
    @Test public void aCandidateAddedToAVacancy_isListedAtTheStageItMovedTo() throws Exception {
        AccountManager accounts = new AccountManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        VacanciesManager vacancies = new VacanciesManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        HashMap<String, Object> add = new HashMap<>();
        // Candidate 31 is added to vacancy 70 and then expected first on page 1 of that vacancy's
        // candidates.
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
        // The new stage's row is read as a string once, since string() consumes the body; its
        // stageId is parsed below for the move.
        String stageRow = RecruitmentServer.<ResponseBody>await(callback -> accounts.addStage(stage, callback)).body().string();
        // The stages offered for moving on vacancy 70 end with the stage just added.
        ArrayList<Stage> stages = RecruitmentServer.<ArrayList<Stage>>await(callback -> accounts.getStagesForMove(70, callback)).body();
        assertEquals("Offer", stages.get(stages.size() - 1).getName());
        HashMap<String, Object> move = new HashMap<>();
        // A move names the job application from the listing, the target stage, the vacancy and the
        // candidate.
        move.put("Id", added.getJobapplicationId());
        move.put("StatusId", JsonParser.parseString(stageRow).getAsJsonObject().get("stageId").getAsInt());
        move.put("VacancyId", 70);
        move.put("PcId", 31);
        RecruitmentServer.<ResponseBody>await(callback -> accounts.moveStage(move, callback)).body().close();
        assertEquals("Offer", RecruitmentServer.<VacancyCandidates>await(callback -> vacancies.getVacancyCandidatesV4(list, callback)).body().getCandidates().get(0).getCurrentStage());
        HashMap<String, Object> revoke = new HashMap<>();
        // Revoking with isCandidateInterested false is expected to set the handshake back to
        // Required.
        revoke.put("isCandidateInterested", false);
        revoke.put("jobApplicationId", added.getJobapplicationId());
        RecruitmentServer.<String>await(callback -> vacancies.revokeHandShake(revoke, callback));
        assertEquals("Required", RecruitmentServer.<VacancyCandidates>await(callback -> vacancies.getVacancyCandidatesV4(list, callback)).body().getCandidates().get(0).getHandshakeStatus());
        // The same paging with vacancy 71 shows that the candidate added to 70 does not appear on
        // another vacancy.
        list.put("vacancyId", 71);
        assertEquals(0, RecruitmentServer.<VacancyCandidates>await(callback -> vacancies.getVacancyCandidatesV4(list, callback)).body().getCandidates().size());
    }

    /** A resume naming the vacancy's title is suggested for it until it is added to the vacancy's candidates. */
    @Test public void aResumeNamingTheVacancy_isSuggestedUntilAdded() throws Exception {
        ResumeManager resumes = new ResumeManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        VacanciesManager vacancies = new VacanciesManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        AddResume resume = new AddResume();
        resume.setFirstName("Hala");
        // The employment history's job title is what the suggestion search is expected to match.
        resume.getEmploymentHistory().add(new ResumeEmploymentHistory(null, "2019-01-01", true, "Staff Nurse", "City Clinic", "", ""));
        String saved = RecruitmentServer.<ResponseBody>await(callback -> resumes.addResume(resume, callback)).body().string();
        // The save response carries the potential candidate id that the suggestion is compared
        // with.
        int candidateId = JsonParser.parseString(saved).getAsJsonObject().get("potentialCandidateId").getAsInt();
        HashMap<String, String> suggest = new HashMap<>();
        // The keyword is longer than the stored title; with search mode 2 for vacancy 73 the test
        // still expects this resume as the one suggestion.
        suggest.put("MainKeyword", "Senior Staff Nurse");
        suggest.put("SearchMode", "2");
        suggest.put("VacancyId", "73");
        ArrayList<VacancyCandidate> suggested = RecruitmentServer.<ArrayList<VacancyCandidate>>await(callback -> vacancies.getVacancySuggestedCandidates(suggest, callback)).body();
        assertEquals(1, suggested.size());
        assertEquals(candidateId, suggested.get(0).getId());

        HashMap<String, Object> add = new HashMap<>();
        add.put("PotentialCandidateId", candidateId);
        add.put("VacancyId", 73);
        RecruitmentServer.<JSONObject>await(callback -> vacancies.addCandidateToVacancy(add, callback));
        // Once the candidate is on vacancy 73, the same search suggests nobody.
        assertEquals(0, RecruitmentServer.<ArrayList<VacancyCandidate>>await(callback -> vacancies.getVacancySuggestedCandidates(suggest, callback)).body().size());
    }

    /** Job 55, an agency's members: a user linked to the agency is among its members until removed, and no longer offered for linking. */
    @Test public void aUserLinkedToAnAgency_isAMemberUntilRemoved() throws Exception {
        AccountManager accounts = new AccountManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        VacanciesManager vacancies = new VacanciesManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        HashMap<String, Object> invite = new HashMap<>();
        invite.put("FirstName", "Nour");
        // An invite with only a first name; its id body is parsed to an int for the agency calls.
        int userId = Integer.parseInt(RecruitmentServer.<String>await(callback -> accounts.inviteUser(invite, callback)).body());
        HashMap<String, Object> agency = new HashMap<>();
        agency.put("Title", "Desert Recruiters");
        // addAgency answers with the created agency, whose id scopes every later call in this
        // test.
        int agencyId = RecruitmentServer.<Agency>await(callback -> vacancies.addAgency(agency, callback)).body().getId();
        // Before linking, the invited user is among those offered for linking to the agency.
        assertEquals("Nour Invited", user(RecruitmentServer.<ArrayList<Recruiter>>await(callback -> accounts.getLinkAgencyUsers(agencyId, callback)).body(), userId));

        HashMap<String, Object> link = new HashMap<>();
        link.put("AgencyId", agencyId);
        // userIds takes a list, so the call can link several users at once.
        link.put("userIds", List.of(userId));
        RecruitmentServer.<String>await(callback -> accounts.linkAgencyUsers(link, callback));
        HashMap<String, Object> members = new HashMap<>();
        // An empty keyword lists all members; the new agency's only member is expected at index 0.
        members.put("keyword", "");
        members.put("AgencyId", agencyId);
        assertEquals("Nour", RecruitmentServer.<Recruiters>await(callback -> accounts.getAgenciesUsers(members, callback)).body().getRecruiters().get(0).getName());
        // Once linked, the user is no longer offered for linking.
        assertNull(user(RecruitmentServer.<ArrayList<Recruiter>>await(callback -> accounts.getLinkAgencyUsers(agencyId, callback)).body(), userId));

        HashMap<String, Object> remove = new HashMap<>();
        // The removal sends both ids as strings.
        remove.put("UserId", String.valueOf(userId));
        remove.put("AgencyId", String.valueOf(agencyId));
        RecruitmentServer.<ResponseBody>await(callback -> accounts.deleteAgencyMember(remove, callback)).body().close();
        // After removal the member list is empty.
        assertEquals(0, RecruitmentServer.<Recruiters>await(callback -> accounts.getAgenciesUsers(members, callback)).body().getRecruiters().size());
    }

    /** Job 56: the users of a team, from that team's users screen, are asked for at the team's own address. */
    @Test public void aTeamsUsers_areAskedForAtTheTeamsAddress() throws Exception {
        AccountManager accounts = new AccountManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        HashMap<String, String> team = new HashMap<>();
        team.put("keyword", "");
        // teamId is expected to end up in the path rather than in the query.
        team.put("teamId", "7");
        // The callbacks do nothing: the test reads only the URL of the call that getTeamUsers
        // returns.
        String path = accounts.getTeamUsers(team, new retrofit2.Callback<Recruiters>() {
            @Override public void onResponse(retrofit2.Call<Recruiters> call, retrofit2.Response<Recruiters> response) {
            }

            @Override public void onFailure(retrofit2.Call<Recruiters> call, Throwable t) {
            }
        }).request().url().encodedPath();
        // The path is the failure message, so a mismatch shows the address actually built.
        assertTrue(path, path.endsWith("/organizationteam/get-team-users/7"));
    }
}
