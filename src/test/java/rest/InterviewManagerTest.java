package rest;

import static org.junit.Assert.assertEquals;
import static rest.RecruitmentServer.await;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.Interview;
import okhttp3.ResponseBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.server.StandInServer;

/** Job 51, interviews: one scheduled for a candidate is the candidate's interview, and an edit is what it shows next. */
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
        schedule.put("StartDate", "2026-12-20T09:00:00");
        schedule.put("Enddate", "2026-12-20T10:00:00");
        schedule.put("JobApplicationId", 8);
        schedule.put("InterviewMedium", 2);
        schedule.put("InterviewType", 1);
        schedule.put("PotentialCandidateId", 91);
        schedule.put("interviewStatus", 1);
        schedule.put("description", "Ward round walk-through");
        schedule.put("meetingLink", "");
        schedule.put("Interviewers", List.of(Map.of("id", 12)));
        assertEquals(200, RecruitmentServer.<ResponseBody>await(callback -> interviews.createInterview(schedule, callback)).code());

        HashMap<String, Integer> candidate = new HashMap<>();
        candidate.put("CandidateId", 91);
        ArrayList<Interview> found = RecruitmentServer.<ArrayList<Interview>>await(callback -> interviews.getInterviewByCandidateId(candidate, callback)).body();
        assertEquals(1, found.size());
        assertEquals("Ward round walk-through", found.get(0).getDescription());
        assertEquals(12, found.get(0).getInterviewers().get(0).getId());

        HashMap<String, Object> edit = new HashMap<>(schedule);
        edit.remove("Interviewers");
        edit.put("Id", found.get(0).getId());
        edit.put("meetingLink", "https://meet.example/ward");
        assertEquals(200, RecruitmentServer.<ResponseBody>await(callback -> interviews.updateInterview(edit, callback)).code());
        Interview read = RecruitmentServer.<Interview>await(callback -> interviews.getCandidateInterviewById(found.get(0).getId(), callback)).body();
        assertEquals("https://meet.example/ward", read.getMeetingLink());
    }

    @Test public void aCandidateWithoutInterviews_hasAnEmptyList() throws Exception {
        InterviewManager interviews = new InterviewManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        HashMap<String, Integer> candidate = new HashMap<>();
        candidate.put("CandidateId", 404);
        assertEquals(0, RecruitmentServer.<ArrayList<Interview>>await(callback -> interviews.getInterviewByCandidateId(candidate, callback)).body().size());
    }
}
