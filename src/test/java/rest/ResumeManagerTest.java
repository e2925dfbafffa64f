/*
 * Checks the resume endpoints end to end through the app's managers: one test saves a resume,
 * reads it back as details and as education, then updates it; the other uploads a file, saves a
 * resume naming that file's id, lists the resume's files and downloads the listed one. Both share
 * one token fetched before any test runs, the server is stopped after all of them, and each call
 * blocks through RecruitmentServer.await.
 */
package rest;

import static org.junit.Assert.assertEquals;
import static rest.RecruitmentServer.await;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;

import models.Attachement;
import models.ResumeDetails.ResumeDetailResponse;
import models.candidateModels.Education;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.server.StandInServer;
import ui.Fragments.resume.models.ResumeEducation;
import ui.Fragments.resume.ui.AddResume;

/** Job 53, the resume builder and viewer: a saved resume is what its details show, and an update changes them. */
@RunWith(RobolectricTestRunner.class)
public class ResumeManagerTest {
    /**
     * Set once in signIn and read by both tests, which build their own managers around it.
     */
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        token = RecruitmentServer.signIn();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /**
     * Wraps the candidate id in a one-entry map under "id"; body() is null on a non-success reply,
     * so a failed lookup surfaces as a NullPointerException in the caller.
     */
    private static ResumeDetailResponse details(ResumeManager resumes, Object candidateId) throws Exception {
        HashMap<String, Object> id = new HashMap<>();
        id.put("id", candidateId);
        return RecruitmentServer.<ResumeDetailResponse>await(callback -> resumes.getResumeDetail(id, callback)).body();
    }

    @Test public void aSavedResume_isWhatItsDetailsShow_andAnUpdateChangesThem() throws Exception {
        ResumeManager resumes = new ResumeManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        AddResume resume = new AddResume();
        resume.setFirstName("Mona");
        resume.setLastName("Haddad");
        resume.setEmail("mona@example.com");
        resume.setLinkedInUrl("https://linkedin.example/mona");
        resume.getEducation().add(new ResumeEducation("BSc", "2015-09-01", null, false, "Amman", "Nursing", "Hilltop University"));
        ResponseBody saved = RecruitmentServer.<ResponseBody>await(callback -> resumes.addResume(resume, callback)).body();
        // The save's raw JSON reply carries the new candidate's id; string() reads the whole body
        // and closes it.
        int candidateId = JsonParser.parseString(saved.string()).getAsJsonObject().get("potentialCandidateId").getAsInt();

        ResumeDetailResponse shown = details(resumes, candidateId);
        // The details join first and last name with a single space.
        assertEquals("Mona Haddad", shown.getName());
        assertEquals("mona@example.com", shown.getEmail());
        assertEquals("https://linkedin.example/mona", shown.getLinkedInURL());
        ProfilesManager profiles = new ProfilesManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        // Education is read through ProfilesManager rather than from the resume details; get(0) is
        // the single entry the save sent.
        Education studied = RecruitmentServer.<ArrayList<Education>>await(callback -> profiles.getCandidateEducation(candidateId, callback)).body().get(0);
        assertEquals("Hilltop University", studied.getSchool());
        assertEquals("BSc", studied.getDegree());

        // The same object is sent again with the saved id set and only the last name changed, so
        // the update names its candidate and keeps every other field as saved.
        resume.setPotentialCandidateId(candidateId);
        resume.setLastName("Haddad-Saleh");
        // The reply's content is unused; closing it frees the connection.
        RecruitmentServer.<ResponseBody>await(callback -> resumes.updateResume(resume, callback)).body().close();
        assertEquals("Mona Haddad-Saleh", details(resumes, candidateId).getName());
    }

    /** A file uploaded as the attachments screen does is among the saved resume's files, as uploaded. */
    @Test public void anUploadedFile_isAmongTheResumesFiles() throws Exception {
        CommentsManager comments = new CommentsManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        // Builds the form part the upload sends: field name file, the original name cv.pdf and a
        // short body typed as PDF, which the download later must return unchanged.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "cv.pdf", RequestBody.create("%PDF-1.4".getBytes(), MediaType.get("application/pdf")));
        Attachement uploaded = RecruitmentServer.<Attachement>await(callback -> comments.uploadResumeAttachement(part, callback)).body();
        ResumeManager resumes = new ResumeManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        AddResume resume = new AddResume();
        resume.setFirstName("Omar");
        // The resume links the upload by the file id the upload returned.
        resume.getAttachments().add(uploaded.getFileId());
        ResponseBody saved = RecruitmentServer.<ResponseBody>await(callback -> resumes.addResume(resume, callback)).body();
        // Read as a string here because the attachment listing takes the candidate id as a String.
        String candidateId = JsonParser.parseString(saved.string()).getAsJsonObject().get("potentialCandidateId").getAsString();

        InterviewManager interviews = new InterviewManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        Attachement listed = RecruitmentServer.<ArrayList<Attachement>>await(callback -> interviews.getResumeAttachements(candidateId, callback)).body().get(0);
        assertEquals("cv.pdf", listed.getFileOriginalName());
        // Fetches the listed URL with a plain OkHttp client; try-with-resources closes the reply.
        try (okhttp3.Response file = new OkHttpClient().newCall(new Request.Builder().url(listed.getUrl()).build()).execute()) {
            assertEquals("%PDF-1.4", file.body().string());
        }
    }
}
