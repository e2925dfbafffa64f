/*
 * Keeps the signed-in user's profile current and sends the user's edits to the server. A timer
 * started through the shared instance refreshes the profile every 10 seconds. Each fetched profile
 * is stored in UserConfig, saved to preferences and announced with ProfileDataFetchedEvent on the
 * bus. Other methods update the name, the email and the profile picture, each mapping a server
 * failure to a dialog-type Error with the server-failure message. The timer thread only posts to a
 * Handler, so each refresh starts on that Handler's thread.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.NetworkUtils;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCallBack;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.requests.user.DeleteProfileImageNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.PostUserEmailNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.PostUserNameNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.SetProfileImageNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.UserNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean;
import com.belralor.lormetra.features.others.busevents.ProfileDataFetchedEvent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class ProfileManager {

    //region Variables
    private static ProfileManager instance;
    /**
     * Null whenever polling is stopped; startTimerToFetchUserProfile checks this field to avoid
     * scheduling twice.
     */
    private Timer timer;
    private TimerTask doAsynchronousTask;
    private final String TAG = getClass().getName();
    /**
     * A Handler created with no arguments is bound to the looper of the thread that constructs
     * this instance, and every timer tick is posted there.
     */
    private final Handler handler = new Handler();

    private Context context;
    private CommonActions commonActions;
    private AppPreferencesHelper preferencesHelper;

    public ProfileManager() {
        context = AndroidApplication.Companion.applicationContext();
        commonActions = new CommonActions(context);
        preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    //region Singleton..
    public static synchronized ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }
    //endregion


    //region Network calls..

    public void startTimerToFetchUserProfile() {
        if (timer == null) {
            timer = new Timer();
            initTimerTask();
            // The first run is immediate, then one every 10000 ms.
            timer.schedule(doAsynchronousTask, 0, 10000);//execute in every specified duration..
        }
    }

    public void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared and the next
            // start creates a fresh Timer and task.
            timer.cancel();
            timer = null;

            AppLogger.INSTANCE.d(TAG, "UserProfile Timer stopped.");
        }
    }

    private void initTimerTask() {
        // A new TimerTask is built on each start, because a TimerTask that has already been
        // scheduled cannot be scheduled again.
        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {

                        // When offline this tick is skipped, but the timer keeps running and tries
                        // again 10 seconds later.
                        if (!NetworkUtils.checkConnection(context)) {
                            return;
                        }
                        getUserProfileApi();
                    }
                });
            }
        };
    }

    public void getUserProfileApi() {
        // Cancels any earlier request tagged 5 before issuing a new one with the same code.
        NetworkManager.getInstance().cancelRequestByTag(5);

        UserNetworkRequest apiRequest = new UserNetworkRequest(5, "");

        NetworkManager.getInstance().execute(apiRequest, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int requestCode, Exception error, BaseNetworkResponseBean response) {

                // Any exception thrown while handling the response is recorded to Crashlytics and
                // goes no further. The UI learns of success only through the bus event.
                try {
                    UserBean userBean = (UserBean) response;

                    UserConfig.getInstance().setUserBean(userBean);

                    // The stored access token is copied into UserConfig before the whole config is
                    // saved, so the saved copy still carries the token.
                    UserConfig.getInstance().setAccessToken(preferencesHelper.getIdenediAccessToken());
                    preferencesHelper.setUserConfigObject(UserConfig.getInstance());

                    // Posted after saving, so subscribers read the updated config.
                    BusProvider.bus().post(new ProfileDataFetchedEvent());

                    // The Crashlytics user id and name are set only when an identity is present
                    // and CrashlyticsManager reports that it is enabled.
                    if (!CommonObjects.testEmpty(UserConfig.getInstance().getIdentity()) && CrashlyticsManager.getInstance().isEnabled()) {
                        FirebaseCrashlytics.getInstance().setUserId(UserConfig.getInstance().getIdentity());
                        FirebaseCrashlytics.getInstance().setCustomKey("Name", UserConfig.getInstance().getFullName());
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
    }


    /**
     * Same fetch, but the result goes to a callback that must be non-null and is invoked on every
     * path. This variant also saves the user's Idenedi to preferences and posts no bus event.
     */
    public void getUserProfileApi(INetworkResponseCompetitionCallBack competitionCallBackonCompetition) {
        NetworkManager.getInstance().cancelRequestByTag(5);

        UserNetworkRequest apiRequest = new UserNetworkRequest(5, "");

        NetworkManager.getInstance().execute(apiRequest, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int requestCode, Exception error, BaseNetworkResponseBean response) {
                Error error1;
                if (error != null) {
                    // Unlike the other requests here, this error is not recorded to Crashlytics.
                    error1 = new Error();
                    error1.setErrorType(ErrorType.DIALOG);
                    error1.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                } else {
                    try {
                        UserBean userBean = (UserBean) response;

                        UserConfig.getInstance().setUserBean(userBean);

                        UserConfig.getInstance().setAccessToken(preferencesHelper.getIdenediAccessToken());
                        preferencesHelper.setUserConfigObject(UserConfig.getInstance());
                        preferencesHelper.setUserIdenedi(userBean.UserIdenedi);
                        error1 = null;
                    } catch (Exception e) {
                        error1 = new Error(ErrorType.TOAST, e.getMessage());
                    }
                }
                competitionCallBackonCompetition.onCompetition(requestCode, error1, response);
            }
        });
    }

    /**
     * Sends the new first name and surname. The response reaches the non-null callback unchanged,
     * with a null Error on success.
     */
    public void updateUserName(String firstName, String surname, INetworkResponseCompetitionCallBack competitionCallBackonCompetition) {
        PostUserNameNetworkRequest apiRequest = new PostUserNameNetworkRequest(7, firstName, surname);

        NetworkManager.getInstance().execute(apiRequest, (requestId, error, response) -> {

            Error error1;

            if (error != null) {
                error1 = new Error();
                error1.setErrorType(ErrorType.DIALOG);
                error1.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                error1 = null;
            }
            competitionCallBackonCompetition.onCompetition(requestId, error1, response);
        });
    }

    /**
     * Deletes the profile image. The callback is optional.
     */
    public void removeProfilePicApi(String userIdenedi, INetworkResponseCompetitionCallBack competitionCallBackonCompetition) {
        DeleteProfileImageNetworkRequest apiRequest = new DeleteProfileImageNetworkRequest(25, userIdenedi);

        NetworkManager.getInstance().execute(apiRequest, (requestId, error, response) -> {

            Error error1;

            if (error != null) {
                error1 = new Error();
                error1.setErrorType(ErrorType.DIALOG);
                error1.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                error1 = null;
            }
            if (competitionCallBackonCompetition != null) {
                competitionCallBackonCompetition.onCompetition(requestId, error1, response);
            }
        });
    }

    /**
     * Uploads the image file. On success the string returned by the server goes into
     * mutableLiveData. A null LiveData throws inside the try and is reported as a toast Error.
     */
    public void uploadProfilePicApi(String userIdenedi, File imageFile, MutableLiveData<String> mutableLiveData, INetworkResponseCompetitionCallBack competitionCallBackonCompetition) {
        SetProfileImageNetworkRequest apiRequest = new SetProfileImageNetworkRequest(6, imageFile, userIdenedi);

        NetworkManager.getInstance().execute(apiRequest, (requestId, error, response) -> {

            Error error1;

            if (error != null) {
                error1 = new Error();
                error1.setErrorType(ErrorType.DIALOG);
                error1.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    // A response that is not a DefaultStringResponseBean throws here; it is
                    // recorded and reported as a toast Error.
                    DefaultStringResponseBean updateProfilePicResponseBean = (DefaultStringResponseBean) response;

                    mutableLiveData.setValue(updateProfilePicResponseBean.str);

                    error1 = null;
                } catch (Exception e) {
                    error1 = new Error(ErrorType.TOAST, e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            if (competitionCallBackonCompetition != null) {
                competitionCallBackonCompetition.onCompetition(requestId, error1, response);
            }
        });
    }

    /**
     * Sends the new email address. The callback must be non-null and receives a null Error on
     * success.
     */
    public void updateUserEmail(String email, INetworkResponseCompetitionCallBack competitionCallBackonCompetition) {
        PostUserEmailNetworkRequest apiRequest = new PostUserEmailNetworkRequest(162, email);

        NetworkManager.getInstance().execute(apiRequest, (requestId, error, response) -> {

            Error error1;

            if (error != null) {
                error1 = new Error();
                error1.setErrorType(ErrorType.DIALOG);
                error1.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                error1 = null;
            }
            competitionCallBackonCompetition.onCompetition(requestId, error1, response);
        });
    }


}
