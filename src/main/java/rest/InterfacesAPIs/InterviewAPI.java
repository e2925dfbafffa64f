/*
 * Declares the Retrofit endpoints for interviews, interview sets and ratings, tasks, candidate
 * lookups and comments, job applications and client projects. Retrofit turns each method into an
 * HTTP request relative to the client's base URL. Each method returns an unstarted Call, which the
 * caller runs with execute or enqueue. Every method except the file download sends the same two
 * fixed headers plus a caller-supplied Authorization value, so one token string flows through
 * nearly every call. Most request bodies are loose maps whose keys must match what the server
 * expects, since nothing here checks them.
 */
package rest.InterfacesAPIs;

import java.util.ArrayList;
import java.util.HashMap;

import models.Activity.ActivityResponseItem;
import models.Attachement;
import models.Interview;
import models.Interviews.InterviewCountResponse;
import models.Interviews.InterviewSet;
import models.InterviewsResponse;
import models.JobApplication;
import models.Lookup;
import models.TasksResponse;
import models.candidateModels.CandidateDetails;
import models.candidateModels.Comment;
import models.projects.ClientProjectResponse;
import models.projects.UpdateClientProject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Methods hold no state. A returned Call can run only once, so clone it to retry. The
 * Authorization argument is sent exactly as given, so any scheme prefix must already be in the
 * string, and a null value leaves the header out.
 */
public interface InterviewAPI {

    /**
     * Uses the same path as getInterviewByCandidateId, but sends string-valued body fields and
     * parses the reply as an InterviewsResponse wrapper rather than a bare list.
     */
    @POST("api/interviewer/get-by-candidateId")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<InterviewsResponse> getCandidateInterview(@Body HashMap<String, String> param, @Header("Authorization") String header);

    /**
     * Has the same path and return type as getInterviewMeetingDetails, so the two build identical
     * requests. The int is written as decimal text, e.g. id 42 gives
     * api/interviewer/get-by-id-v2/42.
     */
    @GET("api/interviewer/get-by-id-v2/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<Interview> getCandidateInterviewById(@Path("id") int id, @Header("Authorization") String header);

    /**
     * The map is typed String to String, so numeric filters must be put in as text and go out as
     * JSON strings rather than numbers.
     */
    @POST("api/interviewer/get-interviews-v2")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<InterviewsResponse> getUpcomingInterviews(@Body HashMap<String, String> param, @Header("Authorization") String header);

    /**
     * Takes the same body and return type as the v2 and v4 variants, so switching between them
     * changes only which server route answers.
     */
    @POST("api/interviewer/get-interviews-v3")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<InterviewsResponse> getUpcomingInterviewsV3(@Body HashMap<String, String> param, @Header("Authorization") String header);

    @POST("api/interviewer/get-interviews-v4")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<InterviewsResponse> getUpcomingInterviewsV4(@Body HashMap<String, String> param, @Header("Authorization") String header);


    /**
     * Returns an InterviewCountResponse instead of the interview list. The v2 variant below
     * differs only in its route.
     */
    @POST("api/interviewer/get-activities-count")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<InterviewCountResponse> getInterviewCount(@Body HashMap<String, String> param, @Header("Authorization") String header);

    @POST("api/interviewer/get-activities-count-v2")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<InterviewCountResponse> getInterviewCountV2(@Body HashMap<String, String> param, @Header("Authorization") String header);

    @GET("api/interviewer/get-by-id-v2/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<Interview> getInterviewMeetingDetails(@Path("id") int id, @Header("Authorization") String header);

    /**
     * Every body value must be an Integer here. The reply is a raw ResponseBody, which the caller
     * must close after reading.
     */
    @POST("api/interviewer/InterviewAction")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResponseBody> doActionInterview(@Body HashMap<String, Integer> param, @Header("Authorization") String header);

    /**
     * An Object-valued map lets one body mix strings, numbers and nested structures in a single
     * request.
     */
    @POST("api/interviewer/save-interviewrating")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResponseBody> saveInterviewRating(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    /**
     * The {interviewId} placeholder is filled from the parameter named id; the path name, not the
     * Java name, does the binding.
     */
    @GET("api/set/get-interviewset/{interviewId}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<InterviewSet>> getInterviewSets(@Path("interviewId") int id, @Header("Authorization") String header);

    /**
     * The String id is URL-encoded into the path, so a slash becomes %2F rather than a new
     * segment. A null id throws IllegalArgumentException when the request is built.
     */
    @GET("api/search/candidate/{Candidateid}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<CandidateDetails> getInterviewDetails(@Path("Candidateid") String id, @Header("Authorization") String header);

    /**
     * Fetches the same CandidateDetails type as getInterviewDetails, but posts its key in a body
     * map instead of a path segment.
     */
    @POST("api/search/candidate-v2")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<CandidateDetails> getInterviewDetailsPublic(@Body HashMap<String, String> param, @Header("Authorization") String header);

    /**
     * Create and update return the raw body unparsed, so the caller decides how to read the
     * server's reply and must close it.
     */
    @POST("api/jobapplication/create-interview-v2")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResponseBody> createInterview(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    @POST("api/jobapplication/update-interview-v2")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResponseBody> updateInterview(@Body HashMap<String, Object> param, @Header("Authorization") String header);


    /**
     * Unlike create and update, the reply is converted to a String, so the client needs a
     * converter that can produce plain strings.
     */
    @POST("api/jobapplication/delete-interview")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<String> deleteInterview(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    @POST("api/set/response")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResponseBody> saveInterviewSets(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    /**
     * The whole target comes from the url argument. A relative string is resolved against the base
     * URL, while an absolute one replaces it. The fixed headers are still sent.
     */
    @GET
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Lookup>> getInterviewLookup(@Url String url, @Header("Authorization") String header);

    @POST("api/task/get-tasks-v2")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<TasksResponse> getTasks(@Body HashMap<String, String> param, @Header("Authorization") String header);

    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

    @GET("api/comments/get-potentialCandidateComment/{Candidateid}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Comment>> getPotentialCandidate(@Path("Candidateid") String id, @Header("Authorization") String header);

    /**
     * Task create, update and action follow the interview pattern: Object or Integer maps in, raw
     * bodies out, with delete returning a String.
     */
    @POST("api/task/CreateTask")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResponseBody> createTask(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    @POST("api/task/UpdateTask")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResponseBody> updateTask(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    @POST("api/task/DeleteTask")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<String> deleteTask(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    @POST("api/task/TaskAction")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResponseBody> doActionTask(@Body HashMap<String, Integer> param, @Header("Authorization") String header);

    @POST("api/task/get-Candidate-tasks")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<TasksResponse> getCandidateTasks(@Body HashMap<String, String> param, @Header("Authorization") String header);

    /**
     * The id is a String path segment here, unlike the int ids used by the interview lookups.
     */
    @GET("api/resume/get-files/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Attachement>> getResumeAttachements(@Path("id") String id, @Header("Authorization") String header);

    /**
     * Fills three path segments, and the boolean is written as "true" or "false". For example, id
     * "7", true and key "abc" give api/search/candidate-activity/7/true/abc.
     */
    @GET("api/search/candidate-activity/{id}/{ignoreInterview}/{idenediKey}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Comment>> getCandiateComments(@Path("id") String id,@Path("ignoreInterview") boolean ignoreInterview,@Path("idenediKey") String idenediKey, @Header("Authorization") String header);

    /**
     * Posts a body map instead of path segments, and parses items as ActivityResponseItem rather
     * than Comment.
     */
    @POST("api/search/candidate-activity-V2")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<ActivityResponseItem>> getActivityDetailV2(@Body HashMap<String, String> param, @Header("Authorization") String header);


    /**
     * Uses the same path as getJobApplicationsNew. Here each array element is parsed as
     * JobApplication, and there as Lookup, so pick the one whose fields the screen needs.
     */
    @GET("api/jobapplication/all/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<JobApplication>> getJobApplicationsByCandidate(@Path("id") int id, @Header("Authorization") String header);

    @GET("api/jobapplication/all/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Lookup>> getJobApplicationsNew(@Path("id") int id, @Header("Authorization") String header);

    /**
     * Sends a typed UpdateClientProject body. Add and update differ only by route and read the
     * reply as a String.
     */
    @POST("api/Project/add")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<String> createClientProject(@Body UpdateClientProject body,@Header("Authorization") String header);

    @POST("api/Project/update")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<String> updateClientProject(@Body UpdateClientProject body,@Header("Authorization") String header);

    /**
     * Listing projects uses a string map instead of the typed project body.
     */
    @POST("api/Project/get-all")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ClientProjectResponse> getClientProject(@Body HashMap<String, String> body, @Header("Authorization") String header);

    /**
     * Shares its path with getCandidateInterview, but sends Integer values and expects a bare JSON
     * array instead of a wrapper object.
     */
    @POST("api/interviewer/get-by-candidateId")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Interview>> getInterviewByCandidateId(@Body HashMap<String, Integer> param, @Header("Authorization") String header);



}
