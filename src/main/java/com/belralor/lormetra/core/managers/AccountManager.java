/*
 * Wraps the linked-account and account-provider calls. Each public method builds a request object
 * with a fixed request code and runs it through the NetworkManager singleton. In the completion
 * lambda, the result becomes an optional Error that is passed to the caller's callback. A
 * transport error always becomes a DIALOG error carrying the generic server-failure string and is
 * recorded to Crashlytics. A failure while handling a successful result becomes a TOAST error with
 * the exception message. The three getters also push the cast response into a MutableLiveData,
 * while delete and add/update report only through the callback.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.accounts.DeleteLinkedAccountNetworkRequest;
import com.belralor.lormetra.core.ion.requests.accounts.GetAccountProviderNetworkRequest;
import com.belralor.lormetra.core.ion.requests.accounts.GetLinkedAccountNetworkRequest;
import com.belralor.lormetra.core.ion.requests.accounts.PostPutLinkedAccountNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.accounts.AccountProviderResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.accounts.LinkedAccountData;
import com.belralor.lormetra.core.ion.responsebeans.accounts.LinkedAccountResponseBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

public class AccountManager {

    private final String TAG = getClass().getName();
    private Context context;
    private CommonActions commonActions;
    private AppPreferencesHelper preferencesHelper;

    /**
     * Created lazily by getInstance; the constructor is public, so constructing directly makes a
     * separate instance with its own helpers.
     */
    private static AccountManager INSTANCE;

    public static final String PROVIDER = "microsoft";
    /**
     * Read from app resources when the class is first initialised, so the application context must
     * be reachable at that moment.
     */
    public static final String MS_REDIRECT_URI = AndroidApplication.Companion.applicationContext().getResources().getString(R.string.url_ms_redirect);
    /**
     * The scope lists are already percent-encoded (%20 for spaces, %3A and %2F inside the URLs),
     * so they can go into a query string as they are.
     */
    public static final String SCOPES = "offline_access%20Calendars.Read%20openid%20email";
    public static final String SCOPES_ADD_ON_POWER_BI = "https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FGroup.Read.All%20https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FReport.Read.All%20https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FDataset.Read.All%20https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FDashboard.Read.All%20offline_access%20openid%20email";
    public static final String SCOPES_ADD_ON_CUSTOM_MEETING_SCHEDULER = "offline_access%20Calendars.Read%20openid%20email%20Calendars.ReadWrite";

    /**
     * synchronized stops two threads from each creating an instance on the first call.
     */
    public static synchronized AccountManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AccountManager();
        }
        return INSTANCE;
    }

    public AccountManager() {
        this.context = AndroidApplication.Companion.applicationContext();
        this.commonActions = new CommonActions(context);
        this.preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    /**
     * The provider string goes into the request; on success the response bean is cast and set on
     * the LiveData, and any exception there, such as a failed cast, becomes a TOAST error that is
     * not sent to Crashlytics in this method.
     */
    public void getAccountProvider(String provider, MutableLiveData<AccountProviderResponseBean> liveData, INetworkResponseCompetitionCallBack callBack) {
        GetAccountProviderNetworkRequest networkRequest = new GetAccountProviderNetworkRequest(231, provider);
        NetworkManager.getInstance().execute(networkRequest, (requestCode, error, responseBean) -> {
            Error errorCallBack = null;
            if (error != null) {
                errorCallBack = new Error();
                errorCallBack.setErrorType(ErrorType.DIALOG);
                errorCallBack.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    // setValue is LiveData's main-thread setter; called off the main thread it
                    // throws IllegalStateException, which the catch turns into a TOAST error.
                    liveData.setValue((AccountProviderResponseBean) responseBean);
                } catch (Exception e) {
                    errorCallBack = new Error();
                    errorCallBack.setErrorType(ErrorType.TOAST);
                    errorCallBack.setErrorMessage(e.getMessage());
                }
            }
            // The callback is optional; when present it runs once on every outcome, including
            // errors, and receives the raw responseBean along with the Error, which is null on
            // success.
            if (callBack != null) {
                callBack.onCompetition(requestCode, errorCallBack, responseBean);
            }
        });
    }

    /**
     * Same flow as getAccountProvider but scoped by group id, and a handling failure here is also
     * recorded to Crashlytics.
     */
    public void getLinkedAccount(String groupId, MutableLiveData<LinkedAccountResponseBean> liveData, INetworkResponseCompetitionCallBack callBack) {
        GetLinkedAccountNetworkRequest networkRequest = new GetLinkedAccountNetworkRequest(232);
        networkRequest.setGroupId(groupId);
        NetworkManager.getInstance().execute(networkRequest, (requestCode, error, responseBean) -> {
            Error errorCallBack = null;
            if (error != null) {
                errorCallBack = new Error();
                errorCallBack.setErrorType(ErrorType.DIALOG);
                errorCallBack.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    liveData.setValue((LinkedAccountResponseBean) responseBean);
                } catch (Exception e) {
                    errorCallBack = new Error();
                    errorCallBack.setErrorType(ErrorType.TOAST);
                    errorCallBack.setErrorMessage(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            if (callBack != null) {
                callBack.onCompetition(requestCode, errorCallBack, responseBean);
            }
        });
    }

    /**
     * Narrows the linked-account request with an instance id and expects the response bean to be a
     * LinkedAccountData rather than a LinkedAccountResponseBean; any other type fails the cast and
     * is reported as a TOAST error.
     */
    public void getLinkedAccountByInstanceId(String groupId, String instanceId, MutableLiveData<LinkedAccountData> liveDataLinked, INetworkResponseCompetitionCallBack callBack) {
        GetLinkedAccountNetworkRequest networkRequest = new GetLinkedAccountNetworkRequest(261);
        networkRequest.setGroupId(groupId);
        networkRequest.setInstanceId(instanceId);
        NetworkManager.getInstance().execute(networkRequest, (requestCode, error, responseBean) -> {
            Error errorCallBack = null;
            if (error != null) {
                errorCallBack = new Error();
                errorCallBack.setErrorType(ErrorType.DIALOG);
                errorCallBack.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    liveDataLinked.setValue((LinkedAccountData) responseBean);
                } catch (Exception e) {
                    errorCallBack = new Error();
                    errorCallBack.setErrorType(ErrorType.TOAST);
                    errorCallBack.setErrorMessage(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            if (callBack != null) {
                callBack.onCompetition(requestCode, errorCallBack, responseBean);
            }
        });
    }

    /**
     * The code argument is sent as the request's instance id; nothing is done on success, so the
     * caller gets the response bean unchanged and a null Error unless the transport failed.
     */
    public void deleteLinkedAccount(String groupId, String code, INetworkResponseCompetitionCallBack callBack) {
        DeleteLinkedAccountNetworkRequest networkRequest = new DeleteLinkedAccountNetworkRequest(262);
        networkRequest.setGroupId(groupId);
        networkRequest.setInstanceId(code);
        NetworkManager.getInstance().execute(networkRequest, (requestCode, error, responseBean) -> {
            Error errorCallBack = null;
            if (error != null) {
                errorCallBack = new Error();
                errorCallBack.setErrorType(ErrorType.DIALOG);
                errorCallBack.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            }
            if (callBack != null) {
                callBack.onCompetition(requestCode, errorCallBack, responseBean);
            }
        });
    }

    /**
     * key is sent as the instance id and groupId as the group, while the other four arguments go
     * to the request constructor.
     */
    public void addUpdateLinkedAccount(String address, String name, String code, String provider, String key, String groupId, INetworkResponseCompetitionCallBack callBack) {
        PostPutLinkedAccountNetworkRequest networkRequest = new PostPutLinkedAccountNetworkRequest(233, address, name, code, provider);
        networkRequest.setGroupId(groupId);
        networkRequest.setInstanceId(key);
        NetworkManager.getInstance().execute(networkRequest, (requestCode, error, responseBean) -> {
            Error errorCallBack = null;
            if (error != null) {
                errorCallBack = new Error();
                errorCallBack.setErrorType(ErrorType.DIALOG);
                errorCallBack.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);

            } else {
                try {
                    // The cast assumes this request yields a DefaultStringResponseBean; otherwise
                    // the ClassCastException is caught below and becomes a TOAST error.
                    DefaultStringResponseBean responseBody = (DefaultStringResponseBean) responseBean;
                    // The result is written back onto the same bean the callback receives, with
                    // every double quote removed, so a str of "abc123" (quotes included) gives
                    // responseString abc123; when testEmpty reports str empty, the call counts as
                    // a server failure shown as a dialog.
                    if (!CommonObjects.testEmpty(responseBody.str)) {
                        responseBean.responseString = responseBody.str.replace("\"", "");
                    } else {
                        errorCallBack = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));
                    }
                } catch (Exception e) {
                    errorCallBack = new Error();
                    errorCallBack.setErrorType(ErrorType.TOAST);
                    errorCallBack.setErrorMessage(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            if (callBack != null) {
                callBack.onCompetition(requestCode, errorCallBack, responseBean);
            }
        });
    }

}
