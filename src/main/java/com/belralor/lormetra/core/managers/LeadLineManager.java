/*
 * Sends lead-capture and user-profile requests through NetworkManager and converts each outcome
 * into an Error before calling the caller's callback. A transport exception becomes a DIALOG error
 * with the generic server-failure text, while a failure to cast or read the response becomes a
 * TOAST error; in every case the callback still receives the code and the raw response. The lead
 * calls share state: the tenant lookup stores the API URL and custom header, and the token call
 * stores the access token, which the getters expose. fetchAccessTokenForProductOwner runs the
 * tenant lookup first and requests the token only if that step succeeds. getInstance keeps one
 * lazily created instance, and the constructor takes the application context.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCallBack;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.requests.leadline.AddLeadPostData;
import com.belralor.lormetra.core.ion.requests.leadline.GetLeadLineApiDetailsFromTenantUrlNetworkRequest;
import com.belralor.lormetra.core.ion.requests.leadline.GetLeadLineTokenNetworkRequest;
import com.belralor.lormetra.core.ion.requests.leadline.GetLeadLineVerifyProductNetworkRequest;
import com.belralor.lormetra.core.ion.requests.leadline.LeadLineAddLeadNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.DeleteProfileImageNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.PostUserEmailNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.SetProfileImageNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.UserNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.leadline.LeadLineAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.leadline.LeadLineTenantResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.leadline.LeadLineVerifyProductResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean;
import com.google.gson.Gson;

import java.io.File;

public class LeadLineManager {
    private static LeadLineManager INSTANCE;
    private final String TAG = getClass().getName();
    /**
     * Set only by a successful tenant lookup; read through getLeadLineApiUrl, which turns a null
     * or empty value into "".
     */
    private String leadLineApiUrl;
    /**
     * Set together with the URL from the same tenant entry; null until that lookup succeeds.
     */
    private String leadLineApiCustomHeader;
    /**
     * Set only when a token response casts cleanly; a failed call leaves any earlier token in
     * place.
     */
    private String leadLineApiAccessToken;
    private AppPreferencesHelper preferencesHelper;
    private Context context;
    /**
     * Used to read string resources for error messages, credentials and the tenant address.
     */
    private CommonActions ca;


    public static synchronized LeadLineManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LeadLineManager();
        }
        return INSTANCE;
    }

    public LeadLineManager() {
        this.context = AndroidApplication.Companion.applicationContext();
        this.ca = new CommonActions(context);
        this.preferencesHelper=new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    /**
     * Callers get "" rather than null before the tenant lookup has stored a URL.
     */
    public String getLeadLineApiUrl() {
        if (CommonObjects.testEmpty(leadLineApiUrl))
            leadLineApiUrl = "";
        return leadLineApiUrl;
    }

    public String getLeadLineApiCustomHeader() {
        return leadLineApiCustomHeader;
    }

    public String getLeadLineApiAccessToken() {
        return leadLineApiAccessToken;
    }

    /**
     * Joins the tenant base resource, the GetTennantUrl path and the credential email resource as
     * a query parameter.
     */
    private String getTenantUrl() {
        return ca.getResourceString(R.string.lead_line_tenant_url) +
                "/GetTennantUrl?userUniqueIdentifier=" +
                ca.getResourceString(R.string.lead_line_credential_email);
    }

    public void fetchAccessTokenForProductOwner(INetworkResponseCompetitionCallBack p_callback) {
        // Any tenant error, whether DIALOG or TOAST, ends the chain and is passed to the caller
        // with the tenant response.
        getLeadLineApiUrlDataFromTenant((code, err, response) -> {
            if (err != null)
                p_callback.onCompetition(code, err, response);
            else {
                // On tenant success the caller's callback receives only the token call's result,
                // not the tenant's.
                getLeadLineToken(p_callback::onCompetition);
            }
        });
    }

    public void getVerifyProductActions(String p_productId, MutableLiveData<LeadLineVerifyProductResponseBean> p_liveData, INetworkResponseCompetitionCallBack callBack) {
        GetLeadLineVerifyProductNetworkRequest networkRequest = new GetLeadLineVerifyProductNetworkRequest(242, p_productId);
        NetworkManager.getInstance().execute(networkRequest, (code, err, response) -> {
            Error error = null;
            if (err != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    // If the response is not a LeadLineVerifyProductResponseBean, the cast throws
                    // here and becomes a TOAST error instead of a new LiveData value.
                    p_liveData.setValue((LeadLineVerifyProductResponseBean) response);
                } catch (Exception e) {
                    error = new Error(ErrorType.TOAST, e.getMessage());
                }

            }
            // The callback runs in both the success and the error case, so callers must check the
            // error before using the response.
            callBack.onCompetition(code, error, response);

        });


    }

    /**
     * Only a transport exception produces an error; the response body is passed on without being
     * inspected.
     */
    public void addLead(AddLeadPostData postData, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        LeadLineAddLeadNetworkRequest networkRequest = new LeadLineAddLeadNetworkRequest(243, postData);
        NetworkManager.getInstance().execute(networkRequest, (code, err, response) -> {
            Error error = null;
            if (err != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
            }
            iNetworkResponseCompetitionCallBack.onCompetition(code, error, response);

        });

    }

    public void getLeadLineToken(INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        // The login email and password both come from string resources, so no caller input is
        // sent.
        GetLeadLineTokenNetworkRequest networkRequest = new GetLeadLineTokenNetworkRequest(241, ca.getResourceString(R.string.lead_line_credential_email), ca.getResourceString(R.string.lead_line_credential_password));
        NetworkManager.getInstance().execute(networkRequest, (code, err, response) -> {
            Error error = null;
            if (err != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    leadLineApiAccessToken = ((LeadLineAccessTokenResponseBean) response).getAccessToken();
                } catch (Exception e) {
                    error = new Error(ErrorType.TOAST, e.getMessage());
                }

            }
            iNetworkResponseCompetitionCallBack.onCompetition(code, error, response);

        });

    }


    /**
     * Must succeed before getLeadLineApiUrl and getLeadLineApiCustomHeader return values from the
     * server.
     */
    public void getLeadLineApiUrlDataFromTenant(INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        GetLeadLineApiDetailsFromTenantUrlNetworkRequest networkRequest = new GetLeadLineApiDetailsFromTenantUrlNetworkRequest(240, getTenantUrl());
        NetworkManager.getInstance().execute(networkRequest, (code, err, response) -> {
            Error error = null;
            if (err != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    LeadLineTenantResponseBean tenantData = (LeadLineTenantResponseBean) response;
                    // Only the first tenant entry is used; an empty or missing list throws,
                    // leaving the stored URL and header unchanged, and is reported below as tenant
                    // data not found.
                    leadLineApiUrl = tenantData.getLeadLineTenantDataArrayList().get(0).getTennantMapUrl();
                    leadLineApiCustomHeader = tenantData.getLeadLineTenantDataArrayList().get(0).getCustomHeader();
                } catch (Exception e) {
                    // Unlike the other calls, this error uses a fixed resource message rather than
                    // the exception text.
                    error = new Error(ErrorType.TOAST, ca.getResourceString(R.string.error_tenant_data_not_found));
                }

            }
            iNetworkResponseCompetitionCallBack.onCompetition(code, error, response);

        });

    }

    public void getUserProfileApi(final INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        // Asks NetworkManager to cancel requests tagged 5 before issuing a new one under the same
        // tag, so repeated calls should not stack profile fetches.
        NetworkManager.getInstance().cancelRequestByTag(5);
        UserNetworkRequest request = new UserNetworkRequest(5, "");
        NetworkManager.getInstance().execute(request, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int networkOperationCode, Exception
                    exception, BaseNetworkResponseBean response) {
                Error error = null;
                if (exception != null) {
                    error = new Error();
                    error.setErrorType(ErrorType.DIALOG);
                    error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                } else {
                    try {
                        UserBean userBean = ((UserBean) response);
                        // The access token is copied into UserConfig before the whole object is
                        // saved, so the saved copy includes it; reordering these steps would save
                        // the object without the token.
                        UserConfig.getInstance().setUserBean(userBean);
                        UserConfig.getInstance().setAccessToken(preferencesHelper.getIdenediAccessToken());
                        preferencesHelper.setUserConfigObject(UserConfig.getInstance());
                        // A failure at any step here becomes a TOAST error, but the steps before
                        // it stay applied, so the config and preferences may be partly updated.
                        preferencesHelper.setUserIdenedi(userBean.UserIdenedi);

                    } catch (Exception e) {
                        error = new Error(ErrorType.TOAST, e.getMessage());
                    }

                }
                iNetworkResponseCompetitionCallBack.onCompetition(networkOperationCode, error, response);
            }
        });

    }

    /**
     * This callback may be null; the request is still sent and its result is then dropped.
     */
    public void removeProfilePicApi(String p_prevProfileName, final INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        DeleteProfileImageNetworkRequest request = new DeleteProfileImageNetworkRequest(25, p_prevProfileName);
        NetworkManager.getInstance().execute(request, (networkOperationCode, exception, response) -> {

            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
            }
            if (iNetworkResponseCompetitionCallBack != null)
                iNetworkResponseCompetitionCallBack.onCompetition(networkOperationCode, error, response);


        });
    }


    public void uploadProfilePicApi(String p_oldImage, File p_imgFile, MutableLiveData<String> p_profileImageUrlLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        SetProfileImageNetworkRequest request = new SetProfileImageNetworkRequest(6, p_imgFile, p_oldImage);
        NetworkManager.getInstance().execute(request, (networkOperationCode, exception, response) -> {

            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    // The uploaded image's URL arrives as the response's string field and is
                    // posted to the caller's LiveData before the callback runs.
                    p_profileImageUrlLiveData.setValue(((DefaultStringResponseBean) response).str);


                } catch (Exception e) {
                    error = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            // A null callback is allowed here, as in removeProfilePicApi.
            if (iNetworkResponseCompetitionCallBack != null)
                iNetworkResponseCompetitionCallBack.onCompetition(networkOperationCode, error, response);
        });
    }

    /**
     * Unlike the profile-image calls, this method calls the callback without a null check, so
     * callers must pass one.
     */
    public void updateUserEmail(String p_email, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        PostUserEmailNetworkRequest request = new PostUserEmailNetworkRequest(162, p_email);
        NetworkManager.getInstance().execute(request, (networkOperationCode, exception, baseResponse) -> {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
            }
            iNetworkResponseCompetitionCallBack.onCompetition(networkOperationCode, error, baseResponse);

        });

    }

}
