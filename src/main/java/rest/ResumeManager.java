/*
 * Wraps the resume endpoints of ResumeAPI so a caller can start each request asynchronously with
 * one method call. Every method follows the same path: it builds a Retrofit Call from its
 * arguments, enqueues it, forwards the outcome to the caller's callback and returns the Call. All
 * methods except the Steam token request also send the access token read from the preference
 * manager. The returned Call lets the caller cancel the request or check its state, while results
 * arrive only through the callback. The class keeps no per-request state; its own fields are the
 * service proxy and the preference manager set at construction.
 */
package rest;

import java.util.ArrayList;
import java.util.HashMap;

import managers.SharedPreferanceManager;

import models.CandidateSetGroup;
import models.Resume.ResumeEntity;
import models.ResumeDetails.ResumeDetailResponse;
import models.VacanciesModels.ResumeCount;

import okhttp3.ResponseBody;

import rest.InterfacesAPIs.ResumeAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import ui.Fragments.resume.models.Degree;
import ui.Fragments.resume.models.Location;
import ui.Fragments.resume.models.Major;
import ui.Fragments.resume.models.Organization;
import ui.Fragments.resume.models.Position;
import ui.Fragments.resume.models.School;
import ui.Fragments.resume.ui.AddResume;

public class ResumeManager extends NetworkManager {
    /**
     * Instance field initializers run after the super constructor returns, so createService is
     * called only once NetworkManager's constructor has finished with the Retrofit instance and
     * preference manager passed to it.
     */
    ResumeAPI resumeAPI = createService(ResumeAPI.class);
    /**
     * Holds the same manager that is handed to super. The request methods below read the token
     * through sharedPreferanceManager, a member reached through NetworkManager, not through this
     * field.
     */
    private SharedPreferanceManager preferanceManager;

    /**
     * Java requires the super call to come first, and the resumeAPI initializer and the assignment
     * below both run only after it.
     */
    public ResumeManager(Retrofit retrofit, SharedPreferanceManager sharedPreferanceManager) {
        super(retrofit, sharedPreferanceManager);
        this.preferanceManager = sharedPreferanceManager;
    }

    /**
     * Posts the filter map to the resumes endpoint. Keys and values in data are passed through
     * unchanged, so their names must match what ResumeAPI expects. The token is read on each call,
     * so a token changed between calls is picked up by the next request.
     */
    public Call<ResumeEntity> getResumes(
            final HashMap<String, Object> data,
            final retrofit2.Callback<ResumeEntity> callback
    ) {
        final Call<ResumeEntity> call = resumeAPI.getResumes(data, sharedPreferanceManager.getAccessToken());
        // enqueue starts the request on Retrofit's executor and returns at once; the callback
        // fires later, after this method has already returned the Call.
        call.enqueue(new retrofit2.Callback<ResumeEntity>() {
            @Override
            public void onResponse(Call<ResumeEntity> call, Response<ResumeEntity> response) {
                // A null callback is allowed: the request is still sent and its result is simply
                // dropped. The same guard appears in every method here except getResumeDetail.
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResumeEntity> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Same flow as getResumes, but against the getMyCandidate endpoint; the data map and the
     * null-callback rule work the same way.
     */
    public Call<ResumeEntity> getMyCandidate(
            final HashMap<String, Object> data,
            final retrofit2.Callback<ResumeEntity> callback
    ) {
        final Call<ResumeEntity> call = resumeAPI.getMyCandidate(data, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ResumeEntity>() {
            @Override
            public void onResponse(Call<ResumeEntity> call, Response<ResumeEntity> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResumeEntity> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Fetches candidate set groups for a numeric id. The id is sent as given with no range check,
     * so zero or negative values reach the server unchanged.
     */
    public Call<ArrayList<CandidateSetGroup>> getCandidateSets(
            final int id,
            final retrofit2.Callback<ArrayList<CandidateSetGroup>> callback
    ) {
        final Call<ArrayList<CandidateSetGroup>> call = resumeAPI.getCandidateSets(id, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ArrayList<CandidateSetGroup>>() {
            @Override
            public void onResponse(Call<ArrayList<CandidateSetGroup>> call, Response<ArrayList<CandidateSetGroup>> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<CandidateSetGroup>> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Requests resume counts for Id, narrowed by Param. Id is sent without checks, like the id in
     * getCandidateSets.
     */
    public Call<ResumeCount> getResumeCount(
            final int Id,
            final String Param,
            final retrofit2.Callback<ResumeCount> callback
    ) {
        // A null Param is sent as an empty string instead of null, so getResumeCount(5, null, cb)
        // and getResumeCount(5, "", cb) issue the same request.
        String param = Param == null ? "" : Param;
        final Call<ResumeCount> call = resumeAPI.getResumeCounts(Id, param, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ResumeCount>() {
            @Override
            public void onResponse(Call<ResumeCount> call, Response<ResumeCount> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResumeCount> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);

            }
        });
        return call;
    }


    /**
     * Unlike the other methods, this one calls callbaCall without a null check. A null callback
     * therefore throws NullPointerException inside the enqueued callback when the response or
     * failure arrives, so callers must always pass one.
     */
    public Call<ResumeDetailResponse> getResumeDetail(final HashMap<String, Object> data, final Callback<ResumeDetailResponse> callbaCall) {

        Call<ResumeDetailResponse> call = resumeAPI.getResumeDetail(data, sharedPreferanceManager.getAccessToken());
        call.enqueue(new Callback<ResumeDetailResponse>() {
            @Override
            public void onResponse(Call<ResumeDetailResponse> call, Response<ResumeDetailResponse> response) {
                callbaCall.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResumeDetailResponse> call, Throwable t) {
                callbaCall.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Exchanges a Steam id and token for a token string. It is the only request here that does not
     * read the preference manager, so it sends no access token of its own.
     */
    public Call<String> getSteamXToken(
            final String steamId,
            final String steamToken,
            final retrofit2.Callback<String> callback
    ) {
        // Both values go to ResumeAPI exactly as passed; neither is checked for null or blank
        // here.
        final Call<String> call = resumeAPI.getSteamXToken(steamId, steamToken);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Agency variant of getResumes, with the same data map handling, token lookup and
     * null-callback rule.
     */
    public Call<ResumeEntity> getAgencyResumes(
            final HashMap<String, Object> data,
            final retrofit2.Callback<ResumeEntity> callback
    ) {
        final Call<ResumeEntity> call = resumeAPI.getAgencyResumes(data, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ResumeEntity>() {
            @Override
            public void onResponse(Call<ResumeEntity> call, Response<ResumeEntity> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResumeEntity> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * User variant of getResumes; only the ResumeAPI endpoint differs, and the flow is the same.
     */
    public Call<ResumeEntity> getUserResumes(
            final HashMap<String, Object> data,
            final retrofit2.Callback<ResumeEntity> callback
    ) {
        final Call<ResumeEntity> call = resumeAPI.getUserResumes(data, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ResumeEntity>() {
            @Override
            public void onResponse(Call<ResumeEntity> call, Response<ResumeEntity> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResumeEntity> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Client variant of getResumes; only the ResumeAPI endpoint differs, and the flow is the same.
     */
    public Call<ResumeEntity> getClientResumes(
            final HashMap<String, Object> data,
            final retrofit2.Callback<ResumeEntity> callback
    ) {
        final Call<ResumeEntity> call = resumeAPI.getClientResumes(data, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ResumeEntity>() {
            @Override
            public void onResponse(Call<ResumeEntity> call, Response<ResumeEntity> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResumeEntity> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Searches schools by free text. The query must not be null: trim is called on it before the
     * request is built, so a null query throws NullPointerException synchronously, and no request
     * is sent and no callback runs.
     */
    public Call<ArrayList<School>> searchSchool(
            final String query,
            final retrofit2.Callback<ArrayList<School>> callback
    ) {
        // trim removes leading and trailing whitespace, so "  math " is sent as "math". An
        // all-blank query becomes an empty string and is still sent.
        final String param = query.trim();
        final Call<ArrayList<School>> call = resumeAPI.searchSchool(param, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ArrayList<School>>() {
            @Override
            public void onResponse(Call<ArrayList<School>> call, Response<ArrayList<School>> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<School>> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);

            }
        });
        return call;
    }

    /**
     * Same trimming and null rules as searchSchool, against the degree search endpoint.
     */
    public Call<ArrayList<Degree>> searchDegree(
            final String query,
            final retrofit2.Callback<ArrayList<Degree>> callback
    ) {
        final String param = query.trim();
        final Call<ArrayList<Degree>> call = resumeAPI.searchDegree(param, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ArrayList<Degree>>() {
            @Override
            public void onResponse(Call<ArrayList<Degree>> call, Response<ArrayList<Degree>> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Degree>> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Same trimming and null rules as searchSchool, against the location search endpoint.
     */
    public Call<ArrayList<Location>> searchLocation(
            final String query,
            final retrofit2.Callback<ArrayList<Location>> callback
    ) {
        final String param = query.trim();
        final Call<ArrayList<Location>> call = resumeAPI.searchLocation(param, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ArrayList<Location>>() {
            @Override
            public void onResponse(Call<ArrayList<Location>> call, Response<ArrayList<Location>> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Location>> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Same trimming and null rules as searchSchool, against the major search endpoint.
     */
    public Call<ArrayList<Major>> searchMajor(
            final String query,
            final retrofit2.Callback<ArrayList<Major>> callback
    ) {
        final String param = query.trim();
        final Call<ArrayList<Major>> call = resumeAPI.searchMajor(param, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ArrayList<Major>>() {
            @Override
            public void onResponse(Call<ArrayList<Major>> call, Response<ArrayList<Major>> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Major>> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Same trimming and null rules as searchSchool, against the position search endpoint.
     */
    public Call<ArrayList<Position>> searchPosition(
            final String query,
            final retrofit2.Callback<ArrayList<Position>> callback
    ) {
        final String param = query.trim();
        final Call<ArrayList<Position>> call = resumeAPI.searchPosition(param, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ArrayList<Position>>() {
            @Override
            public void onResponse(Call<ArrayList<Position>> call, Response<ArrayList<Position>> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Position>> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Same trimming and null rules as searchSchool, against the organization search endpoint.
     */
    public Call<ArrayList<Organization>> searchOrganization(
            final String query,
            final retrofit2.Callback<ArrayList<Organization>> callback
    ) {
        final String param = query.trim();
        final Call<ArrayList<Organization>> call = resumeAPI.searchOrganization(param, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ArrayList<Organization>>() {
            @Override
            public void onResponse(Call<ArrayList<Organization>> call, Response<ArrayList<Organization>> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Organization>> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Sends the AddResume object as the request body. The reply is kept as a raw OkHttp
     * ResponseBody rather than a parsed model, so the caller's callback must read it and close it.
     */
    public Call<ResponseBody> addResume(
            final AddResume resume,
            final retrofit2.Callback<ResponseBody> callback
    ) {
        final Call<ResponseBody> call = resumeAPI.addResume(resume, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        return call;
    }

    /**
     * Uses the same AddResume body type as addResume but targets the update endpoint. Nothing else
     * passed here identifies which resume is updated, so that must come from the contents of
     * resume.
     */
    public Call<ResponseBody> updateResume(
            final AddResume resume,
            final retrofit2.Callback<ResponseBody> callback
    ) {
        final Call<ResponseBody> call = resumeAPI.updateResume(resume, sharedPreferanceManager.getAccessToken());
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null)
                    callback.onFailure(call, t);
            }
        });
        // Returning the Call lets the caller cancel it. Retrofit then reports the cancellation
        // through onFailure, which is forwarded to the caller like any other failure.
        return call;
    }

}
