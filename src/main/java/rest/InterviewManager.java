/*
 * Sends interview, task, lookup, candidate detail, activity, job application and client project
 * requests through the InterviewAPI interface that Retrofit builds for this manager. Each method
 * passes its arguments straight to one API method and adds the access token read from the
 * preferences at that moment. It then enqueues the call so the callback runs when the reply
 * arrives, and returns the Call, which the caller can cancel. The file download is the one method
 * that adds no token. Methods taking a general Map copy it into a HashMap first, and the rest pass
 * their map as received.
 */
package rest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import managers.SharedPreferanceManager;
import models.Activity.ActivityResponseItem;
import models.Attachement;
import models.Interview;
import models.Interviews.InterviewCountResponse;
import models.InterviewsResponse;
import models.JobApplication;
import models.Lookup;
import models.TasksResponse;
import models.candidateModels.CandidateDetails;
import models.candidateModels.Comment;
import models.projects.ClientProjectResponse;
import models.projects.UpdateClientProject;
import okhttp3.ResponseBody;
import rest.InterfacesAPIs.InterviewAPI;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Interviews, interview sets, tasks, candidate details and client projects of the recruitment API.
 * Each method builds one request with the stored access token, enqueues it with the given
 * callback and returns the enqueued Call.
 */
public class InterviewManager extends NetworkManager {

    /**
     * Created once in the constructor and shared by every method. It is never replaced.
     */
    private final InterviewAPI interviewAPI;

    public InterviewManager(Retrofit retrofit, SharedPreferanceManager preferanceManager) {
        super(retrofit, preferanceManager);
        // createService reads the Retrofit stored by super, so this line must stay after the super
        // call.
        interviewAPI = createService(InterviewAPI.class);
    }

    /**
     * params is passed on unchanged and unchecked. Which keys it needs is set by the InterviewAPI
     * declaration, not here.
     */
    public Call<InterviewsResponse> getCandidateInterview(HashMap<String, String> params, Callback<InterviewsResponse> callback) {
        Call<InterviewsResponse> call = interviewAPI.getCandidateInterview(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<Interview> getCandidateInterviewById(int id, Callback<Interview> callback) {
        Call<Interview> call = interviewAPI.getCandidateInterviewById(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<InterviewsResponse> getUpComingInterviews(HashMap<String, String> params, Callback<InterviewsResponse> callback) {
        Call<InterviewsResponse> call = interviewAPI.getUpcomingInterviews(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * V3 and V4 take the same params and callback type as getUpComingInterviews but call their own
     * API methods. A caller picks the version by which method it calls.
     */
    public Call<InterviewsResponse> getUpComingInterviewsV3(HashMap<String, String> params, Callback<InterviewsResponse> callback) {
        Call<InterviewsResponse> call = interviewAPI.getUpcomingInterviewsV3(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<InterviewsResponse> getUpComingInterviewsV4(HashMap<String, String> params, Callback<InterviewsResponse> callback) {
        Call<InterviewsResponse> call = interviewAPI.getUpcomingInterviewsV4(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<InterviewCountResponse> getInterviewCount(HashMap<String, String> params, Callback<InterviewCountResponse> callback) {
        Call<InterviewCountResponse> call = interviewAPI.getInterviewCount(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Same params and result type as getInterviewCount, routed to the V2 API method.
     */
    public Call<InterviewCountResponse> getInterviewCountV2(HashMap<String, String> params, Callback<InterviewCountResponse> callback) {
        Call<InterviewCountResponse> call = interviewAPI.getInterviewCountV2(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<Interview> getInterviewMeetingDetails(int id, Callback<Interview> callback) {
        Call<Interview> call = interviewAPI.getInterviewMeetingDetails(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Map values are Integer here, unlike saveInterviewRating and createInterview, whose Object
     * values can mix numbers, text and other types.
     */
    public Call<ResponseBody> doActionInterview(HashMap<String, Integer> params, Callback<ResponseBody> callback) {
        Call<ResponseBody> call = interviewAPI.doActionInterview(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ResponseBody> saveInterviewRating(HashMap<String, Object> params, Callback<ResponseBody> callback) {
        Call<ResponseBody> call = interviewAPI.saveInterviewRating(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * The candidate id goes as a String to the API method getInterviewDetails. The manager method
     * and the API method have different names, which matters when tracing the endpoint.
     */
    public Call<CandidateDetails> getCandidateDetails(String candidateId, Callback<CandidateDetails> callback) {
        Call<CandidateDetails> call = interviewAPI.getInterviewDetails(candidateId, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Same result type as getCandidateDetails, but the candidate is identified by a params map
     * sent to getInterviewDetailsPublic.
     */
    public Call<CandidateDetails> getCandidateDetailsPublic(HashMap<String, String> params, Callback<CandidateDetails> callback) {
        Call<CandidateDetails> call = interviewAPI.getInterviewDetailsPublic(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ResponseBody> createInterview(HashMap<String, Object> params, Callback<ResponseBody> callback) {
        Call<ResponseBody> call = interviewAPI.createInterview(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ResponseBody> updateInterview(HashMap<String, Object> params, Callback<ResponseBody> callback) {
        Call<ResponseBody> call = interviewAPI.updateInterview(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Replies as a String rather than a ResponseBody, unlike create and update above.
     */
    public Call<String> deleteInterview(HashMap<String, Object> params, Callback<String> callback) {
        Call<String> call = interviewAPI.deleteInterview(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ResponseBody> doneInterviewSets(Map<String, ?> params, Callback callback) {
        // Copies the Map<String, ?> into a new HashMap<String, Object>, which saveInterviewSets
        // takes, so the caller may pass any map with String keys.
        Call<ResponseBody> call = interviewAPI.saveInterviewSets(new HashMap<String, Object>(params), sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ArrayList<Lookup>> getInterviewLookup(String url, Callback<ArrayList<Lookup>> callback) {
        // url is handed to the API method as is, so which lookup list comes back depends on it.
        // The reply is a list of Lookup items.
        Call<ArrayList<Lookup>> call = interviewAPI.getInterviewLookup(url, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<TasksResponse> getTasks(Map<String, String> params, Callback<TasksResponse> callback) {
        // Copies params into a new HashMap, so the API call does not hold the caller's own map.
        // getCandidateTasks below does the same.
        Call<TasksResponse> call = interviewAPI.getTasks(new HashMap<>(params), sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<TasksResponse> getCandidateTasks(Map<String, String> params, Callback<TasksResponse> callback) {
        Call<TasksResponse> call = interviewAPI.getCandidateTasks(new HashMap<>(params), sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ResponseBody> downloadFileWithDynamicUrlAsync(String fileUrl, Callback<ResponseBody> callback) {
        // Only the file URL goes to the API method. No access token is added, unlike every other
        // method here.
        Call<ResponseBody> call = interviewAPI.downloadFileWithDynamicUrlAsync(fileUrl);
        call.enqueue(callback);
        return call;
    }

    /**
     * Returns a list of Comment for the candidate id, which is passed as a String.
     */
    public Call<ArrayList<Comment>> getPotentialCandidate(String candidateId, Callback<ArrayList<Comment>> callback) {
        Call<ArrayList<Comment>> call = interviewAPI.getPotentialCandidate(candidateId, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ResponseBody> createTask(Map<String, ?> params, Callback<ResponseBody> callback) {
        // Copies the wildcard map into a HashMap<String, Object>, as doneInterviewSets does.
        // updateTask below does the same.
        Call<ResponseBody> call = interviewAPI.createTask(new HashMap<String, Object>(params), sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ResponseBody> updateTask(Map<String, ?> params, Callback<ResponseBody> callback) {
        Call<ResponseBody> call = interviewAPI.updateTask(new HashMap<String, Object>(params), sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Takes a HashMap<String, Object> directly, with no copy, and replies as a String like
     * deleteInterview.
     */
    public Call<String> deleteTask(HashMap<String, Object> params, Callback<String> callback) {
        Call<String> call = interviewAPI.deleteTask(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Integer-valued params, as in doActionInterview.
     */
    public Call<ResponseBody> doActionTask(HashMap<String, Integer> params, Callback<ResponseBody> callback) {
        Call<ResponseBody> call = interviewAPI.doActionTask(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ArrayList<Attachement>> getResumeAttachements(String id, Callback<ArrayList<Attachement>> callback) {
        Call<ArrayList<Attachement>> call = interviewAPI.getResumeAttachements(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ArrayList<ActivityResponseItem>> getActivityDetailV2(HashMap<String, String> params, Callback<ArrayList<ActivityResponseItem>> callback) {
        Call<ArrayList<ActivityResponseItem>> call = interviewAPI.getActivityDetailV2(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * id is an int here, while getResumeAttachements takes a String id.
     */
    public Call<ArrayList<JobApplication>> getJobAplicationsByCandidate(int id, Callback<ArrayList<JobApplication>> callback) {
        Call<ArrayList<JobApplication>> call = interviewAPI.getJobApplicationsByCandidate(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Same int id as the method above but a different API method, replying with Lookup items
     * instead of JobApplication objects.
     */
    public Call<ArrayList<Lookup>> getJobApplicationsNew(int id, Callback<ArrayList<Lookup>> callback) {
        Call<ArrayList<Lookup>> call = interviewAPI.getJobApplicationsNew(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Create and update both take the same UpdateClientProject type and both reply as a String.
     * Only the API method they call differs.
     */
    public Call<String> createClientProject(UpdateClientProject project, Callback<String> callback) {
        Call<String> call = interviewAPI.createClientProject(project, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<String> updateClientProject(UpdateClientProject project, Callback<String> callback) {
        Call<String> call = interviewAPI.updateClientProject(project, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Reads projects with a params map and replies with a ClientProjectResponse, not the
     * UpdateClientProject type used to write them.
     */
    public Call<ClientProjectResponse> getClientProject(HashMap<String, String> params, Callback<ClientProjectResponse> callback) {
        Call<ClientProjectResponse> call = interviewAPI.getClientProject(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Integer-valued params again. The reply is a plain list of Interview rather than the
     * InterviewsResponse wrapper the list methods above return.
     */
    public Call<ArrayList<Interview>> getInterviewByCandidateId(HashMap<String, Integer> params, Callback<ArrayList<Interview>> callback) {
        Call<ArrayList<Interview>> call = interviewAPI.getInterviewByCandidateId(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }
}
