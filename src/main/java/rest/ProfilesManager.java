/*
 * Sends recruiter, job seeker and candidate profile requests through the ProfilesAPI interface
 * that Retrofit builds for this manager. Each method hands its arguments to one API method with
 * the access token read from the preferences at that moment. It then enqueues the call so the
 * callback receives the reply asynchronously, and returns the Call for cancelling. Several writes
 * reply as Object, so the callback gets the converter's untyped result rather than a model class.
 */
package rest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import managers.SharedPreferanceManager;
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
import rest.InterfacesAPIs.ProfilesAPI;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * The recruiter, job seeker and client profiles of the recruitment API.
 * Each method builds one request with the stored access token, enqueues it with the given
 * callback and returns the enqueued Call.
 */
public class ProfilesManager extends NetworkManager {

    /**
     * Built once in the constructor from the inherited Retrofit and used by every method.
     */
    private final ProfilesAPI profilesAPI;

    public ProfilesManager(Retrofit retrofit, SharedPreferanceManager preferanceManager) {
        super(retrofit, preferanceManager);
        // Runs after super has stored the Retrofit that createService reads.
        profilesAPI = createService(ProfilesAPI.class);
    }

    /**
     * The recruiter is chosen by an int id. No request is made until enqueue on the next line.
     */
    public Call<RecruiterDetailsResponse> getRecruiterDetails(int id, Callback<RecruiterDetailsResponse> callback) {
        Call<RecruiterDetailsResponse> call = profilesAPI.getRecruiterDetails(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Adding a profile replies as Object, while update, status change and delete below reply as
     * ResponseBody.
     */
    public Call<Object> addRecruiterProfile(HashMap<String, Object> params, Callback<Object> callback) {
        Call<Object> call = profilesAPI.addRecruiterProfile(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ResponseBody> updateRecruiterProfile(HashMap<String, Object> params, Callback<ResponseBody> callback) {
        Call<ResponseBody> call = profilesAPI.updateRecruiterProfile(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ResponseBody> updateRecruiterStatus(HashMap<String, Object> params, Callback<ResponseBody> callback) {
        Call<ResponseBody> call = profilesAPI.updateRecruiterStatus(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Deleting takes a params map, not an id. The map goes to the API method unchanged.
     */
    public Call<ResponseBody> deleteRecruiterProfile(HashMap<String, Object> params, Callback<ResponseBody> callback) {
        Call<ResponseBody> call = profilesAPI.deleteRecruiterProfile(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * References, education and languages are fetched by an int candidate id, while skills and
     * positions below take a params map.
     */
    public Call<ArrayList<Referance>> getCandidateReferences(int id, Callback<ArrayList<Referance>> callback) {
        Call<ArrayList<Referance>> call = profilesAPI.getCandidateReferences(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ArrayList<Education>> getCandidateEducation(int id, Callback<ArrayList<Education>> callback) {
        Call<ArrayList<Education>> call = profilesAPI.getCandidateEducation(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * The reply is a list of VacancyDetails.Skill, the skill type nested in VacancyDetails, not
     * the candidateModels Skill.
     */
    public Call<ArrayList<VacancyDetails.Skill>> getCandidateSkills(HashMap<String, Object> params, Callback<ArrayList<VacancyDetails.Skill>> callback) {
        Call<ArrayList<VacancyDetails.Skill>> call = profilesAPI.getCandidateSkills(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ArrayList<Position>> getCandidatePositions(HashMap<String, Object> params, Callback<ArrayList<Position>> callback) {
        Call<ArrayList<Position>> call = profilesAPI.getCandidatePositions(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ArrayList<Language>> getCandidateLanguages(int id, Callback<ArrayList<Language>> callback) {
        Call<ArrayList<Language>> call = profilesAPI.getCandidateLanguages(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<ResumeEntity> getRecruiterResumes(Map<String, Object> params, Callback<ResumeEntity> callback) {
        // Copies the Map into a new HashMap before passing it, so callers may pass any Map<String,
        // Object>. This is the only method here that copies its map.
        Call<ResumeEntity> call = profilesAPI.getRecruiterResumes(new HashMap<>(params), sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * A recruiter's job applications come back as VacancyCandidates, the paged candidate holder
     * with maxPages and totalCount.
     */
    public Call<VacancyCandidates> getRecruiterJobApplications(HashMap<String, Object> params, Callback<VacancyCandidates> callback) {
        Call<VacancyCandidates> call = profilesAPI.getRecruiterJobApplications(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * A job seeker is found either by an int id here or by the key string in the method below.
     * Both reply with JobSeekerDetailsResponse.
     */
    public Call<JobSeekerDetailsResponse> getJobSeekerDetails(int id, Callback<JobSeekerDetailsResponse> callback) {
        Call<JobSeekerDetailsResponse> call = profilesAPI.getJobSeekerDetails(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<JobSeekerDetailsResponse> getJobSeekerDetailsByIdenediKey(String idenediKey, Callback<JobSeekerDetailsResponse> callback) {
        Call<JobSeekerDetailsResponse> call = profilesAPI.getJobSeekerDetailsByIdenediKey(idenediKey, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Adding a profile, applying to a vacancy and changing availability each take a params map and
     * reply as Object.
     */
    public Call<Object> addJobSeekerProfile(HashMap<String, Object> params, Callback<Object> callback) {
        Call<Object> call = profilesAPI.addJobSeekerProfile(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<Object> applyJobSeekerVacancy(HashMap<String, Object> params, Callback<Object> callback) {
        Call<Object> call = profilesAPI.applyJobSeekerVacancy(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<Object> changeJobSeekerAvailability(HashMap<String, Object> params, Callback<Object> callback) {
        Call<Object> call = profilesAPI.changeJobSeekerAvailability(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Unlike its neighbours, this sends a JobSeekerNotificationSettingsResponse object, the same
     * type getJobSeekerNotificationSettings returns. Settings read from the server can therefore
     * be changed and sent back.
     */
    public Call<Object> changeJobSeekerNotifications(JobSeekerNotificationSettingsResponse settings, Callback<Object> callback) {
        Call<Object> call = profilesAPI.changeJobSeekerNotifications(settings, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * A job seeker's applications come back as Vacancies, and their count comes from the method
     * below as a separate response.
     */
    public Call<Vacancies> getJobSeekerApplications(HashMap<String, Object> params, Callback<Vacancies> callback) {
        Call<Vacancies> call = profilesAPI.getJobSeekerApplications(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Takes the same params map type as getJobSeekerApplications but replies only with a
     * JobSeekerApplicationsCountResponse.
     */
    public Call<JobSeekerApplicationsCountResponse> getJobSeekerApplicationsCount(HashMap<String, Object> params, Callback<JobSeekerApplicationsCountResponse> callback) {
        Call<JobSeekerApplicationsCountResponse> call = profilesAPI.getJobSeekerApplicationsCount(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<CheckLinkedInPhoneResponse> checkLinkedInPhone(HashMap<String, Object> params, Callback<CheckLinkedInPhoneResponse> callback) {
        Call<CheckLinkedInPhoneResponse> call = profilesAPI.checkLinkedInPhone(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    /**
     * Takes a boxed Integer, so a null id is passed on to the API method as is.
     */
    public Call<JobSeekerNotificationSettingsResponse> getJobSeekerNotificationSettings(Integer potentialCandidateId, Callback<JobSeekerNotificationSettingsResponse> callback) {
        Call<JobSeekerNotificationSettingsResponse> call = profilesAPI.getJobSeekerNotificationSettings(potentialCandidateId, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }
}
