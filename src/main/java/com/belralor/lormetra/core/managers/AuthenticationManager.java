/*
 * Wraps the app's authentication network calls. Most methods build a request object, run it
 * through the NetworkManager singleton, and in the response lambda turn any exception into an
 * Error of type DIALOG carrying the generic server-failure string, refining the message for known
 * API exception classes. On success, several methods store the returned token in
 * AppPreferencesHelper, a manager singleton or a LiveData, and any exception thrown while reading
 * the bean becomes a TOAST error instead. The caller then gets responseCode, that Error (null on
 * success) and the raw bean through onCompetition. doSkipRegistrationAndLoginWithGuest chains
 * doLoginWithGuest, then ProfileManager's profile fetch, then navigation to the main screen.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.EspApiException;
import com.belralor.lormetra.core.ion.INetworkResponseCallBack;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.IdenediApiException;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.authentication.GetAuthorizationCodeByClientIdNetworkRequest;
import com.belralor.lormetra.core.ion.requests.authentication.GetTenantUrlByIdenediAuthCodeNetworkRequest;
import com.belralor.lormetra.core.ion.requests.authentication.LoginWithAuthNetworkRequest;
import com.belralor.lormetra.core.ion.requests.authentication.VerifyPasswordNetworkRequest;
import com.belralor.lormetra.core.ion.requests.esp.token.GetESPAccessTokenNetworkRequest;
import com.belralor.lormetra.core.ion.requests.higher.GetHigherAccessTokenByIdenediCodeNetworkRequest;
import com.belralor.lormetra.core.ion.requests.microsoft.GetMSUserInfoNetworkRequest;
import com.belralor.lormetra.core.ion.requests.simplestrata.token.GetSimpleStrataAccessTokenNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptAccessTokenByCodeNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.auth.LoginAuthResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.EspAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.higher.HigherAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.microsoft.MSUserDataResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.IdenediAuthMessage;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptAccessTokenBean;
import com.belralor.lormetra.core.navigation.Navigator;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.auth.Authenticator;
import com.belralor.lormetra.features.others.busevents.AnonymousTypeEvent;
import com.belralor.lormetra.features.others.busevents.EspTokenFetchedEvent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

public class AuthenticationManager {
    private final String TAG;
    private final Context context;
    private final CommonActions commonActions;
    private final AppPreferencesHelper preferencesHelper;

    /**
     * Lazily created by getInstance, which is synchronized so that two threads calling it for the
     * first time at once cannot each build their own instance.
     */
    private static AuthenticationManager INSTANCE;

    public static synchronized AuthenticationManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AuthenticationManager();
        }
        return INSTANCE;
    }

    /**
     * Uses the application context rather than an Activity, so this long-lived instance holds no
     * screen. The preferences helper is opened on the app's named preference file with a fresh
     * Gson instance, and every token write below goes through it.
     */
    public AuthenticationManager() {
        TAG = getClass().getName();
        context = AndroidApplication.Companion.applicationContext();
        commonActions = new CommonActions(context);
        preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    /**
     * Checks isFinishing before showing progress and again inside each callback, because the
     * activity can close while a request is in flight. Progress is shown once and hidden on either
     * exit path. A guest-login failure only hides the progress, while a profile failure is also
     * shown through showError.
     */
    public void doSkipRegistrationAndLoginWithGuest(BaseActivity baseActivity) {
        if (baseActivity.isFinishing()) {
            return;
        }
        baseActivity.showProgress();
        doLoginWithGuest(
            (responseCode, error, baseNetworkResponseBean) -> {
                if (baseActivity.isFinishing()) {
                    return;
                }

                if (error != null) {
                    baseActivity.hideProgress();
                    return;
                }

                // The profile fetch starts only after a successful guest login, because
                // doLoginWithGuest has saved the access and refresh tokens by the time this
                // callback runs.
                ProfileManager.getInstance().getUserProfileApi(
                    (responseCode1, error1, baseNetworkResponseBean1) -> {
                        if (baseActivity.isFinishing()) {
                            return;
                        }

                        baseActivity.hideProgress();
                        if (error1 != null) {
                            commonActions.showError(error1);
                            return;
                        }
                        // The Authenticator shares this manager's preferences helper, so it sees
                        // the tokens just saved. finish() then closes the current activity so it
                        // does not stay under the main screen.
                        new Navigator(new Authenticator(preferencesHelper)).showMain(baseActivity, false);
                        baseActivity.finish();
                    }
                );
            }
        );
    }

    /**
     * Sends the password for server-side verification and passes the bean back unparsed. Any
     * failure is reported to Crashlytics first. The class check is an exact match, so a subclass
     * of IdenediApiException keeps the generic server message. For an IdenediApiException,
     * INVALID_PASSWORD becomes the localized invalid-password string and any other type shows the
     * server's own Message text.
     */
    public void verifyIdenediPasswordFromServer(String password, INetworkResponseCompetitionCallBack callBack) {
        VerifyPasswordNetworkRequest request = new VerifyPasswordNetworkRequest(41, password);
        NetworkManager.getInstance().execute(request, (responseCode, exception, responseBean) -> {
            com.belralor.lormetra.core.ion.Error error = null;
            if (exception != null) {
                error = new com.belralor.lormetra.core.ion.Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
                if (exception.getClass().equals(IdenediApiException.class)) {
                    IdenediApiException e = (IdenediApiException)exception;
                    error.setErrorType(ErrorType.DIALOG);
                    String message = e.Message;
                    if (e.IdenediExceptionType.equals(IdenediApiException.INVALID_PASSWORD)) {
                        message = commonActions.getResourceString(R.string.error_message_invalid_password);
                    }
                    error.setErrorMessage(message);
                }
            }
            if (callBack != null) {
                callBack.onCompetition(responseCode, error, responseBean);
            }
        });
    }

    /**
     * Does no parsing of its own: the caller reads the tenant URL from responseBean. Every
     * exception, whatever its class, maps to the same generic DIALOG error.
     */
    public void getTenantUrlByIdenediAuthCodeApi(String idenediAccessToken, String idenediAuthCode, INetworkResponseCompetitionCallBack callBack) {
        GetTenantUrlByIdenediAuthCodeNetworkRequest request = new GetTenantUrlByIdenediAuthCodeNetworkRequest(291, idenediAccessToken, idenediAuthCode);

        NetworkManager.getInstance().execute(request, (responseCode, exception, responseBean) -> {
            com.belralor.lormetra.core.ion.Error error = null;
            if (exception != null) {
                error = new com.belralor.lormetra.core.ion.Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
            }
            if (callBack != null) {
                callBack.onCompetition(responseCode, error, responseBean);
            }
        });
    }

    /**
     * The body arrives as a plain string that may still be wrapped in JSON quotes.
     */
    public void getAuthorizationCodeByClientIdApi(String tenantUrl, MutableLiveData<String> authorizationCode, INetworkResponseCompetitionCallBack callBack) {
        GetAuthorizationCodeByClientIdNetworkRequest request = new GetAuthorizationCodeByClientIdNetworkRequest(163, tenantUrl);

        NetworkManager.getInstance().execute(request, (responseCode, exception, responseBean) -> {
            com.belralor.lormetra.core.ion.Error error = null;
            if (exception != null) {
                error = new com.belralor.lormetra.core.ion.Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean)responseBean;
                    // Strips every double quote, so a body of "abc" with its quotes becomes abc.
                    // The result is written back into the bean too, so callers reading
                    // responseBean see the cleaned value.
                    defaultStringResponseBean.str = defaultStringResponseBean.str.replace("\"","");
                    if (authorizationCode != null) {
                        // LiveData.setValue throws when called off the main thread; that
                        // exception, or a null str, lands in the catch below as a TOAST error.
                        authorizationCode.setValue(defaultStringResponseBean.str);
                    }
                } catch (Exception e) {
                    error = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (callBack != null) {
                callBack.onCompetition(responseCode, error, responseBean);
            }
        });
    }

    /**
     * Exchanges an authorization code for an access token and stores the token and the numeric
     * user id in preferences.
     */
    public void getSimpleStrataAccessTokenApi(String authorizationCode, INetworkResponseCompetitionCallBack callBack) {
        GetSimpleStrataAccessTokenNetworkRequest request = new GetSimpleStrataAccessTokenNetworkRequest(181, authorizationCode);

        NetworkManager.getInstance().execute(request, (responseCode, exception, responseBean) -> {
            com.belralor.lormetra.core.ion.Error error = null;
            if (exception != null) {
                error = new com.belralor.lormetra.core.ion.Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                // For an EspApiException, a non-empty client message always wins. If it is empty
                // and the code is the user-already-linked type, a fixed English sentence is shown;
                // any other code keeps the generic server string.
                if (exception.getClass().equals(EspApiException.class)) {
                    EspApiException e = (EspApiException)exception;
                    error.setErrorType(ErrorType.DIALOG);
                    String message = commonActions.getResourceString(R.string.error_message_failure_server);
                    if (CommonObjects.testEmpty(e.getClientMessage())) {
                        if (e.getCode().equals(EspApiException.EXCEPTION_TYPE_USER_ALREADY_LINKED_TO_IDENEDI)) {
                            message = "Account is already linked with Idenedi.";
                        }
                    } else {
                        message = e.getClientMessage();
                    }
                    error.setErrorMessage(message);
                }
            } else {
                try {
                    BaseResponse baseResponse = (BaseResponse)responseBean;
                    // Only a response code of exactly 2000 together with a non-null result counts
                    // as success. Any other code becomes a TOAST carrying the server's
                    // responseMessage, and a null code throws and is caught as a TOAST.
                    if (baseResponse.getResponseCode().intValue() == 2000 && baseResponse.getResponseResult() != null){
                        Gson gson = new Gson();
                        // The result object is turned back into text with toString and parsed by
                        // Gson, so its toString must yield valid JSON for IdenediAuthMessage.
                        IdenediAuthMessage idenediAuthMessage = gson.fromJson(baseResponse.getResponseResult().toString(),  IdenediAuthMessage.class);
                        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ACCESS_TOKEN_BEAN(), idenediAuthMessage.access_token);
                        // The token is saved before this parse, so a non-numeric userId throws
                        // NumberFormatException after the token is already stored and is reported
                        // as a TOAST error.
                        preferencesHelper.setIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID(), Integer.parseInt(idenediAuthMessage.userId));
                    } else {
                        error = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, baseResponse.responseMessage);
                    }
                } catch (Exception e) {
                    error = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (callBack != null) {
                callBack.onCompetition(responseCode, error, responseBean);
            }
        });
    }

    /**
     * Same exception mapping as getSimpleStrataAccessTokenApi, except that the already-linked case
     * uses the EspApiException.messageForAccountAlreadyLinkedToIdenedi constant instead of a
     * literal string.
     */
    public void getESPAccessTokenApi(String authorizationCode, boolean showSuccessDialog, INetworkResponseCompetitionCallBack callBack) {
        GetESPAccessTokenNetworkRequest request = new GetESPAccessTokenNetworkRequest(164, authorizationCode);

        NetworkManager.getInstance().execute(request, (responseCode, exception, responseBean) -> {
            com.belralor.lormetra.core.ion.Error error = null;
            if (exception != null) {
                error = new com.belralor.lormetra.core.ion.Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                if (exception.getClass().equals(EspApiException.class)) {
                    EspApiException e = (EspApiException)exception;
                    error.setErrorType(ErrorType.DIALOG);
                    String message = commonActions.getResourceString(R.string.error_message_failure_server);
                    if (CommonObjects.testEmpty(e.getClientMessage())) {
                        if (e.getCode().equals(EspApiException.EXCEPTION_TYPE_USER_ALREADY_LINKED_TO_IDENEDI)) {
                            message = EspApiException.messageForAccountAlreadyLinkedToIdenedi;
                        }
                    } else {
                        message = e.getClientMessage();
                    }
                    error.setErrorMessage(message);
                }
            } else {
                try {
                    EspAccessTokenResponseBean espAccessTokenResponseBean = (EspAccessTokenResponseBean)responseBean;
                    // The whole bean is persisted under the ESP token key. The bus event is posted
                    // only when showSuccessDialog is true, so silent refreshes store the token
                    // without notifying subscribers. A bean of another type fails the cast and
                    // becomes a TOAST error before anything is saved.
                    preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ACCESS_TOKEN_BEAN(), espAccessTokenResponseBean);
                    if (showSuccessDialog) {
                        BusProvider.bus().post(new EspTokenFetchedEvent());
                    }
                } catch (Exception e) {
                    error = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (callBack != null) {
                callBack.onCompetition(responseCode, error, responseBean);
            }
        });
    }

    /**
     * Uses the same exception-to-message mapping as the ESP and SimpleStrata calls.
     */
    public void getHigherAccessTokenApi(String idenediAccessToken, boolean showSuccessDialog, INetworkResponseCompetitionCallBack callBack) {
        GetHigherAccessTokenByIdenediCodeNetworkRequest request = new GetHigherAccessTokenByIdenediCodeNetworkRequest(165, idenediAccessToken);

        NetworkManager.getInstance().execute(request, (responseCode, exception, responseBean) -> {
            com.belralor.lormetra.core.ion.Error error = null;
            if (exception != null) {
                error = new com.belralor.lormetra.core.ion.Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                if (exception.getClass().equals(EspApiException.class)) {
                    EspApiException e = (EspApiException)exception;
                    error.setErrorType(ErrorType.DIALOG);
                    String message = commonActions.getResourceString(R.string.error_message_failure_server);
                    if (CommonObjects.testEmpty(e.getClientMessage())) {
                        if (e.getCode().equals(EspApiException.EXCEPTION_TYPE_USER_ALREADY_LINKED_TO_IDENEDI)) {
                            message = "Account is already linked with Idenedi.";
                        }
                    } else {
                        message = e.getClientMessage();
                    }
                    error.setErrorMessage(message);
                }
            } else {
                try {
                    HigherAccessTokenResponseBean higherAccessTokenResponseBean = (HigherAccessTokenResponseBean) responseBean;
                    // This token is held in the VacanciesManager singleton rather than written to
                    // preferences here. The HIGHER_ACCESS_TOKEN event fires only when
                    // showSuccessDialog is true.
                    VacanciesManager.getInstance().setHigherAccessTokenResponseBean(higherAccessTokenResponseBean);
                    if (showSuccessDialog) {
                        BusProvider.bus().post(new AnonymousTypeEvent(AnonymousTypeEvent.AnonymousEventType.HIGHER_ACCESS_TOKEN));
                    }
                } catch (Exception e) {
                    error = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (callBack != null) {
                callBack.onCompetition(responseCode, error, responseBean);
            }
        });
    }

    /**
     * Fetches a token with the given auth token and merges it into any bean ProductsManager
     * already holds, then persists the merged bean.
     */
    public void getTechnadoptAccessTokenApi(String idenediAuthToken, INetworkResponseCompetitionCallBack callBack) {
        GetTechnadoptAccessTokenByCodeNetworkRequest request = new GetTechnadoptAccessTokenByCodeNetworkRequest(116, idenediAuthToken);

        NetworkManager.getInstance().execute(request, (responseCode, exception, responseBean) -> {
            com.belralor.lormetra.core.ion.Error error = null;
            if (exception != null) {
                error = new com.belralor.lormetra.core.ion.Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                if (exception.getClass().equals(EspApiException.class)) {
                    EspApiException e = (EspApiException)exception;
                    error.setErrorType(ErrorType.DIALOG);
                    String message = commonActions.getResourceString(R.string.error_message_failure_server);
                    if (CommonObjects.testEmpty(e.getClientMessage())) {
                        if (e.getCode().equals(EspApiException.EXCEPTION_TYPE_USER_ALREADY_LINKED_TO_IDENEDI)) {
                            message = "Account is already linked with Idenedi.";
                        }
                    } else {
                        message = e.getClientMessage();
                    }
                    error.setErrorMessage(message);
                }
            } else {
                try {
                    TechnadoptAccessTokenBean technadoptAccessTokenResponseBean = (TechnadoptAccessTokenBean) responseBean;
                    // When ProductsManager already has a bean, only its access token is replaced
                    // and its other fields are kept; otherwise the fresh bean is used as is.
                    TechnadoptAccessTokenBean technadoptAccessTokenResponseBean1 = ProductsManager.getInstance().getTokenBean();
                    if (technadoptAccessTokenResponseBean1 == null) {
                        technadoptAccessTokenResponseBean1 = technadoptAccessTokenResponseBean;
                    }
                    technadoptAccessTokenResponseBean1.setAccessToken(technadoptAccessTokenResponseBean.getAccessToken());
                    // The add-on flag is only ever cleared here, never set. Roles of ["Admin"]
                    // turn it off, while ["End-User"] leave it as the bean had it. Null roles
                    // throw after the access token was already copied, giving a TOAST error.
                    if (!technadoptAccessTokenResponseBean.getRoles().contains("End-User")) {
                        technadoptAccessTokenResponseBean1.setAddOnAccessToken(false);
                    }
                    // Saved under a literal key rather than an AppPreferencesHelper constant, so
                    // anything reading this object back must use the same string.
                    preferencesHelper.saveObject("PREF_TECHNADOPT_TOKEN_OBJECT", technadoptAccessTokenResponseBean1);
                } catch (Exception e) {
                    error = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (callBack != null) {
                callBack.onCompetition(responseCode, error, responseBean);
            }
        });
    }

    /**
     * Logs in with fixed guest credentials. Unlike the other methods, callBack is invoked without
     * a null check, so it must be non-null.
     */
    public void doLoginWithGuest(INetworkResponseCompetitionCallBack callBack) {
        LoginWithAuthNetworkRequest request = new LoginWithAuthNetworkRequest(-4, "","+97100000000000","GUEST_PASSWORD_PLACEHOLDER");
        NetworkManager.getInstance().execute(request, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int responseCode, Exception exception, BaseNetworkResponseBean responseBean) {
                com.belralor.lormetra.core.ion.Error error = null;
                if (exception != null) {
                    error = new com.belralor.lormetra.core.ion.Error();
                    error.setErrorType(ErrorType.DIALOG);
                    error.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                    // INVALID_USER and INVALID_PASSWORD map to localized strings. Any other
                    // IdenediApiException type shows the server's Message, and other exception
                    // classes keep the generic server string.
                    if (exception.getClass().equals(IdenediApiException.class)) {
                        IdenediApiException e = (IdenediApiException) exception;
                        error.setErrorType(ErrorType.DIALOG);
                        String message = e.Message;
                        if (e.IdenediExceptionType.equals(IdenediApiException.INVALID_USER)) {
                            message = commonActions.getResourceString(R.string.error_message_invalid_user);
                        } else if (e.IdenediExceptionType.equals(IdenediApiException.INVALID_PASSWORD)) {
                            message = commonActions.getResourceString(R.string.error_message_invalid_password);
                        }
                        error.setErrorMessage(message);
                    }
                } else {
                    try {
                        LoginAuthResponseBean loginBean = (LoginAuthResponseBean) responseBean;

                        //SAVE IDENEDI AUTHENTICATION DATA - AuthToken loginBean.getAccess_token()
                        preferencesHelper.setIdenediAccessToken(loginBean.getAccess_token());
                        // Both tokens are stored only after the cast succeeds; a bean of the wrong
                        // type saves neither and reports a TOAST error.
                        preferencesHelper.setIdenediRefreshAccessToken(loginBean.getRefresh_token());
                    } catch (Exception e) {
                        error = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage());
                    }
                }
                callBack.onCompetition(responseCode, error, responseBean);
            }
        });
    }

    /**
     * Fetches the user profile for an access token and publishes it through the given LiveData.
     */
    public void getMSUserInfoByAccessTokenApi(String access_token, MutableLiveData<MSUserDataResponseBean> user, INetworkResponseCompetitionCallBack callBack) {
        GetMSUserInfoNetworkRequest request = new GetMSUserInfoNetworkRequest(166, access_token);

        NetworkManager.getInstance().execute(request, (responseCode, exception, responseBean) -> {
            com.belralor.lormetra.core.ion.Error error = null;
            if (exception != null) {
                error = new com.belralor.lormetra.core.ion.Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    MSUserDataResponseBean msUserDataResponseBean = (MSUserDataResponseBean)responseBean;
                    // Logs the mail address at error level through AppLogger. A null bean makes
                    // getMail throw, and that is caught as a TOAST error.
                    AppLogger.INSTANCE.e("MSUserDataResponseBean -> Mail", msUserDataResponseBean.getMail());
                    // postValue, unlike setValue, may be called from any thread, and the value
                    // reaches observers later on the main thread. user has no null check here, so
                    // a null user throws and is reported as a TOAST error.
                    user.postValue(msUserDataResponseBean);
                } catch (Exception e) {
                    error = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (callBack != null) {
                callBack.onCompetition(responseCode, error, responseBean);
            }
        });
    }
}
