/*
 * Wraps the VacnciesAPI Retrofit service so that each public method builds one HTTP call, adds the
 * access token read from sharedPreferanceManager at that moment, starts the call asynchronously
 * with enqueue, and returns that same Call. Results never touch state in this class: every
 * anonymous Callback relays onResponse or onFailure to the callback the caller passed in. The only
 * state shared across requests is the vacnciesAPI proxy built once in the constructor and the
 * sharedPreferanceManager field that comes from NetworkManager. Most methods skip the relay when
 * the caller's callback is null, but ten of them call it unconditionally.
 */
package rest;

import java.util.ArrayList;
import java.util.HashMap;

import managers.SharedPreferanceManager;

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

import rest.InterfacesAPIs.VacnciesAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import ui.Fragments.Agency.models.CheckAgency;
import ui.Fragments.resume.ui.AddResume;

import utils.PublicData;

/**
 * Every method returns a Call it has already enqueued. Retrofit lets a Call run only once, so
 * callers may cancel it or check isExecuted and isCanceled, but they must use clone() to send the
 * same request again. Nothing here retries, queues or deduplicates: two calls to the same method
 * send two requests, and their replies can arrive in either order.
 */
public class VacanciesManager extends NetworkManager {

    /**
     * Built once in the constructor and reused by every request method. Nothing in this class
     * reassigns it, so all requests share one proxy and whatever Retrofit configuration it was
     * created from.
     */
    private VacnciesAPI vacnciesAPI;

    /**
     * The super call must come first so that createService, which this class inherits rather than
     * declares, works from the Retrofit instance given here. The sharedPreferanceManager field
     * that every method reads for the token is not declared in this class, so it comes from
     * NetworkManager.
     */
    public VacanciesManager(Retrofit retrofit, SharedPreferanceManager sharedPreferanceManager) {
        super(retrofit, sharedPreferanceManager);
        vacnciesAPI = createService(VacnciesAPI.class);
    }


    /**
     * This is the pattern most methods below follow: the id string goes to
     * VacnciesAPI.getVacancyDetails together with the current token, the call is enqueued, and the
     * wrapper forwards whichever outcome arrives. Retrofit calls onResponse for any HTTP reply,
     * including 401 or 500, so callers must check response.isSuccessful() and allow for a null
     * body. onFailure covers network errors, errors while converting the body, and cancellation.
     */
    public Call<VacancyDetails> getVacancyDetails(String id, final Callback<VacancyDetails> callback) {
        // The token is read here, when the call is built. A token refreshed after this line is not
        // seen by this request, and an empty or expired token is sent as it is, with no check made
        // in this class.
        Call<VacancyDetails> call = vacnciesAPI.getVacancyDetails(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<VacancyDetails>() {
            @Override
            public void onResponse(Call<VacancyDetails> call, Response<VacancyDetails> response) {
                // The null check lets a caller fire the request without listening for the outcome;
                // the request still runs and its reply is dropped.
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<VacancyDetails> call, Throwable e) {

                // The Throwable is passed on unchanged. An IOException points to transport trouble
                // or a cancelled call, and other exception types generally come from the reply not
                // matching the expected model.
                if (callback != null) callback.onFailure(call, e);
            }
        });

        // Returning the enqueued call lets the caller cancel it, for example when the screen
        // waiting on it goes away. In Retrofit a cancelled call reports through onFailure, which
        // the relay forwards as well. Calling enqueue or execute on this object again throws
        // IllegalStateException.
        return call;
    }

    /**
     * Sends the caller's map unchanged to addAgency and decodes the reply as Agency. No keys are
     * added, removed or validated here, so the caller builds the whole request content, and an
     * empty map is sent as it is.
     */
    public Call<Agency> addAgency(HashMap<String, Object> map, final Callback<Agency> callback) {
        Call<Agency> call = vacnciesAPI.addAgency(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<Agency>() {
            @Override
            public void onResponse(Call<Agency> call, Response<Agency> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Agency> call, Throwable t) {

                if (callback != null) callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * The reply is typed as plain Object, so the shape of response.body() is decided by the
     * converter on the Retrofit instance and not by a model class. Callers must inspect it at
     * runtime rather than rely on fixed fields.
     */
    public Call<Object> addClientProfile(HashMap<String, Object> map, final Callback<Object> callback) {
        Call<Object> call = vacnciesAPI.addClientProfile(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                if (callback != null) callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Takes the id as a String, whereas getAgencyDetails and getClientDetails below take an int.
     * The reply decodes into CheckAgency.
     */
    public Call<CheckAgency> checkUserAgency(String id, final Callback<CheckAgency> callback) {
        Call<CheckAgency> call = vacnciesAPI.checkUserAgency(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<CheckAgency>() {
            @Override
            public void onResponse(Call<CheckAgency> call, Response<CheckAgency> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<CheckAgency> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Uses the same relay with an int id. An agency the server does not find still comes back
     * through onResponse as a non-2xx Response with a null body, not through onFailure.
     */
    public Call<Agency> getAgencyDetails(int id, final Callback<Agency> callback) {
        Call<Agency> call = vacnciesAPI.getAgencyDetails(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<Agency>() {
            @Override
            public void onResponse(Call<Agency> call, Response<Agency> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Agency> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Does for ClientDetailResponse what getAgencyDetails does for Agency; both pass the int id
     * straight through ahead of the token.
     */
    public Call<ClientDetailResponse> getClientDetails(int id, final Callback<ClientDetailResponse> callback) {
        Call<ClientDetailResponse> call = vacnciesAPI.getClientDetails(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ClientDetailResponse>() {
            @Override
            public void onResponse(Call<ClientDetailResponse> call, Response<ClientDetailResponse> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ClientDetailResponse> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Takes every request value in one map, while getVacancyCandidates further down takes the
     * vacancy id as a separate String. Both decode into VacancyCandidates, so their callers can
     * share the code that reads the reply.
     */
    public Call<VacancyCandidates> getVacancyCandidatesV4(HashMap<String, Object> map, final Callback<VacancyCandidates> callback) {
        Call<VacancyCandidates> call = vacnciesAPI.getVacancyCandidatesV4(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<VacancyCandidates>() {
            @Override
            public void onResponse(Call<VacancyCandidates> call, Response<VacancyCandidates> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<VacancyCandidates> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Forwards to the API method getStagesByStatus, not one named after this method, so search for
     * that name when tracing the endpoint.
     */
    public Call<ArrayList<StageStatus>> getStageStatus(HashMap<String, Object> map, final Callback<ArrayList<StageStatus>> callback) {
        Call<ArrayList<StageStatus>> call = vacnciesAPI.getStagesByStatus(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ArrayList<StageStatus>>() {
            @Override
            public void onResponse(Call<ArrayList<StageStatus>> call, Response<ArrayList<StageStatus>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<StageStatus>> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Has the same map input and ArrayList<StageStatus> reply as getStageStatus but calls a
     * separate API method, getStatusForFilter, so the two cannot be swapped from here.
     */
    public Call<ArrayList<StageStatus>> getStatusForFilter(HashMap<String, Object> map, final Callback<ArrayList<StageStatus>> callback) {
        Call<ArrayList<StageStatus>> call = vacnciesAPI.getStatusForFilter(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ArrayList<StageStatus>>() {
            @Override
            public void onResponse(Call<ArrayList<StageStatus>> call, Response<ArrayList<StageStatus>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<StageStatus>> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }


    /**
     * The reply is typed as String. Whether a plain-text or JSON body decodes into it depends on
     * the converters registered on the Retrofit instance passed to the constructor. A failed
     * conversion arrives in onFailure even though the server answered.
     */
    public Call<String> setHandshakeStatus(HashMap<String, Object> map, final Callback<String> callback) {
        Call<String> call = vacnciesAPI.setHandshakeStatus(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Counterpart of setHandshakeStatus with the same shape, a map in and a String out. Only the
     * API method called differs.
     */
    public Call<String> revokeHandShake(HashMap<String, Object> map, final Callback<String> callback) {
        Call<String> call = vacnciesAPI.revokeHandShake(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * A ResponseBody reply skips model conversion, so the caller gets the raw body and decides
     * what, if anything, to parse. Success here is usually judged from the HTTP status alone.
     */
    public Call<ResponseBody> makeFavoriteVacancy(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call<ResponseBody> call = vacnciesAPI.makeFavoriteVacancy(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Returns a list of CandidateStageFilter. The V2 method right after it takes the same map and
     * reply types but calls a different API method.
     */
    public Call<ArrayList<CandidateStageFilter>> getCandidateStagesForFilter(HashMap<String, Object> map, final Callback<ArrayList<CandidateStageFilter>> callback) {
        Call<ArrayList<CandidateStageFilter>> call = vacnciesAPI.getCandidateStagesForFilter(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ArrayList<CandidateStageFilter>>() {
            @Override
            public void onResponse(Call<ArrayList<CandidateStageFilter>> call, Response<ArrayList<CandidateStageFilter>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<CandidateStageFilter>> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Differs from getCandidateStagesForFilter only in the API method it calls,
     * getCandidateStagesForFilterV2. The relay and the types are identical, so the caller chooses
     * an endpoint only by which method it calls.
     */
    public Call<ArrayList<CandidateStageFilter>> getCandidateStagesForFilterV2(HashMap<String, Object> map, final Callback<ArrayList<CandidateStageFilter>> callback) {
        Call<ArrayList<CandidateStageFilter>> call = vacnciesAPI.getCandidateStagesForFilterV2(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ArrayList<CandidateStageFilter>>() {
            @Override
            public void onResponse(Call<ArrayList<CandidateStageFilter>> call, Response<ArrayList<CandidateStageFilter>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<CandidateStageFilter>> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * searchUrl and the map are passed through unchanged, ahead of the token. Nothing here
     * validates, encodes or builds the string, so the caller must supply it in the form the API
     * method expects.
     */
    public Call<Vacancies> getAllVacancies(String searchUrl, HashMap<String, Object> headers, final Callback<Vacancies> callback) {
        Call<Vacancies> call = vacnciesAPI.getAllVacancies(searchUrl, headers, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<Vacancies>() {
            @Override
            public void onResponse(Call<Vacancies> call, Response<Vacancies> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Vacancies> call, Throwable e) {
                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Returns a bare ArrayList of VacancyCandidate, not the VacancyCandidates wrapper that
     * getVacancyCandidates and getVacancyCandidatesV4 return.
     */
    public Call<ArrayList<VacancyCandidate>> searchCandidate(HashMap<String, Object> map, final Callback<ArrayList<VacancyCandidate>> callback) {
        Call<ArrayList<VacancyCandidate>> call = vacnciesAPI.searchCandidate(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ArrayList<VacancyCandidate>>() {
            @Override
            public void onResponse(Call<ArrayList<VacancyCandidate>> call, Response<ArrayList<VacancyCandidate>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<VacancyCandidate>> call, Throwable t) {

                if (callback != null) callback.onFailure(call, t);
            }
        });

        return call;
    }


    /**
     * Shares the Vacancies reply model with getAllVacancies but takes only a map, with no separate
     * URL string.
     */
    public Call<Vacancies> getClientVacancies(HashMap<String, Object> map, final Callback<Vacancies> callback) {
        Call<Vacancies> call = vacnciesAPI.getClientVacancies(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<Vacancies>() {
            @Override
            public void onResponse(Call<Vacancies> call, Response<Vacancies> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Vacancies> call, Throwable t) {

                if (callback != null) callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * The map is HashMap<String, String>, so the caller must turn numeric values such as ids or
     * page numbers into strings before calling; the compiler rejects an Integer value.
     */
    public Call<Skills> getVacancySkills(HashMap<String, String> headers, final Callback<Skills> callback) {
        Call<Skills> call = vacnciesAPI.getVacancySkills(headers, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<Skills>() {
            @Override
            public void onResponse(Call<Skills> call, Response<Skills> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Skills> call, Throwable t) {
                if (callback != null) callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Takes a string-valued map like getVacancySkills. An empty result still arrives through
     * onResponse, so the caller must handle both an empty list and a null body there.
     */
    public Call<ArrayList<VacancyCandidate>> getVacancySuggestedCandidates(HashMap<String, String> map, final Callback<ArrayList<VacancyCandidate>> callback) {
        Call<ArrayList<VacancyCandidate>> call = vacnciesAPI.getVacancySuggestedCandidates(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ArrayList<VacancyCandidate>>() {
            @Override
            public void onResponse(Call<ArrayList<VacancyCandidate>> call, Response<ArrayList<VacancyCandidate>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<VacancyCandidate>> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }


    /**
     * Has the same map and reply types as getVacancySuggestedCandidates; only the API method,
     * getActionedCandidates, differs.
     */
    public Call<ArrayList<VacancyCandidate>> getActionedCandidates(HashMap<String, String> map, final Callback<ArrayList<VacancyCandidate>> callback) {
        Call<ArrayList<VacancyCandidate>> call = vacnciesAPI.getActionedCandidates(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ArrayList<VacancyCandidate>>() {
            @Override
            public void onResponse(Call<ArrayList<VacancyCandidate>> call, Response<ArrayList<VacancyCandidate>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<VacancyCandidate>> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }


    /**
     * One of two methods that send a typed model instead of a map; the other is
     * updateVacancyDetails. The converter serialises the ApplyJobRequestBody object, so its
     * fields, including any left null, decide what is sent.
     */
    public Call<String> addApplyJobVacancy(ApplyJobRequestBody body, final Callback<String> callback) {
        Call<String> call = vacnciesAPI.addApplyJobVacancy(body, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * The reply decodes into RequestResponse, not the raw ResponseBody used by the tag, user and
     * status methods. The map is passed through unchanged.
     */
    public Call<RequestResponse> addVacancy(HashMap<String, Object> map, final Callback<RequestResponse> callback) {
        Call<RequestResponse> call = vacnciesAPI.addVacancy(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<RequestResponse>() {
            @Override
            public void onResponse(Call<RequestResponse> call, Response<RequestResponse> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<RequestResponse> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * vacancyId is a String here, while getVacancyRoles, getVacancyTags and getVacancyShareWith
     * take the vacancy id as an int. A caller holding an int must convert it, for example 42 to
     * "42".
     */
    public Call<VacancyCandidates> getVacancyCandidates(String vacancyId, HashMap<String, Object> headers, final Callback<VacancyCandidates> callback) {
        Call<VacancyCandidates> call = vacnciesAPI.getVacancyCandidates(vacancyId, headers, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<VacancyCandidates>() {
            @Override
            public void onResponse(Call<VacancyCandidates> call, Response<VacancyCandidates> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<VacancyCandidates> call, Throwable e) {
                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Builds its own one-entry map instead of taking one: the search text goes under the key
     * Keywords. For key "java" the map sent is {Keywords=java}. A null key is stored as a null
     * value, because HashMap allows null values.
     */
    public Call<ArrayList<SearchedVacancy>> searchVacancies(String key, final Callback<ArrayList<SearchedVacancy>> callback) {

        // A new map is built for every call, so two searches running at once never share or
        // overwrite each other's values.
        HashMap<String, String> headers = new HashMap<>();
        // The entry name must match what the API method expects; any other spelling sends the text
        // under a different name.
        headers.put("Keywords", key);

        Call<ArrayList<SearchedVacancy>> call = vacnciesAPI.searchVacancies(headers, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ArrayList<SearchedVacancy>>() {
            @Override
            public void onResponse(Call<ArrayList<SearchedVacancy>> call, Response<ArrayList<SearchedVacancy>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<SearchedVacancy>> call, Throwable t) {

                if (callback != null) callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Takes nothing but the token. Note that the API method is named getVacancyLocation, in the
     * singular.
     */
    public Call<ArrayList<VacancyLocation>> getVacancyLocations(final Callback<ArrayList<VacancyLocation>> callback) {
        Call<ArrayList<VacancyLocation>> call = vacnciesAPI.getVacancyLocation(sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ArrayList<VacancyLocation>>() {
            @Override
            public void onResponse(Call<ArrayList<VacancyLocation>> call, Response<ArrayList<VacancyLocation>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<VacancyLocation>> call, Throwable t) {

                if (callback != null) callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Takes only a callback, like getVacancyLanguageLevels, getCurrencies, getPositionLevels,
     * getEmploymentType and getAdditionalBenifits. Nothing here caches the result, so each call
     * sends a fresh request even when the list is unchanged.
     */
    public Call<ArrayList<VacancyLookups.VacancyLanguage>> getVacancyLanguages(final Callback<ArrayList<VacancyLookups.VacancyLanguage>> callback) {
        Call<ArrayList<VacancyLookups.VacancyLanguage>> call = vacnciesAPI.getVacancyLanguages(sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ArrayList<VacancyLookups.VacancyLanguage>>() {
            @Override
            public void onResponse(Call<ArrayList<VacancyLookups.VacancyLanguage>> call, Response<ArrayList<VacancyLookups.VacancyLanguage>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<VacancyLookups.VacancyLanguage>> call, Throwable t) {

                if (callback != null) callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * The reply uses the generic Lookup model, not a class nested in VacancyLookups as
     * getVacancyLanguages does.
     */
    public Call<ArrayList<Lookup>> getVacancyLanguageLevels(final Callback<ArrayList<Lookup>> callback) {
        Call<ArrayList<Lookup>> call = vacnciesAPI.getVacancyLanguageLevels(sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ArrayList<Lookup>>() {
            @Override
            public void onResponse(Call<ArrayList<Lookup>> call, Response<ArrayList<Lookup>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Lookup>> call, Throwable t) {

                if (callback != null) callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * From here through getCurrencies the methods keep the call in a raw Call variable named dash.
     * Because dash is raw, the typed Callback passes to enqueue and the return converts to
     * Call<CandidateCounts> unchecked, so the compiler does not compare the API method's declared
     * type with this method's. The int id goes to getCandidateDashInfo.
     */
    public Call<CandidateCounts> getCandidateDashCount(int id, final Callback<CandidateCounts> callback) {
        Call dash = vacnciesAPI.getCandidateDashInfo(id, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<CandidateCounts>() {
            @Override
            public void onResponse(Call<CandidateCounts> call, Response<CandidateCounts> response) {
                // Forwards dash and not the call parameter. dash is the object this method creates
                // and returns, so the caller's callback receives the same reference it got back.
                // Java lets the anonymous class capture dash because it is never reassigned.
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<CandidateCounts> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }


    /**
     * The map-based sibling of getCandidateDashCount: both decode into CandidateCounts, but this
     * one sends the whole map to getCandidateCount instead of an int id.
     */
    public Call<CandidateCounts> getCandidateCounts(HashMap<String, Object> map, final Callback<CandidateCounts> callback) {
        Call dash = vacnciesAPI.getCandidateCount(map, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<CandidateCounts>() {
            @Override
            public void onResponse(Call<CandidateCounts> call, Response<CandidateCounts> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<CandidateCounts> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }

    /**
     * The map is HashMap<String, Integer>, so every value must be a boxed int. An id held as a
     * long has to be narrowed by the caller, and a value above Integer.MAX_VALUE cannot be sent
     * through this method.
     */
    public Call<ResponseBody> disqualifyCandidate(HashMap<String, Integer> map, final Callback<ResponseBody> callback) {
        Call dash = vacnciesAPI.disqualifyCandidate(map, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }

    /**
     * The string-valued variant of the dashboard counts. Despite the word Public in its name, it
     * still sends the access token, as every method in this class does.
     */
    public Call<CandidateCounts> getCandidateDashInfoPublic(HashMap<String, String> map, final Callback<CandidateCounts> callback) {
        Call dash = vacnciesAPI.getCandidateDashInfoPublic(map, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<CandidateCounts>() {
            @Override
            public void onResponse(Call<CandidateCounts> call, Response<CandidateCounts> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<CandidateCounts> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }


    /**
     * Takes an Integer-only map like disqualifyCandidate, whereas addVacancyTag and editVacancyTag
     * below take Object maps that can mix text, such as a tag name, with numbers.
     */
    public Call<ResponseBody> deleteVacancyTag(HashMap<String, Integer> map, final Callback<ResponseBody> callback) {
        Call dash = vacnciesAPI.deleteVacancyTag(map, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }


    /**
     * Returns a ResponseBody, so the caller judges success in onResponse only by the HTTP status;
     * no model is decoded.
     */
    public Call<ResponseBody> addVacancyTag(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call dash = vacnciesAPI.addVacancyTag(map, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }

    /**
     * Has the same shape as addVacancyTag. Which tag changes, and how, is decided entirely by the
     * map contents, which are passed through untouched.
     */
    public Call<ResponseBody> editVacancyTag(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call dash = vacnciesAPI.editVacancyTag(map, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }

    /**
     * The API method takes the token first and the map second, the reverse of most calls here. The
     * two arguments have different types, so swapping them is a compile error rather than a silent
     * mix-up.
     */
    public Call<ResponseBody> sendTemplate(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call dash = vacnciesAPI.sendTemplate(sharedPreferanceManager.getAccessToken(), map);
        dash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }


    /**
     * Also passes the token first, like sendTemplate and searchFilter. The reply is the raw body.
     */
    public Call<ResponseBody> markAsImportant(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call dash = vacnciesAPI.markAsImportant(sharedPreferanceManager.getAccessToken(), map);
        dash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }


    /**
     * Token first as well. The reply decodes into a single Filter object rather than a list, even
     * though the method is called a search.
     */
    public Call<Filter> searchFilter(HashMap<String, Object> map, final Callback<Filter> callback) {
        Call dash = vacnciesAPI.searchFilter(sharedPreferanceManager.getAccessToken(), map);
        dash.enqueue(new Callback<Filter>() {
            @Override
            public void onResponse(Call<Filter> call, Response<Filter> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<Filter> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }


    /**
     * Calls assigCandidateTag on the API, spelled as it stands there. unAssignTagToCandidate below
     * calls unAssigCandidateTag in the same way.
     */
    public Call<ResponseBody> assignTagToCandidate(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call dash = vacnciesAPI.assigCandidateTag(map, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }


    /**
     * Takes the same map and reply types as assignTagToCandidate; only the API method differs, so
     * the caller sends the same kind of values to undo an assignment.
     */
    public Call<ResponseBody> unAssignTagToCandidate(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call dash = vacnciesAPI.unAssigCandidateTag(map, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }

    /**
     * Paired with removeFavoriteCandidate. Both take the same map type, so one map built by the
     * caller can be sent to either.
     */
    public Call<ResponseBody> favoriteCandidate(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call dash = vacnciesAPI.favoriteCandidate(map, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }


    /**
     * The reverse of favoriteCandidate, with the same raw dash relay and ResponseBody reply.
     */
    public Call<ResponseBody> removeFavoriteCandidate(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call dash = vacnciesAPI.removeFavoriteCandidate(map, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }

    /**
     * One method both switches the feature on and switches it off. The desired state must travel
     * in the map, because the same API method, enableVacancyAutoSuggest, is called either way.
     */
    public Call<ResponseBody> enableDisableAutoSuggest(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call dash = vacnciesAPI.enableVacancyAutoSuggest(map, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }

    /**
     * Paired with deleteVacancyUser. This name is plural and that one singular, matching the API
     * method names, and both take an Object map.
     */
    public Call<ResponseBody> addVacancyUsers(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call dash = vacnciesAPI.addVacancyUsers(map, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }


    /**
     * Sends the map to deleteVacancyUser and returns the raw body. Removing several users means
     * several calls, each with its own Call and its own callback run.
     */
    public Call<ResponseBody> deleteVacancyUser(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call dash = vacnciesAPI.deleteVacancyUser(map, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }

    /**
     * Passes the int vacancy id directly and decodes the reply into a list of Recruiter.
     */
    public Call<ArrayList<Recruiter>> getVacancyShareWith(int vacancyId, final Callback<ArrayList<Recruiter>> callback) {
        Call dash = vacnciesAPI.getVacancyShareWith(vacancyId, sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<ArrayList<Recruiter>>() {
            @Override
            public void onResponse(Call<ArrayList<Recruiter>> call, Response<ArrayList<Recruiter>> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Recruiter>> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }

    /**
     * The API receives the token, then id, then type, whereas this method lists id and type
     * without the token. type is a free string passed through unchecked, so an unknown value
     * reaches the server as it is.
     */
    public Call<VacancyTemplate> getVacancyTemplate(int id, String type, final Callback<VacancyTemplate> callback) {
        Call dash = vacnciesAPI.getVacancyTemplate(sharedPreferanceManager.getAccessToken(), id, type);
        dash.enqueue(new Callback<VacancyTemplate>() {
            @Override
            public void onResponse(Call<VacancyTemplate> call, Response<VacancyTemplate> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<VacancyTemplate> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }

    /**
     * Takes only the token and returns a list of Currency. It is the last of the run that keeps
     * the call in a raw dash variable and forwards that reference.
     */
    public Call<ArrayList<Currency>> getCurrencies(final Callback<ArrayList<Currency>> callback) {
        Call dash = vacnciesAPI.getCurrencies(sharedPreferanceManager.getAccessToken());
        dash.enqueue(new Callback<ArrayList<Currency>>() {
            @Override
            public void onResponse(Call<ArrayList<Currency>> call, Response<ArrayList<Currency>> response) {
                if (callback != null) callback.onResponse(dash, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Currency>> call, Throwable t) {
                if (callback != null) callback.onFailure(dash, t);

            }
        });

        return dash;

    }

    /**
     * This method uses typed calls again. Inside the anonymous Callback, call means the parameter
     * Retrofit passes in, which hides the final local variable of the same name, so the callback
     * forwards the parameter rather than the local.
     */
    public Call<ArrayList<VacancyLookups.PositionLevel>> getPositionLevels(final Callback<ArrayList<VacancyLookups.PositionLevel>> callback) {
        final Call<ArrayList<VacancyLookups.PositionLevel>> call = vacnciesAPI.getPositionLevel(sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ArrayList<VacancyLookups.PositionLevel>>() {
            @Override
            public void onResponse(Call<ArrayList<VacancyLookups.PositionLevel>> call, Response<ArrayList<VacancyLookups.PositionLevel>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<VacancyLookups.PositionLevel>> call, Throwable t) {
                if (callback != null) callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Same structure as getPositionLevels; the final modifier on the local call is not needed by
     * the callback, which never reads that variable.
     */
    public Call<ArrayList<VacancyLookups.EmploymentType>> getEmploymentType(final Callback<ArrayList<VacancyLookups.EmploymentType>> callback) {
        final Call<ArrayList<VacancyLookups.EmploymentType>> call = vacnciesAPI.getEmploymentType(sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ArrayList<VacancyLookups.EmploymentType>>() {
            @Override
            public void onResponse(Call<ArrayList<VacancyLookups.EmploymentType>> call, Response<ArrayList<VacancyLookups.EmploymentType>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<VacancyLookups.EmploymentType>> call, Throwable t) {
                if (callback != null) callback.onFailure(call, t);
            }
        });

        return call;
    }


    /**
     * The API method is spelled getAdditioalBenefits, and the reply list holds
     * VacancyLookups.AdditionalBenefit.
     */
    public Call<ArrayList<VacancyLookups.AdditionalBenefit>> getAdditionalBenifits(final Callback<ArrayList<VacancyLookups.AdditionalBenefit>> callback) {
        final Call<ArrayList<VacancyLookups.AdditionalBenefit>> call = vacnciesAPI.getAdditioalBenefits(sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ArrayList<VacancyLookups.AdditionalBenefit>>() {
            @Override
            public void onResponse(Call<ArrayList<VacancyLookups.AdditionalBenefit>> call, Response<ArrayList<VacancyLookups.AdditionalBenefit>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<VacancyLookups.AdditionalBenefit>> call, Throwable t) {
                if (callback != null) callback.onFailure(call, t);
            }
        });

        return call;
    }


    /**
     * Sends a whole VacancyDetails object, the same type getVacancyDetails returns, to the API
     * method updateVacancy. Every field the converter writes goes out, so fields the caller left
     * unset are sent too, typically as nulls or defaults.
     */
    public Call<String> updateVacancyDetails(VacancyDetails vacancyDetails, final Callback<String> callback) {
        Call<String> call = vacnciesAPI.updateVacancy(vacancyDetails, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callback != null) callback.onFailure(call, t);
            }
        });


        return call;
    }

    /**
     * The map holds only Integer values, so any status or id must already be an int code; text
     * values do not compile here.
     */
    public Call<ResponseBody> updateVacancyStatus(HashMap<String, Integer> map, final Callback<ResponseBody> callback) {
        Call<ResponseBody> call = vacnciesAPI.updateVacancyStatus(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(call, t);
            }
        });


        return call;
    }

    /**
     * Has the same Integer map shape as updateVacancyStatus and returns the raw body. Nothing here
     * asks for confirmation or keeps a local copy, so the request goes out as soon as this method
     * is called.
     */
    public Call<ResponseBody> deleteVacancy(HashMap<String, Integer> map, final Callback<ResponseBody> callback) {
        Call<ResponseBody> call = vacnciesAPI.deleteVacancy(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) callback.onFailure(call, t);
            }
        });


        return call;
    }

    /**
     * From here through getVacanciesCount, and again in getVacancyRoles, the caller's callback is
     * called without a null check, so a non-null callback is required or the relay throws
     * NullPointerException when the reply or failure arrives. This method calls
     * addSuggestedCandidateToVacancy and decodes into an org.json JSONObject, which works only if
     * a registered converter can produce that type.
     */
    public Call<JSONObject> addCandidateToVacancy(HashMap<String, Object> headers, final Callback<JSONObject> callbaCall) {
        Call<JSONObject> call = vacnciesAPI.addSuggestedCandidateToVacancy(headers, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                callbaCall.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                callbaCall.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * A non-null callback is required here as well. The map goes to markAsSuggested unchanged, and
     * the reply is the raw body.
     */
    public Call<ResponseBody> markAsSuggested(HashMap<String, Object> headers, final Callback<ResponseBody> callbaCall) {
        Call<ResponseBody> call = vacnciesAPI.markAsSuggested(headers, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callbaCall.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callbaCall.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Takes an Integer-only map and returns the raw body; the callback must not be null.
     */
    public Call<ResponseBody> deleteTemplateMessage(HashMap<String, Integer> headers, final Callback<ResponseBody> callbaCall) {
        Call<ResponseBody> call = vacnciesAPI.deleteTemplateMessage(headers, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callbaCall.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callbaCall.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Same shape as deleteTemplateMessage: an Integer map in, a raw body out, and a required
     * callback.
     */
    public Call<ResponseBody> markCandidateAsRead(HashMap<String, Integer> headers, final Callback<ResponseBody> callbaCall) {
        Call<ResponseBody> call = vacnciesAPI.markCandidateAsRead(headers, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callbaCall.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callbaCall.onFailure(call, t);
            }
        });
        return call;
    }


    /**
     * Calls the API method generateInviteLink and types the reply as String, so whatever the
     * converter yields as a String arrives as response.body(). The callback must not be null.
     */
    public Call<String> generateInviteUrl(HashMap<String, Object> headers, final Callback<String> callbaCall) {
        Call<String> call = vacnciesAPI.generateInviteLink(headers, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                callbaCall.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callbaCall.onFailure(call, t);
            }
        });
        return call;
    }


    /**
     * The parameters come candidate first and vacancy second. Both are ints, so swapping them at a
     * call site compiles and quietly asks about the wrong pair.
     */
    public Call<ArrayList<Tag>> getVacancyTagsByCandidate(int candidateId, int vacancyId, final Callback<ArrayList<Tag>> callbaCall) {
        // The API takes the token, then vacancyId, then candidateId.
        Call<ArrayList<Tag>> call = vacnciesAPI.getVacancyTagsByCandidate(sharedPreferanceManager.getAccessToken(), vacancyId, candidateId);
        call.enqueue(new Callback<ArrayList<Tag>>() {
            @Override
            public void onResponse(Call<ArrayList<Tag>> call, Response<ArrayList<Tag>> response) {
                callbaCall.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Tag>> call, Throwable t) {
                callbaCall.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Passes the token first, then the int vacancy id. Unlike getVacancyTagsByCandidate it takes
     * no candidate id, and its callback must not be null.
     */
    public Call<ArrayList<Tag>> getVacancyTags(int vacancyId, final Callback<ArrayList<Tag>> callbaCall) {
        Call<ArrayList<Tag>> call = vacnciesAPI.getVacancyTags(sharedPreferanceManager.getAccessToken(), vacancyId);
        call.enqueue(new Callback<ArrayList<Tag>>() {
            @Override
            public void onResponse(Call<ArrayList<Tag>> call, Response<ArrayList<Tag>> response) {
                callbaCall.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Tag>> call, Throwable t) {
                callbaCall.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Passes the token first, then the int candidate id, and returns a list of CandidateContact.
     * The callback is required.
     */
    public Call<ArrayList<CandidateContact>> getCandidateContacts(int candidateId, final Callback<ArrayList<CandidateContact>> callbaCall) {
        Call<ArrayList<CandidateContact>> call = vacnciesAPI.getCandidateContacts(sharedPreferanceManager.getAccessToken(), candidateId);
        call.enqueue(new Callback<ArrayList<CandidateContact>>() {
            @Override
            public void onResponse(Call<ArrayList<CandidateContact>> call, Response<ArrayList<CandidateContact>> response) {
                callbaCall.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<CandidateContact>> call, Throwable t) {
                callbaCall.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * The last method of that run without a null check on the callback; the map goes through
     * unchanged and the reply decodes into VacanciesCount.
     */
    public Call<VacanciesCount> getVacanciesCount(HashMap<String, Object> headers, final Callback<VacanciesCount> callbaCall) {
        Call<VacanciesCount> call = vacnciesAPI.getVacanciesCount(headers, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<VacanciesCount>() {
            @Override
            public void onResponse(Call<VacanciesCount> call, Response<VacanciesCount> response) {
                callbaCall.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<VacanciesCount> call, Throwable t) {
                callbaCall.onFailure(call, t);
            }
        });
        return call;
    }


    /**
     * The null-checked relay resumes here. query is one String passed straight through; an empty
     * string is sent as it is, with no shortcut that skips the request.
     */
    public Call<ArrayList<Speciality>> getAreasOfSpeciality(String query, final Callback<ArrayList<Speciality>> callback) {
        Call<ArrayList<Speciality>> call = vacnciesAPI.getAreasOfSpeciality(query, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ArrayList<Speciality>>() {
            @Override
            public void onResponse(Call<ArrayList<Speciality>> call, Response<ArrayList<Speciality>> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Speciality>> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Takes an Object map and returns the raw body. The map is expected to carry the full change,
     * since nothing here merges it with the list getAreasOfSpeciality returned.
     */
    public Call<ResponseBody> updateAreasOfSpeciality(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call<ResponseBody> call = vacnciesAPI.updateAreasOfSpeciality(map, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * The only method that sends a value from outside sharedPreferanceManager and its own
     * parameters: PublicData.INSTANCE.getIdenediKey() is read from that singleton when the call is
     * built, so later changes to it do not affect this request.
     */
    public Call<ResponseBody> updateAgency(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call<ResponseBody> call = vacnciesAPI.updateAgency(map, sharedPreferanceManager.getAccessToken(), PublicData.INSTANCE.getIdenediKey());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Does for client profiles what updateAgency does for agencies, but without the extra key;
     * only the map and token are sent.
     */
    public Call<ResponseBody> updateClientProfile(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call<ResponseBody> call = vacnciesAPI.updateClientProfile(map, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Sends the map to updateAgencyStatus and returns the raw body. The new status must be inside
     * the map, since this method takes nothing else.
     */
    public Call<ResponseBody> updateAgencyStatus(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call<ResponseBody> call = vacnciesAPI.updateAgencyStatus(map, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Mirrors updateAgencyStatus for clients, with the same map-in, raw-body-out shape.
     */
    public Call<ResponseBody> updateClientStatus(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call<ResponseBody> call = vacnciesAPI.updateClientStatus(map, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Sends the map to deleteClientProfile. Only the HTTP status in the forwarded Response tells
     * the caller whether the deletion happened.
     */
    public Call<ResponseBody> deleteClientProfile(HashMap<String, Object> map, final Callback<ResponseBody> callback) {
        Call<ResponseBody> call = vacnciesAPI.deleteClientProfile(map, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Decodes into VacancyCandidates, the same model as getVacancyCandidates and
     * getJobApplications, so one piece of reading code can serve all three replies.
     */
    public Call<VacancyCandidates> getAgencyJobApplication(HashMap<String, Object> map, final Callback<VacancyCandidates> callback) {
        Call<VacancyCandidates> call = vacnciesAPI.getAgencyJobApplication(map, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<VacancyCandidates>() {
            @Override
            public void onResponse(Call<VacancyCandidates> call, Response<VacancyCandidates> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<VacancyCandidates> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Calls the API method getAgencyJobApplicationsCount, and the reply decodes into
     * JobSeekerApplicationsCountResponse from the Profiles package.
     */
    public Call<JobSeekerApplicationsCountResponse> getAgencyApplicationsCount(HashMap<String, Object> map, final Callback<JobSeekerApplicationsCountResponse> callback) {
        Call<JobSeekerApplicationsCountResponse> call = vacnciesAPI.getAgencyJobApplicationsCount(map, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<JobSeekerApplicationsCountResponse>() {
            @Override
            public void onResponse(Call<JobSeekerApplicationsCountResponse> call, Response<JobSeekerApplicationsCountResponse> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<JobSeekerApplicationsCountResponse> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * Takes an Object map and returns VacancyCandidates; it calls getJobApplications, whereas
     * getAgencyJobApplication calls its own API method.
     */
    public Call<VacancyCandidates> getJobApplications(HashMap<String, Object> map, final Callback<VacancyCandidates> callback) {
        Call<VacancyCandidates> call = vacnciesAPI.getJobApplications(map, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<VacancyCandidates>() {
            @Override
            public void onResponse(Call<VacancyCandidates> call, Response<VacancyCandidates> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<VacancyCandidates> call, Throwable e) {

                if (callback != null) callback.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * The map is declared final although the callback never reads it. The reply decodes into
     * AddResume, a class from the resume UI package.
     */
    public Call<AddResume> getResumeDetails(final HashMap<String, Object> map, final Callback<AddResume> callback) {
        Call<AddResume> call = vacnciesAPI.getResumeDetails(map, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<AddResume>() {
            @Override
            public void onResponse(Call<AddResume> call, Response<AddResume> response) {
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<AddResume> call, Throwable e) {
                if (callback != null) callback.onFailure(call, e);

            }
        });

        return call;
    }

    /**
     * Passes the int vacancy id ahead of the token. Like the run from addCandidateToVacancy to
     * getVacanciesCount, it calls the caller's callback without a null check, so the callback must
     * not be null.
     */
    public Call<VacancyRoles> getVacancyRoles(int vacancyId, final Callback<VacancyRoles> callbaCall) {
        Call<VacancyRoles> call = vacnciesAPI.getVacancyRoles(vacancyId, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<VacancyRoles>() {
            @Override
            public void onResponse(Call<VacancyRoles> call, Response<VacancyRoles> response) {
                callbaCall.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<VacancyRoles> call, Throwable t) {
                callbaCall.onFailure(call, t);
            }
        });
        return call;
    }

}
