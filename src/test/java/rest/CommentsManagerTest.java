/*
 * Creates comments on candidates through CommentsManager and checks them two ways: by the id the
 * create call returns, and through InterviewManager's list of a candidate's comments. Each test
 * uses its own candidate id, 77 or 78, so neither test's counts depend on the other.
 */
package rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rest.RecruitmentServer.await;

import java.util.ArrayList;
import java.util.HashMap;

import models.candidateModels.Comment;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.server.StandInServer;

/** Job 52, comments on candidates: what the comment form sends is what the candidate's comments show. */
@RunWith(RobolectricTestRunner.class)
public class CommentsManagerTest {
    /**
     * Token from the shared sign-in, used by every manager in the class.
     */
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        token = RecruitmentServer.signIn();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    private static String comment(CommentsManager comments, int candidateId, String text) throws Exception {
        // Only the candidate and text vary; every other createComment argument is fixed, and the
        // body returned is the new comment's id as a string.
        return RecruitmentServer.<String>await(callback -> comments.createComment(candidateId, text, 5, null, new ArrayList<>(), 4f, 0,
                new ArrayList<>(), new ArrayList<>(), true, null, null, null, callback)).body();
    }

    @Test public void commentingOnACandidate_isWhatTheCandidatesCommentsShow() throws Exception {
        CommentsManager comments = new CommentsManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        String id = comment(comments, 77, "Calm under pressure");

        // The id string is parsed to an int for the lookup.
        Comment read = RecruitmentServer.<Comment>await(callback -> comments.getCommentById(Integer.parseInt(id), callback)).body();
        assertEquals("Calm under pressure", read.getText());
        assertEquals(77, read.getPotentialCandidateId());
        InterviewManager interviews = new InterviewManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        // Candidate 77 is used only by this test, so exactly one comment is expected in its list.
        ArrayList<Comment> candidates = RecruitmentServer.<ArrayList<Comment>>await(callback -> interviews.getPotentialCandidate("77", callback)).body();
        assertEquals(1, candidates.size());
        assertEquals("Calm under pressure", candidates.get(0).getText());
    }

    @Test public void aDeletedComment_leavesTheCandidatesListAndCannotBeOpened() throws Exception {
        CommentsManager comments = new CommentsManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        String id = comment(comments, 78, "Late to the call");
        HashMap<String, String> delete = new HashMap<>();
        delete.put("Id", id);
        // Delete answers with the string Success.
        assertEquals("Success", RecruitmentServer.<String>await(callback -> comments.deleteComment(delete, callback)).body());

        InterviewManager interviews = new InterviewManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        assertTrue(RecruitmentServer.<ArrayList<Comment>>await(callback -> interviews.getPotentialCandidate("78", callback)).body().isEmpty());
        // code() is read rather than body(), since the deleted comment is expected to be answered
        // with 404.
        assertEquals(404, RecruitmentServer.<Comment>await(callback -> comments.getCommentById(Integer.parseInt(id), callback)).code());
    }
}
