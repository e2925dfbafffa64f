/*
 * Holds a HigherAccessTokenResponseBean in a lazily created, process-wide instance and requests an
 * authorization code for a configured client id. Callers store the bean with
 * setHigherAccessTokenResponseBean, and getAccessToken reads the token back with an empty-string
 * fallback. fetchHigherAccessToken goes through AuthenticationManager and forwards the outcome to
 * its callback without storing anything here.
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
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.higher.HigherAccessTokenResponseBean;
import com.google.gson.Gson;

public class VacanciesManager {

    private static VacanciesManager INSTANCE;
    private final String TAG = getClass().getName();

    private Context context;
    private AppPreferencesHelper preferencesHelper;
    private CommonActions commonActions;
    /**
     * Null until a caller sets it; it is held only in memory, so it does not survive the process.
     */
    private HigherAccessTokenResponseBean higherAccessTokenResponseBean;

    public VacanciesManager() {
        context = AndroidApplication.Companion.applicationContext();
        commonActions = new CommonActions(context);
        this.preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    public static synchronized VacanciesManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new VacanciesManager();
        }
        return INSTANCE;
    }


    public void setHigherAccessTokenResponseBean(HigherAccessTokenResponseBean higherAccessTokenResponseBean) {
        this.higherAccessTokenResponseBean = higherAccessTokenResponseBean;
    }

    public HigherAccessTokenResponseBean getTokenBean() {
        return this.higherAccessTokenResponseBean;
    }

    /**
     * Returns the bean's token, or an empty string when no bean is set or testEmpty rejects the
     * token.
     */
    public String getAccessToken() {
        return getTokenBean() != null && !CommonObjects.testEmpty(getTokenBean().getAccessToken()) ? getTokenBean().getAccessToken() : "";
    }

    /**
     * The client id comes from the resource string unless remote config supplies a non-empty one.
     * Errors from AuthenticationManager are passed on unchanged. A success is forwarded only if
     * the response is a DefaultStringResponseBean; otherwise the cast failure becomes a TOAST
     * error with a null response. callBack must be non-null, because every path calls it.
     */
    public void fetchHigherAccessToken(boolean forceRefresh, INetworkResponseCompetitionCallBack callBack) {
        String clientId = commonActions.getResourceString(R.string.higher_module__client_id);
        clientId = !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getExSettings().getHigherClientId()) ? RemoteConfigManager.getInstance().getExSettings().getHigherClientId() : clientId;
        AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(clientId, null, (requestId, error, response) -> {
            if (error != null) {
                callBack.onCompetition(requestId, error, null);
            } else {
                try {
                    DefaultStringResponseBean responseBean = (DefaultStringResponseBean) response;
                    callBack.onCompetition(requestId, null, response);
                } catch (Exception e) {
                    Error errorObj = new Error();
                    errorObj.setErrorType(ErrorType.TOAST);
                    errorObj.setErrorMessage(e.getMessage());
                    callBack.onCompetition(requestId, errorObj, null);
                }
            }
        });
    }

}
