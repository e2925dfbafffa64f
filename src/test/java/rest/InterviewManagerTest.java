/*
 * Drives InterviewManager with what the schedule, task and project screens send, then reads the
 * records back through the list and detail calls. Each test builds its own manager with the
 * class's one token. Interviews use candidate 91, tasks candidate 93 and projects team 21.
 * Candidate 404 and team 22 are used only to see empty results.
 */
package rest;

import static org.junit.Assert.assertEquals;
import static rest.RecruitmentServer.await;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.Interview;
import models.InterviewsResponse;
import models.TasksResponse;
import models.projects.ClientProjectResponse;
import models.projects.UpdateClientProject;
import okhttp3.ResponseBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.server.StandInServer;

/** Jobs 51 and 55: interviews and tasks on candidates, and a client's projects, as the module's screens send and read them. */
@RunWith(RobolectricTestRunner.class)
public class InterviewManagerTest {
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        token = RecruitmentServer.signIn();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aScheduledInterview_isTheCandidatesAndAnEditShowsNext() throws Exception {
        InterviewManager interviews = new InterviewManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        // what the schedule screen sends
        HashMap<String, Object> schedule = new HashMap<>();
        // Start and end far ahead keep the interview in the upcoming list checked below.
        schedule.put("StartDate", "2099-12-20T09:00:00");
        schedule.put("Enddate", "2099-12-20T10:00:00");
        schedule.put("JobApplicationId", 8);
        schedule.put("InterviewMedium", 2);
        schedule.put("InterviewType", 1);
        schedule.put("PotentialCandidateId", 91);
        schedule.put("interviewStatus", 1);
        schedule.put("description", "Ward round walk-through");
        schedule.put("meetingLink", "");
        // Interviewers are a list of objects carrying an id; 12 is read back as the first
        // interviewer's id.
        schedule.put("Interviewers", List.of(Map.of("id", 12)));
        assertEquals(200, RecruitmentServer.<ResponseBody>await(callback -> interviews.createInterview(schedule, callback)).code());

        HashMap<String, Integer> candidate = new HashMap<>();
        candidate.put("CandidateId", 91);
        // Looked up by candidate 91, which only this test schedules for, so one interview is
        // expected.
        ArrayList<Interview> found = RecruitmentServer.<ArrayList<Interview>>await(callback -> interviews.getInterviewByCandidateId(candidate, callback)).body();
        assertEquals(1, found.size());
        assertEquals("Ward round walk-through", found.get(0).getDescription());
        assertEquals(12, found.get(0).getInterviewers().get(0).getId());
        HashMap<String, String> upcoming = new HashMap<>();
        upcoming.put("status", "Upcoming");
        upcoming.put("PageNumber", "1");
        upcoming.put("pageSize", "10");
        // The upcoming list is expected to start with the same interview, matched by its id.
        InterviewsResponse listed = RecruitmentServer.<InterviewsResponse>await(callback -> interviews.getUpComingInterviewsV3(upcoming, callback)).body();
        assertEquals(found.get(0).getId(), listed.getInterviews().get(0).getId());

        // The edit copies the scheduled fields, drops Interviewers and adds the interview's Id
        // with a new meeting link.
        HashMap<String, Object> edit = new HashMap<>(schedule);
        edit.remove("Interviewers");
        edit.put("Id", found.get(0).getId());
        edit.put("meetingLink", "https://meet.example/ward");
        assertEquals(200, RecruitmentServer.<ResponseBody>await(callback -> interviews.updateInterview(edit, callback)).code());
        HashMap<String, Object> rating = new HashMap<>();
        rating.put("InterviewId", found.get(0).getId());
        // 4.5 is exact in float, so it can be compared later with a delta of 0.
        rating.put("InterviewRating", 4.5f);
        RecruitmentServer.<ResponseBody>await(callback -> interviews.saveInterviewRating(rating, callback)).body().close();
        // The detail read shows both the edit and the saved rating, which comes back as the
        // matching score.
        Interview read = RecruitmentServer.<Interview>await(callback -> interviews.getCandidateInterviewById(found.get(0).getId(), callback)).body();
        assertEquals("https://meet.example/ward", read.getMeetingLink());
        assertEquals(4.5f, read.getMatchingScore(), 0f);
    }

    @Test public void aCandidateWithoutInterviews_hasAnEmptyList() throws Exception {
        InterviewManager interviews = new InterviewManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        HashMap<String, Integer> candidate = new HashMap<>();
        // A candidate no test schedules for; the list comes back empty rather than null.
        candidate.put("CandidateId", 404);
        assertEquals(0, RecruitmentServer.<ArrayList<Interview>>await(callback -> interviews.getInterviewByCandidateId(candidate, callback)).body().size());
    }

    /** A task added on a candidate is among the user's own tasks and the candidate's. */
    @Test public void anAddedTask_isTheUsersAndTheCandidates() throws Exception {
        InterviewManager interviews = new InterviewManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        // what the add task screen sends
        HashMap<String, Object> task = new HashMap<>();
        task.put("PotentialCandidateId", 93);
        task.put("JobApplicationId", 8);
        task.put("Priority", 2);
        task.put("Status", 1);
        task.put("OwnerId", 12);
        task.put("DueDate", "2026-12-22T09:00:00");
        task.put("Description", "Check references");
        // Closed unread; the task is checked through the two lists below.
        RecruitmentServer.<ResponseBody>await(callback -> interviews.createTask(task, callback)).body().close();

        HashMap<String, String> owned = new HashMap<>();
        // Owned tasks are the signed-in user's; the new task is expected first on page 1.
        owned.put("status", "Owned");
        owned.put("pageSize", "10");
        owned.put("pageNumber", "1");
        assertEquals("Check references", RecruitmentServer.<TasksResponse>await(callback -> interviews.getTasks(owned, callback)).body().getTasks().get(0).getDescription());
        // The candidate query reuses the owned status and paging and adds the candidate id, which
        // must count exactly one task.
        HashMap<String, String> candidate = new HashMap<>(owned);
        candidate.put("potentialCandidateId", "93");
        assertEquals(1, RecruitmentServer.<TasksResponse>await(callback -> interviews.getCandidateTasks(candidate, callback)).body().getTotalCount());
    }

    /** Job 55, a client's projects: a project the edit screen adds is in the client team's projects. */
    @Test public void anAddedProject_isAmongTheClientsProjects() throws Exception {
        InterviewManager interviews = new InterviewManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        UpdateClientProject project = new UpdateClientProject();
        project.setTitle("Winter staffing");
        // Team 21 is the client team the listing below asks for.
        project.setTeamId(21);
        project.setStartDate("2026-12-01");
        RecruitmentServer.<String>await(callback -> interviews.createClientProject(project, callback));

        HashMap<String, String> team = new HashMap<>();
        team.put("pageSize", "10");
        team.put("pageNumber", "1");
        team.put("teamId", "21");
        ClientProjectResponse projects = RecruitmentServer.<ClientProjectResponse>await(callback -> interviews.getClientProject(team, callback)).body();
        assertEquals("Winter staffing", projects.getProjects().get(0).getTitle());
        // Team 22 has no projects, so its total count is 0.
        team.put("teamId", "22");
        assertEquals(0, RecruitmentServer.<ClientProjectResponse>await(callback -> interviews.getClientProject(team, callback)).body().getTotalCount());
    }
}
