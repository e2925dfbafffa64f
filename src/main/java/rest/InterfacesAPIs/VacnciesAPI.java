/*
 * Declares, as a Retrofit service interface, the HTTP calls the app makes for vacancies,
 * candidates and job applications, tags, message templates, client teams, agencies and favourites.
 * Whatever Retrofit instance creates the interface turns each method into a request and resolves
 * its path against that instance's base URL. Every method attaches the same two static headers and
 * takes the caller's Authorization value as a per-call header, so no call here authenticates on
 * its own. Most request bodies are loose maps whose keys the caller must match to the server, and
 * the configured converter serializes them. Each returned Call sends nothing until execute or
 * enqueue is run, and a Call runs only once, so clone it to repeat a request.
 */
package rest.InterfacesAPIs;

import java.util.ArrayList;
import java.util.HashMap;

import models.ApplyJobRequestBody;
import models.CandidateCounts;
import models.Lookup;
import models.Profiles.JobSeekerApplicationsCountResponse;
import models.Recruiter;
import models.RequestResponse;
import models.Tag;
import models.VacanciesModels.Currency;
import models.VacanciesModels.Filter;
import models.VacanciesModels.SearchedVacancy;
import models.VacanciesModels.Skills;
import models.VacanciesModels.Vacancies;
import models.VacanciesModels.VacanciesCount;
import models.VacanciesModels.VacancyCandidate;
import models.VacanciesModels.VacancyCandidates;
import models.VacanciesModels.VacancyDetails;
import models.VacanciesModels.VacancyLocation;
import models.VacanciesModels.VacancyLookups;
import models.VacanciesModels.VacancyRoles;
import models.VacanciesModels.VacancyTemplate;
import models.VacanciesModels.vacancyFilters.CandidateStageFilter;
import models.VacanciesModels.vacancyFilters.StageStatus;
import models.agency.Agency;
import models.agency.Speciality;
import models.candidateModels.CandidateContact;
import models.client.ClientDetailResponse;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import ui.Fragments.Agency.models.CheckAgency;
import ui.Fragments.resume.ui.AddResume;

/**
 * Paths are relative, with no leading slash, so Retrofit appends them to the base URL's path;
 * Retrofit also rejects a base URL whose path does not end in a slash.
 */
public interface VacnciesAPI {

    /**
     * The search criteria go as a String-to-String map, so the caller must turn every value,
     * numbers included, into text. The Authorization value is sent verbatim with no scheme added
     * here, and a null token leaves the header out. A null map makes Retrofit throw an
     * IllegalArgumentException instead of sending an empty body.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/search/")
    Call<ArrayList<SearchedVacancy>> searchVacancies(@Body HashMap<String, String> lookups, @Header("Authorization") String token);

    @GET("api/vacancy/details/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<VacancyDetails> getVacancyDetailsById(@Path("id") int vacancyI, @Header("Authorization") String token);

    /**
     * The map named vacancyId is the whole JSON body, so the id must travel under whatever key the
     * server expects, and as a string, because the values are typed String.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/get-suggessted-candidates")
    Call<ArrayList<VacancyCandidate>> getVacancySuggestedCandidates(
            @Body HashMap<String, String> vacancyId,
            @Header("Authorization") String token
    );

    /**
     * The values are Object, so the map may mix numbers, strings and nested maps, and the
     * converter decides how each is written; the reply is mapped to AddResume from the resume UI
     * package.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/resume/get-by-id-v2")
    Call<AddResume> getResumeDetails(
            @Body HashMap<String, Object> searchModel,
            @Header("Authorization") String token
    );


    /**
     * This is the first of several lookups (employment types, position levels, languages, language
     * levels, currencies, benefits) that take only the token and return a list.
     */
    @GET("api/vacancy/get-employment-types")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<VacancyLookups.EmploymentType>> getEmploymentType(@Header("Authorization") String token);

    @POST("api/resume/location-get")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<VacancyLocation>> getVacancyLocation(@Header("Authorization") String token);

    /**
     * PositionLevel, like EmploymentType, VacancyLanguage and AdditionalBenefit, is a nested type
     * in the VacancyLookups holder.
     */
    @GET("api/vacancy/get-position-levels")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<VacancyLookups.PositionLevel>> getPositionLevel(@Header("Authorization") String token);

    /**
     * Languages come from the resume API rather than the vacancy API, and so do the levels in the
     * next method.
     */
    @GET("api/resume/language-list")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<VacancyLookups.VacancyLanguage>> getVacancyLanguages(@Header("Authorization") String token);

    /**
     * Levels come back as generic Lookup objects rather than as a nested VacancyLookups type.
     */
    @GET("api/resume/language-level-list")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Lookup>> getVacancyLanguageLevels(@Header("Authorization") String token);

    @GET("api/vacancy/get-currencies")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Currency>> getCurrencies(@Header("Authorization") String token);

    /**
     * The path keeps its capital B, and Retrofit sends it unchanged, so a server that matches
     * paths case-sensitively needs it spelled exactly so.
     */
    @GET("api/vacancy/get-additional-Benefits")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<VacancyLookups.AdditionalBenefit>> getAdditioalBenefits(@Header("Authorization") String token);

    /**
     * This method has no fixed path. Retrofit resolves a relative url against the base URL and
     * uses an absolute one as it stands, so one method reaches any endpoint that answers in the
     * Vacancies shape.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST
    Call<Vacancies> getAllVacancies(@Url String url, @Body HashMap<String, Object> postDataParams, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST
    Call<VacancyCandidates> getVacancyCandidates(@Url String url, @Body HashMap<String, Object> postDataParams, @Header("Authorization") String token);

    /**
     * This GET carries the vacancy id in the path. getCandidateCount posts a body to a different
     * endpoint for the same CandidateCounts type, and getCandidateDashInfoPublic does so with a
     * String map.
     */
    @GET("api/vacancy/get-candidatescount/{vacancyId}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<CandidateCounts> getCandidateDashInfo(@Path("vacancyId") int vacancyId, @Header("Authorization") String token);

    /**
     * The body's shape is left to the caller, and the reply maps to VacanciesCount.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/counts")
    Call<VacanciesCount> getVacanciesCount(@Body HashMap<String, Object> body, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/get-candidatescount-v5")
    Call<CandidateCounts> getCandidateCount(@Body HashMap<String, Object> vacancyUsers, @Header("Authorization") String token);

    /**
     * Every value in this map must be a boxed Integer, so ids and flags cannot go as strings or
     * booleans. The reply is a raw OkHttp ResponseBody, which the caller must close or read fully
     * to release the connection; the same holds for every ResponseBody method here.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/jobapplication/disqualify-application")
    Call<ResponseBody> disqualifyCandidate(@Body HashMap<String, Integer> disqualify, @Header("Authorization") String token);

    /**
     * The status goes as a number, because the map accepts only Integer values.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/status/update")
    Call<ResponseBody> updateVacancyStatus(@Body HashMap<String, Integer> status, @Header("Authorization") String token);

    /**
     * Unlike updateVacancyStatus, this map accepts any value type.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/set-favorite")
    Call<ResponseBody> makeFavoriteVacancy(@Body HashMap<String, Object> status, @Header("Authorization") String token);


    @GET("api/vacancy/get-roles/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<VacancyRoles> getVacancyRoles(@Path("id") int vacancyId, @Header("Authorization") String token);

    /**
     * The int path value is written as decimal digits, so 7 gives
     * api/vacancy/get-vacancysharewith/7, and the reply is a list of Recruiter.
     */
    @GET("api/vacancy/get-vacancysharewith/{vacancyId}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Recruiter>> getVacancyShareWith(@Path("vacancyId") int vacancyId, @Header("Authorization") String token);


    /**
     * Creating a vacancy posts a map and returns a RequestResponse, while updateVacancy sends a
     * typed VacancyDetails body instead of a map.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/add-v2")
    Call<RequestResponse> addVacancy(@Body HashMap<String, Object> vacancyUsers, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/jobapplication/add-v2")
    Call<JSONObject> addSuggestedCandidateToVacancy(@Body HashMap<String, Object> vacancyUsers, @Header("Authorization") String token);

    /**
     * Tag create, update, assign and unassign calls take Object maps; among the tag calls, only
     * deleteVacancyTag limits its body to Integer values.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancytags/AddVacancyTag")
    Call<ResponseBody> addVacancyTag(@Body HashMap<String, Object> vacancyUsers, @Header("Authorization") String token);

    /**
     * assigCandidateTag and unAssigCandidateTag post to the paired Add and Delete candidate-tag
     * endpoints under api/vacancytags. Callers must use the method names as they are spelled.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancytags/AddVacancyCandidateTags")
    Call<ResponseBody> assigCandidateTag(@Body HashMap<String, Object> vacancyUsers, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancytags/DeleteVacancyCandidateTags")
    Call<ResponseBody> unAssigCandidateTag(@Body HashMap<String, Object> vacancyUsers, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancytags/UpdateVacancyTag")
    Call<ResponseBody> editVacancyTag(@Body HashMap<String, Object> vacancyUsers, @Header("Authorization") String token);

    /**
     * The tag id goes in an Integer-only map, like the other delete calls here.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancytags/DeleteVacancyTag")
    Call<ResponseBody> deleteVacancyTag(@Body HashMap<String, Integer> vacancyTagId, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/addVacancyUsers")
    Call<ResponseBody> addVacancyUsers(@Body HashMap<String, Object> vacancyUsers, @Header("Authorization") String token);

    /**
     * This posts to the same set-handshakestatus endpoint as setHandshakeStatus, with the same
     * body and return types, so the map's contents alone decide what the server changes.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/jobapplication/set-handshakestatus")
    Call<String> revokeHandShake(@Body HashMap<String, Object> disqualify, @Header("Authorization") String token);


    /**
     * The token comes first and the vacancy id second. Retrofit binds each argument by its
     * annotation, not by its position, so argument order matters only to the caller.
     */
    @GET("api/vacancytags/get-vacancytagbyvacancyId/{vacancyId}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Tag>> getVacancyTags(@Header("Authorization") String token, @Path("vacancyId") int vacancyId);

    /**
     * Both ids fill the path in template order, so vacancy 5 and candidate 9 give
     * api/vacancytags/get-vacancytagbyCandidateId/5/9.
     */
    @GET("api/vacancytags/get-vacancytagbyCandidateId/{vacancyId}/{candidateId}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Tag>> getVacancyTagsByCandidate(@Header("Authorization") String token, @Path("vacancyId") int vacancyId, @Path("candidateId") int candidateId);

    /**
     * Contacts are looked up by resume id under the resume API, and the reply is a list of
     * CandidateContact.
     */
    @GET("api/resume/get-contact-details/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<CandidateContact>> getCandidateContacts(@Header("Authorization") String token, @Path("id") int resumeId);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/jobapplication/set-handshakestatus")
    Call<String> setHandshakeStatus(@Body HashMap<String, Object> status, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/vacancyEnableAutoSuggestion")
    Call<ResponseBody> enableVacancyAutoSuggest(@Body HashMap<String, Object> status, @Header("Authorization") String token);

    /**
     * The whole VacancyDetails object is the body. It is the same type that getVacancyDetailsById
     * and getVacancyDetails return, so a fetched object can be edited and posted back.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/update-v2")
    Call<String> updateVacancy(@Body VacancyDetails vacancyDetails, @Header("Authorization") String token);

    /**
     * The vacancy id goes in an Integer-only map.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/delete")
    Call<ResponseBody> deleteVacancy(@Body HashMap<String, Integer> vacancyId, @Header("Authorization") String token);

    /**
     * This posts to the same get-candidates-v4 endpoint as getVacancyCandidatesV4 but parses the
     * reply as a single VacancyCandidate rather than the VacancyCandidates wrapper; the two calls
     * differ only in how the response is mapped.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/get-candidates-v4")
    Call<VacancyCandidate> getReferredByCandidates(@Body HashMap<String, Object> model, @Header("Authorization") String token);


    /**
     * The body is a String map, so numeric ids must be sent as text.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/get-action-candidates")
    Call<ArrayList<VacancyCandidate>> getActionedCandidates(@Body HashMap<String, String> body, @Header("Authorization") String token);


    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/get-candidates-v4")
    Call<VacancyCandidates> getVacancyCandidatesV4(@Body HashMap<String, Object> gbody, @Header("Authorization") String token);


    /**
     * This is the v2 job-application listing. getJobApplications posts to the unversioned path and
     * returns the same VacancyCandidates type, while getAgencyJobApplicationsCount returns a
     * JobSeekerApplicationsCountResponse.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/jobapplication/get-jobapplicationsv2")
    Call<VacancyCandidates> getAgencyJobApplication(@Body HashMap<String, Object> params, @Header("Authorization") String token);


    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/jobapplication/get-jobapplications")
    Call<VacancyCandidates> getJobApplications(@Body HashMap<String, Object> params, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/jobapplication/get-jobapplications-count")
    Call<JobSeekerApplicationsCountResponse> getAgencyJobApplicationsCount(@Body HashMap<String, Object> params, @Header("Authorization") String token);

    /**
     * These are the filter helpers: the original and v2 stage endpoints return
     * CandidateStageFilter lists, and the status endpoints return StageStatus lists, all from
     * Object maps the caller builds.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/jobapplicationstage/get-candidate-stages-for-filter")
    Call<ArrayList<CandidateStageFilter>> getCandidateStagesForFilter(@Body HashMap<String, Object> body, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/jobapplicationstage/get-stages-for-filter-v2")
    Call<ArrayList<CandidateStageFilter>> getCandidateStagesForFilterV2(@Body HashMap<String, Object> body, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/get-status-for-filter")
    Call<ArrayList<StageStatus>> getStatusForFilter(@Body HashMap<String, Object> body, @Header("Authorization") String token);

    /**
     * This endpoint sits under jobapplicationstage but returns StageStatus, the same element type
     * as getStatusForFilter.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/jobapplicationstage/get-stages-by-status")
    Call<ArrayList<StageStatus>> getStagesByStatus(@Body HashMap<String, Object> body, @Header("Authorization") String token);

    /**
     * The template message id goes in an Integer-only map.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/settingtemplate/delete-message")
    Call<ResponseBody> deleteTemplateMessage(@Body HashMap<String, Integer> body, @Header("Authorization") String token);

    /**
     * The token comes before the body here, the reverse of most methods; as with every method,
     * argument order has no effect on the request.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/settingtemplate/send")
    Call<ResponseBody> sendTemplate(@Header("Authorization") String token, @Body HashMap<String, Object> body);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/sharewith/delete")
    Call<ResponseBody> deleteVacancyUser(@Body HashMap<String, Object> body, @Header("Authorization") String token);

    /**
     * {type} comes before {vacancyId} in the path, although the parameters are declared the other
     * way round. Retrofit matches them by name, so stageType "A" with vacancyId 3 gives
     * api/settingtemplate/get-by-type/A/3. The string is URL-encoded, so a slash in it does not
     * add a segment, and a null value makes Retrofit throw.
     */
    @GET("api/settingtemplate/get-by-type/{type}/{vacancyId}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<VacancyTemplate> getVacancyTemplate(@Header("Authorization") String token, @Path("vacancyId") int vacancyId, @Path("type") String stageType);

    /**
     * Client details come from the organizationteam API by team id, as a ClientDetailResponse.
     */
    @GET("api/organizationteam/get-team-by-id/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ClientDetailResponse> getClientDetails(@Path("id") int Id, @Header("Authorization") String token);

    @GET("api/agency/get-by-id/{id}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<Agency> getAgencyDetails(@Path("id") int Id, @Header("Authorization") String token);

    /**
     * This is the GET counterpart of getVacancyDetailsById, with the URL left to the caller, so
     * any query string must already be part of it.
     */
    @GET
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<VacancyDetails> getVacancyDetails(@Url String url, @Header("Authorization") String token);

    /**
     * The reply is the same Vacancies type as getAllVacancies, but from a fixed organizationteam
     * path.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/organizationteam/get-vacancies")
    Call<Vacancies> getClientVacancies(@Body HashMap<String, Object> body, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/agency/add-v2")
    Call<Agency> addAgency(@Body HashMap<String, Object> agency, @Header("Authorization") String token);

    /**
     * The reply is typed Object, so the converter chooses a generic representation and the caller
     * must check what it got at runtime.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/organizationteam/add-v3")
    Call<Object> addClientProfile(@Body HashMap<String, Object> agency, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/organizationteam/update-v2")
    Call<ResponseBody> updateClientProfile(@Body HashMap<String, Object> agency, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/organizationteam/set-status")
    Call<ResponseBody> updateClientStatus(@Body HashMap<String, Object> client, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/organizationteam/delete")
    Call<ResponseBody> deleteClientProfile(@Body HashMap<String, Object> client, @Header("Authorization") String token);

    /**
     * This is the only call here with a second per-call header: IdenediKey is sent beside
     * Authorization, and, as with the token, a null value leaves that header out.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/agency/update")
    Call<ResponseBody> updateAgency(@Body HashMap<String, Object> agency, @Header("Authorization") String token, @Header("IdenediKey") String idenediKey);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/agency/set-status")
    Call<ResponseBody> updateAgencyStatus(@Body HashMap<String, Object> client, @Header("Authorization") String token);

    /**
     * The candidate and vacancy values go in an Integer-only map.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/mark-candidate-as-read")
    Call<ResponseBody> markCandidateAsRead(@Body HashMap<String, Integer> requestBody, @Header("Authorization") String token);

    /**
     * Candidate search returns a plain list of VacancyCandidate, while searchFilter posts to a
     * sibling endpoint and returns a single Filter.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/search/list-v2")
    Call<ArrayList<VacancyCandidate>> searchCandidate(@Body HashMap<String, Object> gbody, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/search/filter")
    Call<Filter> searchFilter(@Header("Authorization") String token, @Body HashMap<String, Object> gbody);


    /**
     * The body is a String map and the reply is one Skills object, not a list.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/get-position-skills")
    Call<Skills> getVacancySkills(@Body HashMap<String, String> body, @Header("Authorization") String token);

    /**
     * favoriteCandidate and removeFavoriteCandidate post Object maps to the add and remove
     * endpoints under api/favorites.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/favorites/add")
    Call<ResponseBody> favoriteCandidate(@Body HashMap<String, Object> body, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/favorites/remove")
    Call<ResponseBody> removeFavoriteCandidate(@Body HashMap<String, Object> body, @Header("Authorization") String token);


    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/jobapplication/mark-as-suggessted")
    Call<ResponseBody> markAsSuggested(@Body HashMap<String, Object> body, @Header("Authorization") String token);

    /**
     * The token comes before the body, as in sendTemplate and searchFilter.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/mark-as-important")
    Call<ResponseBody> markAsImportant(@Header("Authorization") String token, @Body HashMap<String, Object> body);

    /**
     * orgId is a String path value, so a null argument makes Retrofit throw instead of sending a
     * request.
     */
    @GET("api/agency/get-areasofspecialties/{orgId}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<ArrayList<Speciality>> getAreasOfSpeciality(@Path("orgId") String orgId, @Header("Authorization") String token);

    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/agency/update-areasofspecialties")
    Call<ResponseBody> updateAreasOfSpeciality(@Body HashMap<String, Object> body, @Header("Authorization") String token);

    /**
     * The body is the typed ApplyJobRequestBody rather than a map, so the converter serializes it
     * by that class's fields.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/JobSeekerAccount/add-jobseeker-profile-v2")
    Call<String> addApplyJobVacancy(@Body ApplyJobRequestBody body, @Header("Authorization") String token);

    /**
     * The idenediKey path value is URL-encoded before it is placed in api/agency/details, and the
     * reply maps to CheckAgency.
     */
    @GET("api/agency/details/{idenediKey}")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<CheckAgency> checkUserAgency(@Path("idenediKey") String idenediKey, @Header("Authorization") String token);

    /**
     * The reply is declared as a plain String, like the handshake and updateVacancy calls.
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/invite-link-by-idenedi")
    Call<String> generateInviteLink(@Body HashMap<String, Object> body, @Header("Authorization") String token);

    /**
     * dashboard apis
     */
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    @POST("api/vacancy/get-public-candidates-count")
    Call<CandidateCounts> getCandidateDashInfoPublic(@Body HashMap<String, String> idenediKey, @Header("Authorization") String token);

}
