/*
 * Sets up the module's shared state and signs a user in. It also sets theme, language and the file
 * provider, and fetches a token for the caller. initHigherModule stores the session values in
 * PublicData and logs in through AccountManager. If that login does not return 200,
 * checkUserProfile asks VacanciesManager which profiles the user has and picks one. Either path
 * ends with the caller's onCompleteInializing receiving a RecruitmentHomeFragment through
 * onCompleteInit, or getting onFailInit.
 */
package utils;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.App;
import app.SDKFilePorvider;

import com.google.gson.Gson;

import javax.inject.Inject;

import managers.SharedPreferanceManager;

import models.User;

import rest.AccountManager;
import rest.ResumeManager;
import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Fragments.Agency.RecruitmentHomeFragment;
import ui.Fragments.Agency.models.CheckAgency;
import ui.Fragments.Agency.models.ProfileTypes;

public class HigherModuleInitailizer {

    @Inject
    SharedPreferanceManager sharedPreferanceManager;

    @Inject
    VacanciesManager vacanciesManager;

    @Inject
    AccountManager accountManager;

    @Inject
    ResumeManager resumeManager;

    public static HigherModuleListener callback;

    public HigherModuleInitailizer(){
        // The @Inject fields are filled only by this call, so every method below needs an instance
        // made through this constructor.
        App.getNetworkComponent().inject(this);
    }

    public static void setCallback(HigherModuleListener callback) {
        HigherModuleInitailizer.callback = callback;
    }

    /**
     * Both outcomes of the token request are passed straight to the caller's callback, unchanged.
     */
    public void getSteamXToken(String client_secret, Callback<String> callback){
        resumeManager.getSteamXToken("https://auth-provider.example/api/oauth/AuthorizationCode?client_id=YOUR_CLIENT_ID",client_secret, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                callback.onResponse(call,response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onFailure(call,t);
            }
        });
    }

    public void setThemeId(int themeId){
        App.setThemeId(themeId);
    }

    public void setLanguage(String language, Context baseContext){
        App.setLanguage(language,baseContext);
    }

    public void setSDKFileProvider(Context context){
        SDKFilePorvider.INSTANCE.init(context);
    }

    public void initHigherModule(String userId, String token, String idenediBaseUrl, String idenediKey, String orgId, String groupId, String teamIds, String origin, App.onCompleteInializing onCompleteInializing){
        // A blank User is stored under "user" first, replacing any earlier one, so until the login
        // succeeds, readers of that key see an empty user.
        sharedPreferanceManager.putString("user",new Gson().toJson(new User()));
        PublicData.INSTANCE.setIdenediAccessToken(token);
        PublicData.INSTANCE.setIdenediUrl(idenediBaseUrl);
        PublicData.INSTANCE.setIdenediKey(idenediKey);
        PublicData.INSTANCE.setGroupId(groupId);
        PublicData.INSTANCE.setOrgId(orgId);
        PublicData.INSTANCE.setOrigin(origin);
        PublicData.INSTANCE.setUserInNotLink(false);
        // teamIds must be non-null. It is split on commas, so "a,b" becomes two ids and a string
        // without commas becomes one.
        PublicData.INSTANCE.setTeamIds(teamIds.split(","));
        accountManager.userLogin("idenedi", groupId, null,null, userId, orgId, new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Only status 200 counts as success. Any other code, including other 2xx codes,
                // falls back to the profile check, and so does a network failure below.
                if(response.code() == 200){
                    // The response body is stored as JSON under the same "user" key, overwriting
                    // the blank user.
                    String userInfoJson = new Gson().toJson(response.body());
                    sharedPreferanceManager.putString("user",userInfoJson);
                    Fragment mFragment = new RecruitmentHomeFragment();
                    Bundle bundle = new Bundle();
                    // The home fragment gets an empty bundle, so its arguments are non-null but
                    // carry no values.
                    mFragment.setArguments(bundle);
                    onCompleteInializing.onCompleteInit(mFragment);
                }else
                    checkUserProfile(onCompleteInializing);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                t.printStackTrace();
                checkUserProfile(onCompleteInializing);
            }
        });
    }

    private void checkUserProfile(App.onCompleteInializing onCompleteInializing){
        vacanciesManager.checkUserAgency(PublicData.INSTANCE.getIdenediKey(), new Callback<CheckAgency>() {
            @Override
            public void onResponse(Call<CheckAgency> call, Response<CheckAgency> response) {
                // A non-2xx response, like a network failure, ends in onFailInit without touching
                // the profile data.
                if(response.isSuccessful()){

                    // Each role that is present sets its own id. Each later match overwrites the
                    // selected profile, so the priority is agency, then client, then recruiter,
                    // then job seeker. Example: a body with a job seeker and a client selects
                    // CLIENT, and a body with an agency always selects RECRUITER.
                    if(response.body().getJobSeeker() != null) {
                        PublicData.INSTANCE.setJobSeekerId(response.body().getJobSeeker().getJobSeekerId());
                        PublicData.INSTANCE.setSelectedProfile(ProfileTypes.JOB_SEEKER);
                    }

                    if(response.body().getRecruiter() != null) {
                        PublicData.INSTANCE.setRecruiterId(response.body().getRecruiter().getId());
                        PublicData.INSTANCE.setSelectedProfile(ProfileTypes.RECRUITER);
                    }

                    if(response.body().getClient() != null) {
                        PublicData.INSTANCE.setClientId(response.body().getClient().getTeamId());
                        PublicData.INSTANCE.setSelectedProfile(ProfileTypes.CLIENT);
                    }

                    if(response.body().getAgency() != null) {
                        PublicData.INSTANCE.setAgencyId(response.body().getAgency().getAgencyId());
                        PublicData.INSTANCE.setSelectedProfile(ProfileTypes.RECRUITER);
                    }
                    // Whether the stored profile counts as activated decides between the home
                    // fragment and onFailInit.
                    if(PublicData.INSTANCE.isUserProfileActivated()){
                        Fragment mFragment = new RecruitmentHomeFragment();
                        Bundle bundle = new Bundle();
                        mFragment.setArguments(bundle);
                        onCompleteInializing.onCompleteInit(mFragment);
                    }else
                        onCompleteInializing.onFailInit();
                }else
                    onCompleteInializing.onFailInit();
            }

            @Override
            public void onFailure(Call<CheckAgency> call, Throwable t) {
                t.printStackTrace();
                onCompleteInializing.onFailInit();
            }
        });
    }
}
