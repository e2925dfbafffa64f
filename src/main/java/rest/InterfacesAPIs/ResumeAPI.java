/*
 * Declares Retrofit endpoints for creating, updating and listing resumes for a user, agency,
 * client team or a user's own candidates. It also covers per-candidate sets and counts, plus
 * type-ahead searches for organizations, schools, positions, majors, degrees and locations.
 * Creating and updating post an AddResume object from the UI layer directly as the body. The four
 * list calls all parse into ResumeEntity, so one result handler can serve every scope. The same
 * fixed headers and Authorization argument accompany every call.
 */
package rest.InterfacesAPIs;

import java.util.ArrayList;
import java.util.HashMap;

import models.CandidateSetGroup;
import models.Resume.ResumeEntity;
import models.ResumeDetails.ResumeDetailResponse;
import models.VacanciesModels.ResumeCount;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import ui.Fragments.resume.models.Degree;
import ui.Fragments.resume.models.Location;
import ui.Fragments.resume.models.Major;
import ui.Fragments.resume.models.Organization;
import ui.Fragments.resume.models.Position;
import ui.Fragments.resume.models.School;
import ui.Fragments.resume.ui.AddResume;

public interface ResumeAPI {

    /**
     * Update and create take the same AddResume body and differ only by route, so the object must
     * carry whatever identifies the resume being updated.
     */
    @POST("api/resume/update-v2")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResponseBody> updateResume(@Body AddResume body,@Header("Authorization") String header);

    @POST("api/resume/new-v2")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResponseBody> addResume(@Body AddResume body, @Header("Authorization") String header);

    @POST("api/resume/get-all")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResumeEntity> getResumes(@Body HashMap<String, Object> body,@Header("Authorization") String header);

    /**
     * Detail lookup posts a body map rather than using a path id, and returns ResumeDetailResponse
     * instead of the list wrapper.
     */
    @POST("api/resume/get-by-id-v2")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResumeDetailResponse> getResumeDetail(@Body HashMap<String, Object> body,@Header("Authorization") String header);

    @GET("api/set/get-candidateset/{candidateId}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<CandidateSetGroup>> getCandidateSets(@Path("candidateId") int candidateId,@Header("Authorization") String header);

    /**
     * The caller passes the full URL: an absolute string bypasses the base URL, while a relative
     * one is resolved against it. The reply is read as a plain String.
     */
    @GET
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<String> getSteamXToken(@Url String url, @Header("Authorization") String header);

    @POST("api/resume/get-resumes-by-userId")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResumeEntity> getUserResumes(@Body HashMap<String, Object> param,@Header("Authorization") String header);

    @POST("api/search/get-mycandidates")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResumeEntity> getMyCandidate(@Body HashMap<String, Object> param,@Header("Authorization") String header);

    @POST("api/agency/get-resumes")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResumeEntity> getAgencyResumes(@Body HashMap<String, Object> param,@Header("Authorization") String header);


    @POST("api/organizationteam/get-resumes")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResumeEntity> getClientResumes(@Body HashMap<String, Object> param,@Header("Authorization") String header);

    /**
     * Fills two path segments, e.g. candidate 9 and key "abc" give api/set/get-count/9/abc.
     */
    @GET("api/set/get-count/{candidateId}/{idenediKey}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ResumeCount> getResumeCounts(@Path("candidateId") int candidateId,@Path("idenediKey") String idenediKey,@Header("Authorization") String header);

    /**
     * The search text is URL-encoded into the path, so a space becomes %20 and a slash becomes
     * %2F. A null search throws IllegalArgumentException.
     */
    @GET("api/resume/organization-search/{search}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Organization>> searchOrganization(@Path("search") String search,@Header("Authorization") String header);

    @GET("api/resume/school-search/{search}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<School>> searchSchool(@Path("search") String search,@Header("Authorization") String header);

    /**
     * Parses into ui.Fragments.resume.models.Position, not the candidateModels.Position used by
     * ProfilesAPI.
     */
    @GET("api/resume/position-search/{search}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Position>> searchPosition(@Path("search") String search,@Header("Authorization") String header);

    @GET("api/resume/major-search/{search}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Major>> searchMajor(@Path("search") String search,@Header("Authorization") String header);

    @GET("api/resume/degree-search/{search}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Degree>> searchDegree(@Path("search") String search,@Header("Authorization") String header);

    /**
     * Location search follows the same path-segment pattern as the other five searches, each
     * returning its own model list.
     */
    @GET("api/resume/location-search/{search}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Location>> searchLocation(@Path("search") String search,@Header("Authorization") String header);

}
