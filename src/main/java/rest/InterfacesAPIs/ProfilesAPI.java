/*
 * Declares Retrofit endpoints for recruiter profiles and job seeker profiles, plus reads of a
 * candidate's references, education, skills, positions and languages. Each method builds one
 * request and returns a Call for the caller to run. Each method sends two fixed headers and a
 * caller-supplied Authorization value. Several methods return Call of Object, so the reply has no
 * declared shape and callers must inspect it themselves. Ids travel as path segments, body maps
 * or, in the last two methods, query parameters.
 */
package rest.InterfacesAPIs;

import java.util.ArrayList;
import java.util.HashMap;

import models.Profiles.CheckLinkedInPhoneResponse;
import models.Profiles.JobSeekerApplicationsCountResponse;
import models.Profiles.JobSeekerDetailsResponse;
import models.Profiles.JobSeekerNotificationSettingsResponse;
import models.Profiles.RecruiterDetailsResponse;
import models.Resume.ResumeEntity;
import models.VacanciesModels.Vacancies;
import models.VacanciesModels.VacancyCandidates;
import models.VacanciesModels.VacancyDetails;
import models.candidateModels.Education;
import models.candidateModels.Language;
import models.candidateModels.Position;
import models.candidateModels.Referance;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds each request from the annotations alone, so the path text and parameter names
 * must match the server routes exactly.
 */
public interface ProfilesAPI {

    // Recruiter
    @GET("api/becomerecruiter/get-by-id/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<RecruiterDetailsResponse> getRecruiterDetails(@Path("id") int id, @Header("Authorization") String header);

    /**
     * Adding a recruiter returns an untyped Object. Update, set-status and delete return a raw
     * ResponseBody, which the caller must close.
     */
    @POST("api/becomerecruiter/add")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<Object> addRecruiterProfile(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    @POST("api/becomerecruiter/update")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResponseBody> updateRecruiterProfile(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    @POST("api/becomerecruiter/set-status")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResponseBody> updateRecruiterStatus(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    @POST("api/becomerecruiter/delete")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResponseBody> deleteRecruiterProfile(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    /**
     * The int id becomes a decimal path segment, e.g. 15 gives api/resume/get-pc-references/15.
     */
    @GET("api/resume/get-pc-references/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Referance>> getCandidateReferences(@Path("id") int id, @Header("Authorization") String header);
    @GET("api/resume/education-get/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Education>> getCandidateEducation(@Path("id") int id, @Header("Authorization") String header);

    /**
     * Skills are fetched with a POST body rather than a path id, and parsed into the nested
     * VacancyDetails.Skill type shared with vacancy models.
     */
    @POST("api/resume/skills-get")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<VacancyDetails.Skill>> getCandidateSkills(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    /**
     * Parses items as models.candidateModels.Position, which is a different type from the Position
     * used by ResumeAPI's position search.
     */
    @POST("api/resume/pc-positions")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Position>> getCandidatePositions(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    @GET("api/resume/get-languages/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Language>> getCandidateLanguages(@Path("id") int id, @Header("Authorization") String header);


    /**
     * The resumes and applications calls both take an Object map, so paging or filter values can
     * be numbers or strings.
     */
    @POST("api/becomerecruiter/get-resumes")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResumeEntity> getRecruiterResumes(@Body HashMap<String, Object> param, @Header("Authorization") String header);


    @POST("api/becomerecruiter/get-applications")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<VacancyCandidates> getRecruiterJobApplications(@Body HashMap<String, Object> param, @Header("Authorization") String header);


    // JobSeeker
    @GET("api/JobSeeker/get-by-id/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<JobSeekerDetailsResponse> getJobSeekerDetails(@Path("id") int id, @Header("Authorization") String header);

    /**
     * Looks up the same JobSeekerDetailsResponse as the int-id method, but by a String key that is
     * URL-encoded into the path.
     */
    @GET("api/JobSeeker/get-jobSeeker-detail/{idenediKey}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<JobSeekerDetailsResponse> getJobSeekerDetailsByIdenediKey(@Path("idenediKey") String id, @Header("Authorization") String header);


    /**
     * Both this method and applyJobSeekerVacancy post to the same controller and differ only in
     * route, taking the same untyped map and reply.
     */
    @POST("api/JobSeekerAccount/add-jobseeker-profile")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<Object> addJobSeekerProfile(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    @POST("api/JobSeekerAccount/add-jobseeker-profile-v2")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<Object> applyJobSeekerVacancy(@Body HashMap<String, Object> param, @Header("Authorization") String header);


    @POST("api/JobSeekerAccount/update-availability")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<Object> changeJobSeekerAvailability(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    /**
     * The body type is the same class that getJobSeekerNotificationSettings returns, so fetched
     * settings can be edited and posted back as they are.
     */
    @POST("api/JobSeekerAccount/change-notification-settings")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<Object> changeJobSeekerNotifications(@Body JobSeekerNotificationSettingsResponse param, @Header("Authorization") String header);



    @POST("api/JobSeeker/get-jobapplications")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<Vacancies> getJobSeekerApplications(@Body HashMap<String, Object> param, @Header("Authorization") String header);


    @POST("api/JobSeeker/get-jobapplications-count")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<JobSeekerApplicationsCountResponse> getJobSeekerApplicationsCount(@Body HashMap<String, Object> param, @Header("Authorization") String header);

    @POST("api/JobSeekerAccount/check-linkedIn-phone")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<CheckLinkedInPhoneResponse> checkLinkedInPhone(@QueryMap HashMap<String, Object> params, @Header("Authorization") String header);

    /**
     * The id is sent as a query parameter, and no body fields are sent. A null Integer omits the
     * parameter entirely rather than failing.
     */
    @POST("api/JobSeekerAccount/get-notification-settings")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<JobSeekerNotificationSettingsResponse> getJobSeekerNotificationSettings(@Query("potentialCandidateId") Integer potentialCandidateId, @Header("Authorization") String header);


}
