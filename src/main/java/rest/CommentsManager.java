/*
 * Sends comment and attachment requests through the CommentsAPI interface that Retrofit builds for
 * this manager. A caller passes the request data and a callback. The method adds the stored access
 * token and enqueues the call so it runs asynchronously, and the callback gets the reply. It then
 * hands the Call back so it can be cancelled. Uploads take a ready multipart part, and
 * createComment first fills a CreateComment from its separate arguments.
 */
package rest;

import java.util.ArrayList;
import java.util.HashMap;
import managers.SharedPreferanceManager;
import models.Action;
import models.ApisBodyModels.CreateComment;
import ui.Fragments.Settings.actions.EmailData;
import models.Attachement;
import models.NewCommentRequestBody;
import models.candidateModels.Comment;
import okhttp3.MultipartBody;
import rest.InterfacesAPIs.CommentsAPI;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Comments on candidates and their attachments, of the recruitment API.
 * Each method builds one request with the stored access token, enqueues it with the given
 * callback and returns the enqueued Call.
 */
public class CommentsManager extends NetworkManager {

    /**
     * Built once in the constructor from the inherited Retrofit and shared by every method here.
     */
    private final CommentsAPI commentsAPI;

    public CommentsManager(Retrofit retrofit, SharedPreferanceManager preferanceManager) {
        super(retrofit, preferanceManager);
        commentsAPI = createService(CommentsAPI.class);
    }

    public Call<Attachement> uploadAttachement(MultipartBody.Part file, Callback<Attachement> callback) {
        // The token is fetched from the preferences at each call rather than kept in a field.
        Call<Attachement> call = commentsAPI.uploadAttachement(file, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<Attachement> uploadResumeAttachement(MultipartBody.Part file, Callback<Attachement> callback) {
        Call<Attachement> call = commentsAPI.uploadResumeAttachement(file, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<String> deleteAttachement(Attachement attachement, Callback<String> callback) {
        Call<String> call = commentsAPI.deleteAttachement(attachement, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<String> createCommentNew(NewCommentRequestBody body, Callback<String> callback) {
        Call<String> call = commentsAPI.createCommentNew(body, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<String> updateComment(CreateComment createComment, Callback<String> callback) {
        Call<String> call = commentsAPI.updateComment(createComment, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<String> deleteComment(HashMap<String, String> request, Callback<String> callback) {
        Call<String> call = commentsAPI.deleteComment(request, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Unlike the other methods, this API call takes the token before the id in its argument list.
     */
    public Call<Comment> getCommentById(int id, Callback<Comment> callback) {
        Call<Comment> call = commentsAPI.getCommentById(sharedPreferanceManager.getAccessToken(), id);
        call.enqueue(callback);
        return call;
    }

    /**
     * Builds the comment from the form's values and sends it.
     */
    public Call<String> createComment(int candidateId, String text, int jobApplicationId, Integer interviewId,
                                      ArrayList<Attachement> files, float score, int stageId, ArrayList<Action> tasks,
                                      ArrayList<EmailData> emails, boolean isPublic, Integer contactType, String contactDate,
                                      Integer candidateContactEvent, Callback<String> callback) {
        // Every argument is copied across even when null or zero, except the two nullable ones
        // guarded below.
        CreateComment createComment = new CreateComment();
        createComment.setPotentialCandidateId(candidateId);
        createComment.setText(text);
        createComment.setJobApplicationId(jobApplicationId);
        createComment.setInterviewId(interviewId);
        createComment.setFiles(files);
        createComment.setScore(score);
        createComment.setStageId(stageId);
        createComment.setTasks(tasks);
        createComment.setEmails(emails);
        createComment.setPublic(isPublic);
        // When contactType is null the setter is skipped, so the CreateComment keeps its own value
        // for that field. candidateContactEvent below is handled the same way.
        if (contactType != null)
            createComment.setContactType(contactType);
        // contactDate is set without a guard, so a null date is stored on the object as is.
        createComment.setContactDate(contactDate);
        if (candidateContactEvent != null)
            createComment.setCandidateContactEvent(candidateContactEvent);
        // Sent through the createComment API method, a different method from createCommentNew,
        // which takes a NewCommentRequestBody instead.
        Call<String> call = commentsAPI.createComment(createComment, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }
}
