/*
 * Lazily created singleton that reads a stored access token from preferences and sends an
 * organization signup request through NetworkManager. The network callback is turned into either
 * an Error or a cleaned response string before the caller's callback is invoked. Network failures
 * are recorded in Crashlytics and become a DIALOG error, with a shorter message when the server
 * reports denied authorization.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.simplestrata.PostSignupIdenediOrganizationNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

public class SimpleStrataManager {

    private static SimpleStrataManager INSTANCE;
    private final AppPreferencesHelper preferencesHelper;
    private final CommonActions commonActions;


    /**
     * Private, so getInstance is the only way to build it; helpers are created from the
     * application context rather than from any screen.
     */
    private SimpleStrataManager() {
        Context context = AndroidApplication.Companion.applicationContext();
        commonActions = new CommonActions(context);
        preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }


    /**
     * Returns whatever string the preferences helper holds under the access-token key; what comes
     * back when nothing was stored depends on AppPreferencesHelper.
     */
    public String getAccessTokenSimpleStrata() {
        return preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ACCESS_TOKEN_BEAN());
    }

    /**
     * Synchronized so two threads cannot both see a null INSTANCE and each build their own
     * manager.
     */
    public static synchronized SimpleStrataManager getInstance() {
        //Multithreading safe.
        if (INSTANCE == null) {
            INSTANCE = new SimpleStrataManager();
        }
        return INSTANCE;
    }



    /**
     * Sends the request with the fixed id 279. The callBack is invoked without a null check, so
     * callers must pass one; it receives the id, the resulting Error (or null) and the raw
     * responseBean.
     */
    public void createNewOrganizationApiForGroup(String auth,String cognitoId,String emailId,String groupId, INetworkResponseCompetitionCallBack callBack) {

        PostSignupIdenediOrganizationNetworkRequest request = new PostSignupIdenediOrganizationNetworkRequest(279,auth,cognitoId,emailId,groupId);

        NetworkManager.getInstance().execute(request, (id, error, responseBean) -> {

            Error resultantError = null;

            if (error != null) {

                resultantError = new Error();

                resultantError.setErrorType(ErrorType.DIALOG);
                String networkOrServerError = commonActions.getResourceString(R.string.error_message_failure_server);

                // The raw exception is recorded before the message is chosen, so both message
                // branches are logged.
                FirebaseCrashlytics.getInstance().recordException(error);

                // The emptiness check comes first, so contains only runs on a message that
                // testEmpty accepts; e.g. a message containing "Authorization has been denied for
                // this request." yields "Authorization failed", any other yields the generic
                // server-failure text.
                if (!CommonObjects.testEmpty(error.getMessage()) && error.getMessage().contains("Authorization has been denied for this request")) {
                    resultantError.setErrorMessage("Authorization failed");
                } else {
                    resultantError.setErrorMessage(networkOrServerError);
                }

            } else {
                if (responseBean != null) {
                    try {

                        // If the request produced a different bean type this cast throws, and the
                        // catch below turns it into a TOAST error whose message is the exception
                        // text; responseBean is still passed on.
                        DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) responseBean;

                        if (!CommonObjects.testEmpty(defaultStringResponseBean.str)) {

                            // Strips every double quote, e.g. a body of "abc123" in quotes becomes
                            // abc123; an empty str leaves responseString unchanged.
                            responseBean.responseString = defaultStringResponseBean.str.replace("\"", "");

                        }

                    } catch (Exception e) {

                        resultantError = new Error();
                        resultantError.setErrorType(ErrorType.TOAST);
                        resultantError.setErrorMessage(e.getMessage());
                    }
                }


            }
            callBack.onCompetition(id, resultantError, responseBean);

        });

    }
}
