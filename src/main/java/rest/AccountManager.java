/*
 * Wraps the account, user, team, stage, action, template and verification requests of AccountAPI
 * in methods that each build a Retrofit Call, start it with enqueue, and return it to the caller.
 * Data flows from the caller's arguments into one accountAPI method. The asynchronous result is
 * then handed back through an anonymous Callback that forwards onResponse and onFailure to the
 * caller's callback. The accountAPI proxy is created once in the constructor. Every request except
 * the three login/user lookups reads the access token from a preference manager at the moment it
 * is built, so a token stored after construction is picked up by later calls.
 */
package rest;

import java.util.ArrayList;
import java.util.HashMap;

import managers.SharedPreferanceManager;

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

import rest.InterfacesAPIs.AccountAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import utils.PublicData;

/**
 * Stateless apart from the service proxy and the preference manager. Every public method follows
 * one pattern: build the Call, enqueue it immediately, and return that same Call. Because the
 * returned Call has already been enqueued, Retrofit rejects a second enqueue or execute on it.
 * Callers may cancel it, or clone it to retry.
 */
public class AccountManager extends NetworkManager {

    /**
     * Retrofit proxy for AccountAPI, built from the Retrofit instance the constructor receives.
     * Every request method goes through it, so it must be set before any of them is called.
     */
    AccountAPI accountAPI;
    /**
     * Token source used by the user-list methods (getUsers, getUsersNew, getTeamUsers and the
     * like). The other authenticated methods read the token through sharedPreferanceManager
     * instead, which this class does not declare and so inherits from NetworkManager.
     */
    private SharedPreferanceManager preferanceManager;

    /**
     * Hands both the Retrofit instance and the preference manager to NetworkManager first, because
     * createService on the next line is inherited and is called on the object super has just set
     * up.
     */
    public AccountManager(Retrofit retrofit, SharedPreferanceManager preferenceManager) {
        super(retrofit, preferenceManager);
        // Builds the proxy once per AccountManager, so each request method reuses it rather than
        // creating a new service.
        accountAPI = createService(AccountAPI.class);
        // Kept here as well as being passed to super, so the user-list methods can read the token
        // through this field.
        this.preferanceManager = preferenceManager;
    }

    /**
     * Sends the caller's email, password, client id, client secret, device id and device name to
     * accountAPI.login. The fixed strings "password" and "higherWeb" go along in the positions
     * shown. No stored access token is attached, so this works before any token exists. The parsed
     * User, or the failure, goes straight to the caller's callback.
     */
    public Call<User> userLogin(String email, String password, String client_id, String client_secret
            , String deviceID, String deviceName, final Callback<User> callback) {

        HashMap<String, String> body = new HashMap<>();
        // The argument order must match the parameter order of AccountAPI.login. All eight values
        // are Strings, so swapping two of them would still compile and would send the wrong
        // values.
        final Call<User> call = this.accountAPI.login("password", client_id, client_secret
                , "higherWeb", deviceID, deviceName, email, password);

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Forwards the whole Response, so the caller must check isSuccessful() itself. An
                // error status such as 401 arrives here, not in onFailure.
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Reached only when no HTTP response was obtained, for example on a network error,
                // a cancelled call or a body that could not be parsed.
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends username, password and device id to accountAPI.idendilogin along with the fixed
     * strings "password" and "higherMobile". As with userLogin, no stored token is read.
     */
    public Call<User> idendeiLogin(String username, String password, String deviceID
            , final Callback<User> callback) {

        HashMap<String, String> body = new HashMap<>();
        // Five String arguments in positional order; swapping username and password would compile
        // and would send the wrong values.
        final Call<User> call = this.accountAPI.idendilogin("password", username, password
                , "higherMobile", deviceID);

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Fetches a User from an absolute URL the caller supplies, using a token passed in rather than
     * the stored one. This lets the lookup run against a different host with a token that has not
     * yet been saved.
     */
    public Call<User> getidendeiUser(String baseUrl, String token, final Callback<User> callback) {

        // Plain concatenation, so baseUrl needs a trailing slash: "base/" gives "base/api/user",
        // while "base" gives "baseapi/user".
        String url = baseUrl + "api/user";
        // Builds the Authorization value. Token "abc" gives "Bearer abc"; a null token becomes
        // "Bearer null" through Java string concatenation.
        String bearerToken = "Bearer " + token;
        final Call<User> call = this.accountAPI.getIdenediUser(url, bearerToken);

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Passes the caller-built map unchanged to accountAPI.resetPassword with the stored token and
     * returns the response typed as String. Which keys the map needs is set by the caller, not
     * checked here.
     */
    public Call<String> resetPassword(HashMap<String, String> body, final Callback<String> callback) {

        // The token is read through the inherited sharedPreferanceManager, not the
        // preferanceManager field.
        final Call<String> call = this.accountAPI.resetPassword(body, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends the caller's map to accountAPI.linkUser with the stored token. The result is parsed as
     * a GeneralResponse rather than the raw String most write methods return.
     */
    public Call<GeneralResponse> linkUser(HashMap<String, String> body, final Callback<GeneralResponse> callback) {

        final Call<GeneralResponse> call = this.accountAPI.linkUser(body, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends a push-messaging token to accountAPI.saveFcmToken, wrapped in a one-entry map. The
     * returned Call still lets the caller cancel the request.
     */
    public Call<ResponseBody> saveFcmToken(String fcmToken, final Callback<ResponseBody> callback) {

        HashMap<String, Object> map = new HashMap<>();
        // The key is spelled "Token" with a capital T; renaming it changes the field name sent.
        map.put("Token", fcmToken);

        final Call<ResponseBody> call = this.accountAPI.saveFcmToken(map, sharedPreferanceManager.getAccessToken());

        // The result is ignored; the callback is never notified.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

        return call;
    }

    /**
     * Passes an Object-valued map to accountAPI.register with the stored token, so callers can mix
     * numbers, strings and lists in one body. The response is handed back as a String.
     */
    public Call<String> register(HashMap<String, Object> body, final Callback<String> callback) {

        final Call<String> call = this.accountAPI.register(body, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Same shape as register. The Object-valued map is sent to accountAPI.linkUsersToTeam and the
     * String response is forwarded unchanged.
     */
    public Call<String> linkUsersToTeam(HashMap<String, Object> body, final Callback<String> callback) {

        final Call<String> call = this.accountAPI.linkUsersToTeam(body, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Needs no input besides the stored token. The result is parsed as an Integer, so a body that
     * cannot be read as a number ends up in onFailure, not in onResponse.
     */
    public Call<Integer> getWhatsNewCount(final Callback<Integer> callback) {

        final Call<Integer> call = this.accountAPI.getWhatsNewCount(sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends an invitation map with the stored token. Both callback methods are guarded here, so
     * callers may pass a null callback when they do not need the outcome.
     */
    public Call<String> inviteUser(HashMap<String, Object> map, final Callback<String> callback) {

        final Call<String> call = this.accountAPI.inviteUser(map, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Skips forwarding when no callback was given; the request is still sent.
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
     * Like inviteUser, the update is sent with the stored token, and a null callback is accepted
     * on both the response and the failure path.
     */
    public Call<String> updateUser(HashMap<String, Object> map, final Callback<String> callback) {

        final Call<String> call = this.accountAPI.updateUser(map, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<String>() {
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
     * Sends String-valued filter entries to accountAPI.getUsers and returns a Recruiters wrapper.
     * The token comes from the preferanceManager field rather than the inherited one.
     */
    public Call<Recruiters> getUsers(HashMap<String, String> map, final Callback<Recruiters> callback) {

        final Call<Recruiters> call = this.accountAPI.getUsers(map, preferanceManager.getAccessToken());
        call.enqueue(new Callback<Recruiters>() {
            @Override
            public void onResponse(Call<Recruiters> call, Response<Recruiters> response) {
                // A null callback is tolerated here; the response is simply dropped.
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Recruiters> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Same filters and token as getUsers, but parsed as an Interviewer model instead of
     * Recruiters, so the two methods are not interchangeable for callers.
     */
    public Call<Interviewer> getUsersNew(HashMap<String, String> map, final Callback<Interviewer> callback) {

        final Call<Interviewer> call = this.accountAPI.getUsersNew(map, preferanceManager.getAccessToken());
        call.enqueue(new Callback<Interviewer>() {
            @Override
            public void onResponse(Call<Interviewer> call, Response<Interviewer> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Interviewer> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Looks up users by vacancy id. The token is passed before the id here, following the
     * parameter order of AccountAPI.getUsersForLink.
     */
    public Call<Recruiters> getUsersForLink(int vacancyID, final Callback<Recruiters> callback) {

        final Call<Recruiters> call = this.accountAPI.getUsersForLink(preferanceManager.getAccessToken(), vacancyID);
        call.enqueue(new Callback<Recruiters>() {
            @Override
            public void onResponse(Call<Recruiters> call, Response<Recruiters> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Recruiters> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * The Interviewer-typed counterpart of getUsersForLink, with the same token-then-vacancyID
     * order.
     */
    public Call<Interviewer> getUsersForLinkNew(int vacancyID, final Callback<Interviewer> callback) {

        final Call<Interviewer> call = this.accountAPI.getUsersForLinkNew(preferanceManager.getAccessToken()
                , vacancyID);
        call.enqueue(new Callback<Interviewer>() {
            @Override
            public void onResponse(Call<Interviewer> call, Response<Interviewer> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Interviewer> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Returns a bare ArrayList of Recruiter rather than a Recruiters wrapper, so callers read the
     * list directly from response.body().
     */
    public Call<ArrayList<Recruiter>> getOrganizationAllUsers(HashMap<String, String> map
            , final Callback<ArrayList<Recruiter>> callback) {

        final Call<ArrayList<Recruiter>> call = this.accountAPI.getOrganizationAllUsers(map,
                preferanceManager.getAccessToken());
        call.enqueue(new Callback<ArrayList<Recruiter>>() {
            @Override
            public void onResponse(Call<ArrayList<Recruiter>> call,
                                   Response<ArrayList<Recruiter>> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Recruiter>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * The boolean is passed straight through to the request; true and false each produce a
     * separate request, and there is no default.
     */
    public Call<Recruiters> getUsersByLoggedin(boolean activeInTeam
            , final Callback<Recruiters> callback) {

        final Call<Recruiters> call = this.accountAPI.getUsersByLoggedin(activeInTeam,
                preferanceManager.getAccessToken());
        call.enqueue(new Callback<Recruiters>() {
            @Override
            public void onResponse(Call<Recruiters> call, Response<Recruiters> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Recruiters> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends String-valued filter entries to accountAPI.getUsersByVacancy with the stored token and
     * returns a Recruiters result.
     */
    public Call<Recruiters> getUsersByVacancy(HashMap<String, String> map
            , final Callback<Recruiters> callback) {

        final Call<Recruiters> call = this.accountAPI.getUsersByVacancy(map,
                preferanceManager.getAccessToken());
        call.enqueue(new Callback<Recruiters>() {
            @Override
            public void onResponse(Call<Recruiters> call, Response<Recruiters> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Recruiters> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Unlike getUsersByVacancy, this takes Integer values, so ids are sent as numbers without the
     * caller converting them to strings.
     */
    public Call<Recruiters> getUsersByVacancyForShare(HashMap<String, Integer> map
            , final Callback<Recruiters> callback) {

        final Call<Recruiters> call = this.accountAPI.getUsersByVacancyForShare(map,
                preferanceManager.getAccessToken());
        call.enqueue(new Callback<Recruiters>() {
            @Override
            public void onResponse(Call<Recruiters> call, Response<Recruiters> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Recruiters> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * A single vacancy id comes first and the token second, matching AccountAPI.getVacanciesOwner.
     */
    public Call<Recruiters> getVacancyOwners(int vacancyId, final Callback<Recruiters> callback) {

        final Call<Recruiters> call = this.accountAPI.getVacanciesOwner(vacancyId
                , preferanceManager.getAccessToken());
        call.enqueue(new Callback<Recruiters>() {
            @Override
            public void onResponse(Call<Recruiters> call, Response<Recruiters> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Recruiters> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Looks up users by applicant id, sending the token, the id and a key read from PublicData.
     */
    public Call<Recruiters> getMovedByUsers(int applicantId, final Callback<Recruiters> callback) {

        // A null key from PublicData is replaced by "" so the request always carries a non-null
        // third argument. getIdenediKey() is called twice, and the value checked is the one that
        // gets sent only if it does not change in between.
        final Call<Recruiters> call = this.accountAPI.getMovedByUseres(preferanceManager.getAccessToken()
                , applicantId, PublicData.INSTANCE.getIdenediKey()!=null?
                        PublicData.INSTANCE.getIdenediKey():"");

        call.enqueue(new Callback<Recruiters>() {
            @Override
            public void onResponse(Call<Recruiters> call, Response<Recruiters> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Recruiters> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Same request shape as getMovedByUsers, including the null-to-"" replacement of the
     * PublicData key, but sent to accountAPI.getCreatedBy.
     */
    public Call<Recruiters> getCreatedByUsers(int applicantId, final Callback<Recruiters> callback) {

        final Call<Recruiters> call = this.accountAPI.getCreatedBy(preferanceManager.getAccessToken()
                , applicantId, PublicData.INSTANCE.getIdenediKey()!=null?
                        PublicData.INSTANCE.getIdenediKey():"");

        call.enqueue(new Callback<Recruiters>() {
            @Override
            public void onResponse(Call<Recruiters> call, Response<Recruiters> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Recruiters> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Same token, applicant id and key arguments as getCreatedByUsers, but the response is a plain
     * ArrayList of Recruiter.
     */
    public Call<ArrayList<Recruiter>> getAllReferredby(int applicantId
            , final Callback<ArrayList<Recruiter>> callback) {

        // The null check on the key follows the same rule as in getMovedByUsers.
        final Call<ArrayList<Recruiter>> call = this.accountAPI.getAllReferredby(
                preferanceManager.getAccessToken(), applicantId, PublicData.INSTANCE
                        .getIdenediKey()!=null?PublicData.INSTANCE.getIdenediKey():"");

        call.enqueue(new Callback<ArrayList<Recruiter>>() {
            @Override
            public void onResponse(Call<ArrayList<Recruiter>> call
                    , Response<ArrayList<Recruiter>> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Recruiter>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends only the vacancy id and the token; the result is a Recruiters wrapper.
     */
    public Call<Recruiters> getUsersFromOtherTeams(int vacanyId, final Callback<Recruiters> callback) {

        final Call<Recruiters> call = this.accountAPI.getUsersFromOtherTeams(vacanyId,
                preferanceManager.getAccessToken());
        call.enqueue(new Callback<Recruiters>() {
            @Override
            public void onResponse(Call<Recruiters> call, Response<Recruiters> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Recruiters> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Reads "teamId" out of the map and passes it as its own argument, while the whole map, that
     * entry included, is also sent. If the key is absent, map.get returns null and null is passed
     * as the first argument.
     */
    public Call<Recruiters> getTeamUsers(HashMap<String, String> map
            , final Callback<Recruiters> callback) {

        // The map must not be null, or map.get throws NullPointerException before any request is
        // built.
        final Call<Recruiters> call = this.accountAPI.getTeamUsers(map.get("teamId"), map,
                preferanceManager.getAccessToken());
        call.enqueue(new Callback<Recruiters>() {
            @Override
            public void onResponse(Call<Recruiters> call, Response<Recruiters> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Recruiters> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Unlike getTeamUsers, the map is not split; any team id must already be an entry of it.
     */
    public Call<Recruiters> getTeamUsersV2(HashMap<String, String> map
            , final Callback<Recruiters> callback) {

        final Call<Recruiters> call = this.accountAPI.getTeamUsersV2(map
                , preferanceManager.getAccessToken());
        call.enqueue(new Callback<Recruiters>() {
            @Override
            public void onResponse(Call<Recruiters> call, Response<Recruiters> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Recruiters> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends String-valued filters to accountAPI.getAdminUsers with the token from the
     * preferanceManager field and returns a Recruiters result.
     */
    public Call<Recruiters> getAdminUsers(HashMap<String, String> map
            , final Callback<Recruiters> callback) {

        final Call<Recruiters> call = this.accountAPI.getAdminUsers(map,
                preferanceManager.getAccessToken());
        call.enqueue(new Callback<Recruiters>() {
            @Override
            public void onResponse(Call<Recruiters> call, Response<Recruiters> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Recruiters> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Chooses one of four AccountAPI requests from an int code, sends the same map and token to
     * it, and handles the result with a single shared callback.
     */
    public Call<String> userDoAction(int type, HashMap<String, String> body
            , final Callback<String> callback) {

        Call<String> call;

        // 1 activates and 2 deactivates; every other value, such as 0, 4 or -1, falls to the
        // default below.
        switch (type) {

            case 1:
                call = this.accountAPI.activateUser(body,
                        preferanceManager.getAccessToken());
                break;
            case 2:
                call = this.accountAPI.deactivateUser(body,
                        preferanceManager.getAccessToken());
                break;
            // Code 3 selects reinviteUser.
            case 3:
                call = this.accountAPI.reinviteUser(body,
                        preferanceManager.getAccessToken());
                break;
            // Catch-all for any code other than 1, 2 or 3, so a mistyped code such as 5 still
            // sends a cancelInvitation request rather than doing nothing.
            default:
                call = this.accountAPI.cancelInvitation(body,
                        preferanceManager.getAccessToken());
                break;
        }

        // Enqueued after the switch, so exactly one request is sent whatever the code.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Needs only the stored token and returns a SettingsCount. It forwards to the callback without
     * a null check, so a callback must be given.
     */
    public Call<SettingsCount> getٍSettingsCount(final Callback<SettingsCount> callback) {

        final Call<SettingsCount> call = this.accountAPI.getSettingsCount(sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<SettingsCount>() {
            @Override
            public void onResponse(Call<SettingsCount> call, Response<SettingsCount> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SettingsCount> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends module, teamId and activeOnly in that order, plus the token, and returns the list of
     * Stage.
     */
    public Call<ArrayList<Stage>> getStages(String module, int teamId, boolean activeOnly
            , final Callback<ArrayList<Stage>> callback) {

        final Call<ArrayList<Stage>> call = this.accountAPI.getStages(module, teamId, activeOnly, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ArrayList<Stage>>() {
            @Override
            public void onResponse(Call<ArrayList<Stage>> call, Response<ArrayList<Stage>> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Stage>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * The stage id comes first and the module third, the reverse of getStages, following
     * AccountAPI.getActions.
     */
    public Call<ArrayList<Action>> getActions(int stageId, boolean activeOnly, String module
            , final Callback<ArrayList<Action>> callback) {

        final Call<ArrayList<Action>> call = this.accountAPI.getActions(stageId, activeOnly, module
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ArrayList<Action>>() {
            @Override
            public void onResponse(Call<ArrayList<Action>> call, Response<ArrayList<Action>> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Action>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Fetches all SettingTemplate entries with just the stored token.
     */
    public Call<ArrayList<SettingTemplate>> getAllTemplates(final Callback<ArrayList<SettingTemplate>> callback) {

        final Call<ArrayList<SettingTemplate>> call = this.accountAPI.getAllTemplates(sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ArrayList<SettingTemplate>>() {
            @Override
            public void onResponse(Call<ArrayList<SettingTemplate>> call, Response<ArrayList<SettingTemplate>> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<SettingTemplate>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * The call is declared first and assigned on the next statement; the type code is passed
     * through unchanged, and no value is checked here.
     */
    public Call<ArrayList<StageHistory>> getStagesHistory(int id, int type, final Callback<ArrayList<StageHistory>> callback) {

        final Call<ArrayList<StageHistory>> call;

        call = this.accountAPI.getStagesHistory(id, type, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ArrayList<StageHistory>>() {
            @Override
            public void onResponse(Call<ArrayList<StageHistory>> call, Response<ArrayList<StageHistory>> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<StageHistory>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Takes a single id and returns a list of StageEditHistory, with the token sent after the id.
     */
    public Call<ArrayList<StageEditHistory>> getStageEditHistory(int id, final Callback<ArrayList<StageEditHistory>> callback) {

        final Call<ArrayList<StageEditHistory>> call = this.accountAPI.getStageEditHistory(id, sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ArrayList<StageEditHistory>>() {
            @Override
            public void onResponse(Call<ArrayList<StageEditHistory>> call, Response<ArrayList<StageEditHistory>> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<StageEditHistory>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Here the token is passed before the vacancy id, the reverse of getStages and getActions.
     */
    public Call<ArrayList<Stage>> getStagesForMove(int vacancyId, final Callback<ArrayList<Stage>> callback) {

        final Call<ArrayList<Stage>> call = this.accountAPI.getStagesForMove(sharedPreferanceManager.getAccessToken(), vacancyId);

        call.enqueue(new Callback<ArrayList<Stage>>() {
            @Override
            public void onResponse(Call<ArrayList<Stage>> call, Response<ArrayList<Stage>> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Stage>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Needs only the stored token and returns the list of Team.
     */
    public Call<ArrayList<Team>> getTeams(final Callback<ArrayList<Team>> callback) {

        final Call<ArrayList<Team>> call = this.accountAPI.getTeams(sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ArrayList<Team>>() {
            @Override
            public void onResponse(Call<ArrayList<Team>> call, Response<ArrayList<Team>> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Team>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Integer-valued map, so permission ids and flags are sent as numbers. The response is a raw
     * String.
     */
    public Call<String> setUserPermission(HashMap<String, Integer> body
            , final Callback<String> callback) {

        final Call<String> call = this.accountAPI.setUserPermission(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends an Integer-valued map and hands back the raw ResponseBody. The caller must read or
     * close it; an OkHttp ResponseBody holds the connection until it is closed.
     */
    public Call<ResponseBody> changeOwner(HashMap<String, Integer> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.changeOwner(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Object-valued map, so a stage body can carry nested values. The raw ResponseBody is returned
     * and must be closed by the caller.
     */
    public Call<ResponseBody> addStage(HashMap<String, Object> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.addStage(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Takes Integer values only, matching an id-based delete, and returns the raw ResponseBody.
     */
    public Call<ResponseBody> deleteStage(HashMap<String, Integer> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.deleteStage(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Object-valued map like addStage, sent to accountAPI.addAction.
     */
    public Call<ResponseBody> addAction(HashMap<String, Object> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.addAction(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Same shape as addAction, but targets accountAPI.editAction.
     */
    public Call<ResponseBody> editAction(HashMap<String, Object> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.editAction(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Integer-valued map, as in deleteStage, sent to accountAPI.deleteAction.
     */
    public Call<ResponseBody> deleteAction(HashMap<String, Integer> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.deleteAction(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Takes an Object-valued map, unlike deleteAction, so mixed values such as an id together with
     * a boolean can go together.
     */
    public Call<ResponseBody> disableAction(HashMap<String, Object> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.disableAction(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends the whole list of Stage as given; any order the server sees comes from the list order
     * the caller builds.
     */
    public Call<ResponseBody> sortStages(ArrayList<Stage> items
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.sortStages(items
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Object-valued map sent to accountAPI.addTeam; the raw response body goes back to the caller.
     */
    public Call<ResponseBody> addTeam(HashMap<String, Object> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.addTeam(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Same shape as addTeam, but targets accountAPI.editTeam.
     */
    public Call<ResponseBody> editTeam(HashMap<String, Object> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.editTeam(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends an Object-valued map with the stored token to accountAPI.updateStage.
     */
    public Call<ResponseBody> updateStage(HashMap<String, Object> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.updateStage(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Same shape as updateStage, but sent to accountAPI.moveStage.
     */
    public Call<ResponseBody> moveStage(HashMap<String, Object> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.moveStage(body,
                sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends an Object-valued map to accountAPI.updateTemplate and returns the raw body.
     */
    public Call<ResponseBody> updateTemplate(HashMap<String, Object> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.updateTemplate(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends String entries with the stored token and parses the reply as a VerifyModel, so the
     * caller reads the outcome from that model rather than from raw text.
     */
    public Call<VerifyModel> validateCode(HashMap<String, String> body
            , final Callback<VerifyModel> callback) {

        final Call<VerifyModel> call = this.accountAPI.validateCode(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<VerifyModel>() {
            @Override
            public void onResponse(Call<VerifyModel> call, Response<VerifyModel> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<VerifyModel> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Same String-valued input as validateCode, but the reply is the raw ResponseBody.
     */
    public Call<ResponseBody> resendCode(HashMap<String, String> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.resendCode(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Uses the preferanceManager field for the token and tolerates a null callback when forwarding
     * the response.
     */
    public Call<ArrayList<Recruiter>> getUnregisteredUsers(HashMap<String, String> body
            , final Callback<ArrayList<Recruiter>> callback) {

        final Call<ArrayList<Recruiter>> call = this.accountAPI.getUnregistredUsers(body
                , preferanceManager.getAccessToken());

        call.enqueue(new Callback<ArrayList<Recruiter>>() {
            @Override
            public void onResponse(Call<ArrayList<Recruiter>> call
                    , Response<ArrayList<Recruiter>> response) {

                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Recruiter>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Object-valued filters sent with the token from the preferanceManager field; returns a
     * Recruiters wrapper.
     */
    public Call<Recruiters> getAgenciesUsers(HashMap<String, Object> body
            , final Callback<Recruiters> callback) {

        final Call<Recruiters> call = this.accountAPI.getAgenciesUsers(body
                , preferanceManager.getAccessToken());

        call.enqueue(new Callback<Recruiters>() {
            @Override
            public void onResponse(Call<Recruiters> call
                    , Response<Recruiters> response) {

                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<Recruiters> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * The vacancy id is sent first and the token second; the result is a plain list of Recruiter.
     */
    public Call<ArrayList<Recruiter>> getLinkAgencyUsers(int vacanyId
            , final Callback<ArrayList<Recruiter>> callback) {

        final Call<ArrayList<Recruiter>> call = this.accountAPI.getLinkAgencyUsers(vacanyId
                , preferanceManager.getAccessToken());

        call.enqueue(new Callback<ArrayList<Recruiter>>() {
            @Override
            public void onResponse(Call<ArrayList<Recruiter>> call, Response<ArrayList<Recruiter>> response) {
                if (callback != null)
                    callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ArrayList<Recruiter>> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends an Object-valued map with the token from sharedPreferanceManager and forwards the
     * String reply; a callback must be given.
     */
    public Call<String> linkAgencyUsers(HashMap<String, Object> body
            , final Callback<String> callback) {

        final Call<String> call = this.accountAPI.linkAgencyUsers(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }

    /**
     * Sends an Object-valued map to accountAPI.deleteAgencyMember and returns the raw
     * ResponseBody, which the caller must close.
     */
    public Call<ResponseBody> deleteAgencyMember(HashMap<String, Object> body
            , final Callback<ResponseBody> callback) {

        final Call<ResponseBody> call = this.accountAPI.deleteAgencyMember(body
                , sharedPreferanceManager.getAccessToken());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });

        return call;
    }
}
