/*
 * Declares the Retrofit endpoints for sign-in, account and user administration, teams, agencies,
 * job-application stages and their actions, setting templates and notification counts. Retrofit
 * generates the implementation from these annotations. Each method only builds a Call, and nothing
 * is sent until the caller runs execute or enqueue, once per Call. Every method except the two
 * token requests takes the full Authorization header value from the caller, so the token lives
 * outside this interface and is passed into each call. Request data travels as JSON built from a
 * HashMap or ArrayList, as form fields, or as URL path segments, and each reply is converted to
 * the declared model type.
 */
package rest.InterfacesAPIs;

import java.util.ArrayList;
import java.util.HashMap;

import models.Action;
import models.GeneralResponse;
import models.Interviews.Interviewer;
import models.Recruiter;
import models.Recruiters;
import models.SettingTemplate;
import models.SettingsCount;
import models.Stage;
import models.StageEditHistory;
import models.StageHistory;
import models.Team;
import models.User;
import models.VerifyModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL and keeps any
 * path that base URL already ends with. Retrofit requires that base URL to end in a slash.
 */
public interface AccountAPI {
    /**
     * Posts form fields to the token endpoint and parses the reply into a User. Retrofit leaves
     * out any field whose value is null. A caller can therefore pass null for idenedi_token,
     * org_id, grant_access or group_id and that field is simply not sent. No Authorization header
     * is taken here.
     */
    @POST("token")
    @FormUrlEncoded
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<User> login(@Field("grant_type") String grant_type,@Field("username") String username,
            @Field("password") String password,@Field("client_id") String clientID,
                     @Field("idenedi_token") String idenediToken,@Field("org_id") String orgId,
                     @Field("grant_access") String grantAccess,@Field("group_id") String groupId);

    /**
     * Uses the same token endpoint and User result as login, but declares only the first five
     * fields, so org_id, grant_access and group_id are never sent.
     */
    @POST("token")
    @FormUrlEncoded
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<User> idendilogin(@Field("grant_type") String grant_type, @Field("username") String username,
                     @Field("password") String password,@Field("client_id") String clientID,
                     @Field("idenedi_token") String idenediToken);

    /**
     * The map becomes a JSON object with its keys unchanged, so the key names must match what the
     * server reads, and nothing checks them at compile time. If tokenType is null, Retrofit omits
     * the Authorization header instead of failing.
     */
    @POST("api/idenedi/linkUser")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<GeneralResponse> linkUser(@Body HashMap<String, String> request, @Header("Authorization")String tokenType);


    /**
     * A non-2xx status still completes the Call. In that case body() is null and the server's
     * error is in errorBody(), so check isSuccessful before reading the VerifyModel.
     */
    @POST("api/account/validate-code")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<VerifyModel> validateCode(@Body HashMap<String, String> request,@Header("Authorization")String tokenType);

    /**
     * The String result is produced by whichever converter the Retrofit instance has registered
     * for String.
     */
    @POST("api/account/ResetPassword")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> resetPassword(@Body HashMap<String, String> request,@Header("Authorization")String tokenType);


    /**
     * The map values are Object, so numbers, booleans and lists keep their own JSON types instead
     * of all being sent as strings.
     */
    @POST("api/account/invite")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> inviteUser(@Body HashMap<String, Object> request,@Header("Authorization")String tokenType);


    @POST("api/account/register-recruiter")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> register(@Body HashMap<String, Object> request,@Header("Authorization")String tokenType);

    /**
     * The raw ResponseBody is returned without conversion. The caller must read or close it to
     * release the connection.
     */
    @POST("api/account/resend-code")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> resendCode(@Body HashMap<String, String> request,@Header("Authorization")String tokenType);

    /**
     * Expects a bare JSON array of recruiters, whereas getAdminUsers below expects the Recruiters
     * wrapper object.
     */
    @POST("api/recruiteradmin/get-all-users")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ArrayList<Recruiter>> getOrganizationAllUsers(@Body HashMap<String, String> request,@Header("Authorization")String tokenType);
    @POST("api/recruiteradmin/get-users")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Recruiters> getAdminUsers(@Body HashMap<String, String> request,@Header("Authorization")String tokenType);

    /**
     * Integer map values are written as JSON numbers, for example {"id": 5}, not as quoted
     * strings.
     */
    @POST("api/vacancy/setowner")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> changeOwner(@Body HashMap<String, Integer> request, @Header("Authorization")String tokenType);

    @POST("api/jobapplication/stage/change")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> moveStage(@Body HashMap<String, Object> request, @Header("Authorization")String tokenType);

    /**
     * Sends its values as strings, whereas getUsersByVacancyForShare sends Integer values, which
     * go out as JSON numbers.
     */
    @POST("api/recruiteradmin/get-users-by-vacancyid")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Recruiters> getUsersByVacancy(@Body HashMap<String, String> request, @Header("Authorization")String tokenType);

    @POST("api/recruiteradmin/get-shareusers-by-vacancyid")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Recruiters> getUsersByVacancyForShare(@Body HashMap<String, Integer> request, @Header("Authorization")String tokenType);

    /**
     * ActivateUser, DeactivateUser, ReInviteUser and CancelInvitation share one shape: a string
     * map in the body and a String reply.
     */
    @POST("api/recruiteradmin/ActivateUser")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> activateUser(@Body HashMap<String, String> request, @Header("Authorization")String tokenType);

    @POST("api/recruiteradmin/DeactivateUser")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> deactivateUser(@Body HashMap<String, String> request, @Header("Authorization")String tokenType);

    @POST("api/recruiteradmin/ReInviteUser")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> reinviteUser(@Body HashMap<String, String> request, @Header("Authorization")String tokenType);

    @POST("api/recruiteradmin/CancelInvitation")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> cancelInvitation(@Body HashMap<String, String> request, @Header("Authorization")String tokenType);

    /**
     * getUsers and getUsersNew post to the same GetColleagues path. Only the target model differs,
     * Recruiters here and Interviewer below, so one response is parsed into whichever model the
     * caller picks.
     */
    @POST("api/recruiteradmin/GetColleagues")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Recruiters> getUsers(@Body HashMap<String, String> request, @Header("Authorization")String tokenType);
    @POST("api/recruiteradmin/GetColleagues")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Interviewer> getUsersNew(@Body HashMap<String, String> request, @Header("Authorization")String tokenType);

    @POST("api/account/update-user")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> updateUser(@Body HashMap<String, Object> request, @Header("Authorization")String tokenType);

    /**
     * Sends Integer values, so permission codes and ids arrive as JSON numbers.
     */
    @POST("api/recruiteradmin/set-permission")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> setUserPermission(@Body HashMap<String, Integer> request, @Header("Authorization")String tokenType);

    /**
     * Both path values are URL-encoded before substitution. With vacancyId 42 and idenediKey "k",
     * the request is GET api/recruiteradmin/get-createdby-users/42/k. A null idenediKey makes
     * Retrofit throw IllegalArgumentException when the request is built.
     */
    @GET("api/recruiteradmin/get-createdby-users/{vacancyId}/{idenediKey}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Recruiters> getCreatedBy(@Header("Authorization")String tokenType, @Path("vacancyId")int vacancyId, @Path("idenediKey")String idenediKey);

    /**
     * Uses the same two path segments as getCreatedBy, but returns a bare array rather than a
     * Recruiters object.
     */
    @GET("api/recruiteradmin/get-all-refferes/{vacancyId}/{idenediKey}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ArrayList<Recruiter>> getAllReferredby(@Header("Authorization")String tokenType, @Path("vacancyId")int vacancyId, @Path("idenediKey")String idenediKey);

    @GET("api/recruiteradmin/get-movedby-users/{vacancyId}/{idenediKey}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Recruiters> getMovedByUseres(@Header("Authorization")String tokenType, @Path("vacancyId")int vacancyId, @Path("idenediKey")String idenediKey);

    /**
     * Parameter order does not matter to Retrofit, since each argument is matched to the request
     * by its annotation. The path value can therefore come before the header here.
     */
    @GET("api/recruiteradmin/get-owners/{vacancyId}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Recruiters> getVacanciesOwner(@Path("vacancyId")int vacancyId, @Header("Authorization")String tokenType);

    /**
     * Combines a path segment with a JSON body. Because teamId is a String, any text is
     * URL-encoded into the path.
     */
    @POST("api/organizationteam/get-team-users/{teamId}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Recruiters> getTeamUsers(@Path("teamId")String teamId, @Body HashMap<String, String> request, @Header("Authorization")String tokenType);

    /**
     * Takes no path segment, so the team must be identified inside the body map.
     */
    @POST("api/organizationteam/get-team-users-v2")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Recruiters> getTeamUsersV2(@Body HashMap<String, String> request, @Header("Authorization")String tokenType);

    @POST("api/organizationteam/add")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> addTeam(@Body HashMap<String, Object> request, @Header("Authorization")String tokenType);

    @POST("api/organizationteam/update")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> editTeam(@Body HashMap<String, Object> request, @Header("Authorization")String tokenType);

    /**
     * Same path as getUsersForLinkNew below, parsed into Recruiters rather than Interviewer. The
     * parameter named selectedTeamId fills the {teamId} segment.
     */
    @GET("api/organizationteam/link-users/{teamId}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Recruiters> getUsersForLink(@Header("Authorization")String tokenType, @Path("teamId")int selectedTeamId);

    @GET("api/organizationteam/link-users/{teamId}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Interviewer> getUsersForLinkNew(@Header("Authorization")String tokenType, @Path("teamId")int selectedTeamId);

    @GET("api/organizationteam/get-user-from-other-teams/{selectedTeamId}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Recruiters> getUsersFromOtherTeams(@Path("selectedTeamId")int selectedTeamId,
                                            @Header("Authorization")String tokenType);

    /**
     * Replies with a String instead of a model.
     */
    @POST("api/organizationteam/add-existinguser-to-team")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> linkUsersToTeam(@Body HashMap<String, Object> request, @Header("Authorization")String tokenType);

    /**
     * The boolean is written with toString, so the path ends in /true or /false.
     */
    @GET("api/organizationteam/get-users/{ignoreInterviewerRole}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Recruiters> getUsersByLoggedin(@Path("ignoreInterviewerRole") boolean ignoreInterviewerRole, @Header("Authorization")String tokenType);

    @GET("api/organizationteam/get-all-teams")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ArrayList<Team>> getTeams(@Header("Authorization")String tokenType);

    /**
     * With status "x", jobId 7 and activeonly true, this requests
     * api/jobapplicationstage/get-stages/x/7/true. The parameter named jobId fills the {jobappid}
     * segment.
     */
    @GET("api/jobapplicationstage/get-stages/{status}/{jobappid}/{activeonly}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ArrayList<Stage>> getStages(@Path("status")String status, @Path("jobappid")int jobId,
                                     @Path("activeonly")boolean activeonly, @Header("Authorization")String tokenType);

    /**
     * Here the header comes first and the id second; the annotations bind them regardless of
     * position.
     */
    @GET("api/jobapplicationstage/get-all-stages/{id}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ArrayList<Stage>> getStagesForMove(@Header("Authorization")String tokenType,@Path("id")int id);

    /**
     * addStage and updateStage take the same Object map shape and return the raw body.
     */
    @POST("api/jobapplicationstage/add-stage")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> addStage(@Body HashMap<String, Object> request, @Header("Authorization")String tokenType);

    @POST("api/jobapplicationstage/update-stage")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> updateStage(@Body HashMap<String, Object> request, @Header("Authorization")String tokenType);

    /**
     * Posts an Object map and returns the Recruiters wrapper, unlike the bare-array agency link
     * lookup further down.
     */
    @POST("api/agency/get-users")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Recruiters> getAgenciesUsers(@Body HashMap<String, Object> request, @Header("Authorization")String tokenType);

    @POST("api/agency/remove-user")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> deleteAgencyMember(@Body HashMap<String, Object> request, @Header("Authorization")String tokenType);

    /**
     * The body is converted directly to an Integer. On a 204 or 205 status, body() is null, so
     * unboxing it without a check throws NullPointerException.
     */
    @GET("api/fbtoken/get-notifications-newcount")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Integer> getWhatsNewCount(@Header("Authorization")String tokenType);

    @POST("api/fbtoken/Save")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> saveFcmToken(@Body HashMap<String, Object> request, @Header("Authorization")String tokenType);

    /**
     * The stage is named by Integer values in the body map, not by a path segment.
     */
    @POST("api/jobapplicationstage/delete-stage")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> deleteStage(@Body HashMap<String, Integer> request, @Header("Authorization")String tokenType);

    @GET("api/settingtemplate/get-all")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ArrayList<SettingTemplate>> getAllTemplates(@Header("Authorization") String tokenType);

    @POST("api/settingtemplate/add-update")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> updateTemplate(@Body HashMap<String, Object> request, @Header("Authorization")String tokenType);

    /**
     * Takes no arguments beyond the header and returns one SettingsCount object.
     */
    @GET("api/jobapplicationstage/get-counts-for-settings")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<SettingsCount> getSettingsCount(@Header("Authorization")String tokenType);

    /**
     * Sends the whole list as one JSON array in list order, so the order of the caller's ArrayList
     * is the order the server receives.
     */
    @POST("api/jobapplicationstage/sort-stages")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> sortStages(@Body ArrayList<Stage> stages, @Header("Authorization")String tokenType);

    @GET("api/jobapplicationstage/get-stage-history/{id}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ArrayList<StageEditHistory>> getStageEditHistory(@Path("id")int stageId, @Header("Authorization")String tokenType);


    /**
     * addAction and editAction take Object maps; deleteAction takes an Integer map. All three
     * return the raw body.
     */
    @POST("api/jobapplicationstage/add-action")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> addAction(@Body HashMap<String, Object> request, @Header("Authorization")String tokenType);

    @POST("api/jobapplicationstage/edit-action")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> editAction(@Body HashMap<String, Object> request, @Header("Authorization")String tokenType);
    @POST("api/jobapplicationstage/delete-action")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> deleteAction(@Body HashMap<String, Integer> request, @Header("Authorization")String tokenType);
    /**
     * The parameter named candidateId fills the {stageId} segment. The boolean is written as true
     * or false in the path.
     */
    @GET("api/jobapplicationstage/get-actions/{stageId}/{ignoreDisable}/{status}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ArrayList<Action>> getActions(@Path("stageId")int candidateId, @Path("ignoreDisable")boolean ignoreDisable, @Path("status")String status, @Header("Authorization")String tokenType);

    @POST("api/jobapplicationstage/disable-action")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> disableAction(@Body HashMap<String, Object> request, @Header("Authorization") String tokenType);

    /**
     * Both ints go into the path in order. With vacancyId 3 and pcId 9, the request is GET
     * api/jobapplicationstage/get-stages-history/3/9.
     */
    @GET("api/jobapplicationstage/get-stages-history/{vacancyId}/{pcId}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ArrayList<StageHistory>> getStagesHistory(@Path("vacancyId")int vacancyId,@Path("pcId")int pcId, @Header("Authorization")String tokenType);

    /**
     * Returns a bare JSON array parsed into an ArrayList of Recruiter.
     */
    @POST("api/externaluser/get")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ArrayList<Recruiter>> getUnregistredUsers(@Body HashMap<String, String> request,@Header("Authorization")String tokenType);

    @POST("api/agency/add-existinguser-to-agency")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> linkAgencyUsers(@Body HashMap<String, Object> request,@Header("Authorization")String tokenType);

    /**
     * The int id is written in decimal as the last path segment.
     */
    @GET("api/agency/link-users/{id}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ArrayList<Recruiter>> getLinkAgencyUsers(@Path("id") int id,@Header("Authorization")String tokenType);

    @GET
    Call<User> getIdenediUser(@Url String url, @Header("Authorization")String tokenType);

}
