/*
 * Sends HTTP requests described by BaseNetworkRequest through the Ion library and turns each reply
 * into a parsed response bean for a callback. execute builds an asynchronous request, and
 * executeSynchronizeCall blocks on POST, GET and multipart replies. Both paths end in setCallBack,
 * which maps the status code to a bean or an exception. On ordinary requests, a 401 queues the
 * request in FailedNetworkRequestManager and starts at most one token refresh, guarded by
 * isGetRefreshTokenApiInProgress. When the refresh succeeds, the new tokens are stored and the
 * queue is retried; a denied authorization or an empty token opens a re-login dialog.
 */
package com.belralor.lormetra.core.ion;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.NetworkUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.jsonparser.ServiceParser;
import com.belralor.lormetra.core.ion.requests.authentication.LoginWithAuthToRefreshAccessTokenNetworkRequest;
import com.belralor.lormetra.core.ion.requests.files.FilePart;
import com.belralor.lormetra.core.ion.requests.groups.addons.GetAllAddOnsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadoptAccessTokenNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.auth.LoginAuthResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptAccessTokenBean;
import com.belralor.lormetra.core.managers.CrashlyticsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.features.others.AlertDialogActivity;
import com.belralor.lormetra.features.utils.Utility;
import com.google.common.base.CharMatcher;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Lazily created singleton. The callbacks below read and write the refresh flags through
 * getInstance(), so every path shares the state held on this one object.
 */
public class NetworkManager {

    private final String TAG = "NetworkManager";
    private static NetworkManager instance = null;
    private final Context context;

    /**
     * Counts refresh failures and is compared with 3. From 0, failures raise it to 1, 2 and 3,
     * each followed by another attempt, and the fourth failure gives up, so there are at most four
     * attempts. It is reset only in showReLoginDialogToUser.
     */
    private int getRefreshTokenApiFailCount=0;
    /**
     * Set only when the add-on lookup finds that the stored token already matches. The next
     * ordinary 401 then gets a fixed exception instead of a refresh, and the flag clears itself.
     */
    private boolean shouldNotCallForRefreshTokenApi;
    /**
     * Public guard that is true while a refresh call is in flight. It is cleared on refresh
     * success, on each failure before retrying, and by showReLoginDialogToUser.
     */
    public boolean isGetRefreshTokenApiInProgress = false;
    /**
     * Holds the access and refresh tokens read and written by the refresh handlers.
     */
    private final PreferencesHelper preferencesHelper;

    private NetworkManager() {
        // Uses the application context rather than an activity, so this singleton never holds a
        // screen. For the same reason, showReLoginDialogToUser needs FLAG_ACTIVITY_NEW_TASK.
        this.context = AndroidApplication.Companion.applicationContext();
        preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    /**
     * Synchronized so that two threads calling at the same time cannot each create an instance.
     */
    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public void cancelAllNetworkRequests() {
        try {
            // Any exception from Ion is swallowed, so callers need no error handling.
            Ion.getDefault(context).cancelAll();
        } catch (Exception e) {
        }
    }

    /**
     * execute puts each request in a group keyed by its service type. Passing the same service
     * type as the tag cancels the pending requests of that type, though not those sent by
     * executeSynchronizeCall, which sets no group.
     */
    public void cancelRequestByTag(Object tag) {
        try {
            Ion.getDefault(context).cancelAll(tag);
        } catch (Exception e) {
        }
    }

    /** The form the managers call with their own callback: the failure reaches it as an Error. */
    public void execute(final BaseNetworkRequest request, final INetworkResponseCompetitionCallBack callBack) {
        // The cast selects the other overload. Without it, this overload would be the most
        // specific match for its own argument type and would call itself forever.
        execute(request, (INetworkResponseCallBack) callBack);
    }

    /**
     * Builds one asynchronous Ion request. In order, it picks the method, stores it and the body
     * on the request, then sets headers, user agent, timeout and group, and finally attaches the
     * body for the request kind. Ion later delivers the reply to setCallBack on its callback.
     */
    public void execute(final BaseNetworkRequest request, final INetworkResponseCallBack iNetworkResponseCallBack) {
        AppLogger.INSTANCE.e(TAG, "Final URL: " + request.getRequestUrl());

        // region SET THE REQUEST METHOD:
        String requestMethod = "GET";
        // The checks run in priority order POST, PUT, DELETE, multipart, with GET as the default.
        // A request flagged as both POST and PUT is therefore sent as POST.
        if (request.isPostRequest()) {
            requestMethod = "POST";
            request.setRequestBody(request.getPostData());
        } else if (request.isPutRequest()) {
            requestMethod = "PUT";
            request.setRequestBody(request.getPutData());
        } else if (request.isDeleteRequest()) {
            requestMethod = "DELETE";
        } else if (request.isMultiPartRequest()) {
            // Multipart uploads take their verb from the request instead of a fixed value.
            requestMethod = request.getHttpMethodForMultipart();
        }
        // Records the chosen method on the request object. The blocking variant below does not do
        // this.
        request.setRequestMethod(requestMethod);
        // endregion

        AppLogger.INSTANCE.d(TAG, "REQUEST METHOD: " + requestMethod);
        final Builders.Any.B builders = Ion.with(context).load(requestMethod, request.getRequestUrl());

        // region SET THE REQUEST HEADERS:
        for (Map.Entry<String, Object> entry : request.getHeaders().valueSet()) {
            String headerKey = entry.getKey();
            String headerValue = entry.getValue().toString();
            AppLogger.INSTANCE.d(TAG, "Header: " + entry);
            builders.setHeader(headerKey, headerValue);
        }
        //endregion

        if (AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor() && request.getRequestUrl().contains("idenediTokenV3")) {
            builders.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) Android OS");
        } else {
            builders.userAgent(request.getUserAgent());
        }
        // The timeout is in milliseconds: 50000 means 50 seconds.
        builders.setTimeout(50000);
        builders.setLogging("IONLogs", Log.DEBUG);
        // This is the group that cancelRequestByTag targets.
        builders.group(request.getServiceType());

        // Unlike the method selection above, this dispatch needs isGetRequest to be true for GET.
        // A request with none of the flags set is built but never sent, and no callback runs.
        if (request.isPostRequest()) {
            AppLogger.INSTANCE.d(TAG, "PostData: " + request.getPostData());
            Builders.Any.F builder = builders.addHeader("Content-Type", request.getPostContentType()).setStringBody(request.getPostData());
            // Ion calls back once with either a transport exception or a Response. setCallBack
            // receives both as they are.
            builder.asString().withResponse().setCallback((e, result) -> setCallBack(request, e, result, iNetworkResponseCallBack));
        } else if (request.isPutRequest()) {
            AppLogger.INSTANCE.d(TAG, "PutData: " + request.getPutData());
            // PUT reuses the POST content type for its body.
            Builders.Any.F builder = builders.addHeader("Content-Type", request.getPostContentType()).setStringBody(request.getPutData());
            builder.asString().withResponse().setCallback((e, result) -> setCallBack(request, e, result, iNetworkResponseCallBack));
        } else if (request.isGetRequest()) {
            AppLogger.INSTANCE.d(TAG, "GetData: " + request.getGetData());
            builders.asString().withResponse().setCallback((e, result) -> setCallBack(request, e, result, iNetworkResponseCallBack));
        } else if (request.isMultiPartRequest()) {
            // Parameters are sent as text via toString(), one form field per entry.
            if (request.getMultipartParams() != null && request.getMultipartParams().size() > 0) {
                for (Map.Entry<String, Object> entry : request.getMultipartParams().valueSet()) {
                    String mKey = entry.getKey();
                    String mValue = entry.getValue().toString();
                    builders.setMultipartParameter(mKey, mValue);
                }
            }
            // A non-empty list of chosen files takes precedence over the single mFileName file
            // below.
            if (request.getMultiPartFiles() != null && request.getMultiPartFiles().size() > 0) {
                // If adding any file throws, the failure goes to Crashlytics and the request is
                // still sent with the files added before the failure.
                try {
                    for (ChosenFile chosenFile : request.getMultiPartFiles()) {
                        // Each part is named after the file's display name and read from its
                        // original path.
                        builders.setMultipartFile(chosenFile.getDisplayName(), chosenFile.getMimeType(), new File(chosenFile.getOriginalPath()));
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                builders.asString().withResponse().setCallback((e, result) -> setCallBack(request, e, result, iNetworkResponseCallBack));
            } else {
                // Fallback to the single file described by mFileName and mFileContentType.
                Builders.Any.M builder = builders.setMultipartFile(request.mFileName, request.mFileContentType, request.getMultiPartFile());
                builder.asString().withResponse().setCallback((e, result) -> setCallBack(request, e, result, iNetworkResponseCallBack));
            }
        } else if (request.isDeleteRequest()) {
            AppLogger.INSTANCE.d(TAG, "DeleteData: " + request.getDeleteData());
            // DELETE carries a string body with the POST content type in this path.
            Builders.Any.F builder = builders.addHeader("Content-Type", request.getPostContentType()).setStringBody(request.getDeleteData());
            builder.asString().withResponse().setCallback((e, result) -> setCallBack(request, e, result, iNetworkResponseCallBack));
        }
    }

    /**
     * Blocking variant: POST, GET and multipart wait on get() until a reply or the 50 second
     * timeout, then call back on the calling thread before returning, so call it off the main
     * thread. PUT and DELETE are still sent asynchronously. No group is set and the request's
     * stored method and body are not updated.
     */
    public void executeSynchronizeCall(final BaseNetworkRequest request, final INetworkResponseCallBack iNetworkResponseCallBack) {
        AppLogger.INSTANCE.e(TAG, "Final URL: " + request.getRequestUrl());

        // region SET THE REQUEST METHOD:
        String requestMethod = "GET";
        if (request.isPostRequest()) {
            requestMethod = "POST";
        } else if (request.isPutRequest()) {
            requestMethod = "PUT";
        } else if (request.isDeleteRequest()) {
            requestMethod = "DELETE";
        } else if (request.isMultiPartRequest()) {
            requestMethod = request.getHttpMethodForMultipart();
        }
        // endregion

        AppLogger.INSTANCE.d(TAG, "REQUEST METHOD: " + requestMethod);
        final Builders.Any.B builders = Ion.with(context).load(requestMethod, request.getRequestUrl());

        // region SET THE REQUEST HEADERS:
        for (Map.Entry<String, Object> entry : request.getHeaders().valueSet()) {
            String headerKey = entry.getKey();
            String headerValue = entry.getValue().toString();
            AppLogger.INSTANCE.d(TAG, "Header: " + entry);
            builders.setHeader(headerKey, headerValue);
        }
        // endregion

        if (AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor() && request.getRequestUrl().contains("idenediTokenV3")) {
            builders.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) Android OS");
        } else {
            builders.userAgent(request.getUserAgent());
        }
        builders.setTimeout(50000);

        try {
            if (request.isPostRequest()) {
                AppLogger.INSTANCE.d(TAG, "PostData: " + request.getPostData());
                Builders.Any.F builder = builders.addHeader("Content-Type", request.getPostContentType()).setStringBody(request.getPostData());
                // get() returns a Response whose getException() carries any transport failure.
                // That exception is passed on together with the result.
                Response<String> result = builder.asString().withResponse().get();
                Exception e = result.getException();
                setCallBack(request, e, result, iNetworkResponseCallBack);
            } else if (request.isPutRequest()) {
                AppLogger.INSTANCE.d(TAG, "PutData: " + request.getPutData());
                Builders.Any.F builder = builders.addHeader("Content-Type", request.getPostContentType()).setStringBody(request.getPutData());
                builder.asString().withResponse().setCallback((e, result) -> setCallBack(request, e, result, iNetworkResponseCallBack));
            } else if (request.isGetRequest()) {
                AppLogger.INSTANCE.d(TAG, "GetData: " + request.getGetData());
                Response<String> result = builders.asString().withResponse().get();
                Exception e = result.getException();
                setCallBack(request, e, result, iNetworkResponseCallBack);
            } else if (request.isMultiPartRequest()) {
                // For a non-empty name containing any non-ASCII character, the file is also added
                // as a FilePart carrying the name and content type. The setMultipartFile line
                // below runs for every name.
                if (!CommonObjects.testEmpty(request.mFileName) && !CharMatcher.ascii().matchesAllOf(request.mFileName)) {
                    FilePart file = new FilePart(request.mFileName, request.getMultiPartFile());
                    file.setContentType(request.mFileContentType);
                    builders.addMultipartParts(file);
                }
                builders.setMultipartFile(request.mFileName, request.mFileContentType, request.getMultiPartFile());
                Response<String> result = builders.asString().withResponse().get();
                Exception e = result.getException();
                setCallBack(request, e, result, iNetworkResponseCallBack);
            } else if (request.isDeleteRequest()) {
                // Here DELETE sends neither a body nor a Content-Type header, unlike the
                // asynchronous path.
                builders.asString().withResponse().setCallback((e, result) -> setCallBack(request, e, result, iNetworkResponseCallBack));
            }

        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            // A failed or interrupted wait yields a null result, so setCallBack sees only the
            // exception and delivers the default empty bean.
            setCallBack(request, e, null, iNetworkResponseCallBack);
        }

    }

    /**
     * Maps one reply to an exception and a bean, then calls the callback once at the end. The only
     * exception is the unauthorized branch, which returns early without calling back. Parsing uses
     * ServiceParser keyed by the request's service type.
     */
    private void setCallBack(final BaseNetworkRequest request, Exception e, Response<String> result, final INetworkResponseCallBack iNetworkResponseCallBack) {
        // A failure is recorded to Firebase only when a result body exists. This covers a non-null
        // exception, or a body containing the generic error text on URLs without the excluded host
        // marker. An exception with a null result records nothing here.
        if ((e != null || (result != null && result.getResult() != null && result.getResult().contains("An error has occurred") && !request.getRequestUrl().contains("backend-staging.example")))) {
            try {
                if(result!=null&&result.getResult()!=null){
                    Utility.INSTANCE.recordIonFailureOnFirebase(request, result.getRequest().toString(), e);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Stays this empty bean for 204, for error codes and for transport failures. Codes 200,
        // 201 and 409 replace it with the parser output, which the null checks allow to be null.
        BaseNetworkResponseBean resultBean = new BaseNetworkResponseBean();
        // Remains 0 when there is no result, so none of the status branches run.
        int responseCode = 0;
        try {
            if (result != null) {
                System.out.println("NetworkManager: " + result.getResult());
                // Replies to service type 86 contribute their correlation id header to a list
                // shared app-wide.
                if (request.getServiceType() == 86) {
                    String idenediCorrelationId  = result.getHeaders().getHeaders().get("idenedi-correlation-id");
                    AndroidApplication.requestHeadersCorrelationIds.add(idenediCorrelationId);
                }
                responseCode = result.getHeaders().code();

                // Every code other than 200 is reported, including 201 and 204, but only when
                // Crashlytics is enabled and the device is connected.
                if (responseCode != 200 && CrashlyticsManager.getInstance().isEnabled() && NetworkUtils.checkConnection(context)) {
                    FirebaseCrashlytics.getInstance().recordException(new Throwable(result.getResult()));
                }

                if (responseCode == 200 || responseCode == 201) {
                    // The parsed bean is stamped with the service type so the receiver can tell
                    // replies apart.
                    resultBean = ServiceParser.getParsedBean(result.getResult(), request.getServiceType());
                    if (resultBean != null) {
                        resultBean.serviceType = request.getServiceType();
                    }

                } else if (responseCode == 204) {
                    // No content to parse.
                } else if (responseCode == 409) {
                    // A 409 is parsed like a success and the exception is left as it was, normally
                    // null, so callers see the conflict as data.
                    resultBean = ServiceParser.getParsedBean(result.getResult(), request.getServiceType());
                    if (resultBean != null) {
                        resultBean.serviceType = request.getServiceType();
                    }
                } else if (responseCode == 500 || responseCode == 400) {
                    try {
                        // For 400 and 500 the exception becomes the one parsed from the error
                        // body. If parsing throws, the catch keeps the earlier exception.
                        e = ServiceParser.getExceptionFromErrorResponse(result.getResult());
                        if (CrashlyticsManager.getInstance().isEnabled() && NetworkUtils.checkConnection(context)) {
                            FirebaseCrashlytics.getInstance().recordException(new Throwable(result.getResult()));
                        }

                    } catch (Exception ex) {
                    }
                } else if (responseCode == 401) {
                    try {
                        e = ServiceParser.getExceptionFromErrorResponse(result.getResult());

                        // Service type 130 keeps the parsed error and neither refreshes nor queues
                        // the request.
                        if (request.getServiceType() == 130) {
                            // Keep the parsed error without refreshing the token.
                        } else if (request.getServiceType() == 299 || result.getResult().contains("Authorization has been denied for this request")) {
                            DefaultStringResponseBean unauthorizedBean = new DefaultStringResponseBean();
                            unauthorizedBean.str = "UnAuthorized";
                            unauthorizedBean.responseString = "UnAuthorized";
                            resultBean = unauthorizedBean;
                            showReLoginDialogToUser(true);
                            return;
                        } else {
                            AppLogger.INSTANCE.d(TAG, "Authorization denied For: " + request.getRequestType());
                            // region HANDLE TOKEN EXPIRATION:
                            if (shouldNotCallForRefreshTokenApi) {
                                e = new Exception("Technadopt token not for used.");
                                shouldNotCallForRefreshTokenApi = false;
                                NetworkManager.getInstance().isGetRefreshTokenApiInProgress = false;
                            } else {
                                // These messages mark membership denials rather than expired
                                // tokens. The parsed message matches case-insensitively after
                                // trimming, so "Error: only group members can see list of members
                                // for this group." matches, and the request is neither refreshed
                                // nor queued.
                                boolean isFound = false;
                                List<String> messageList = new ArrayList<>();
                                messageList.add("Non-group members cannot see private announcements.");
                                messageList.add("Only group members can see list of members for this group.");

                                for (String msg : messageList) {
                                    if (e != null && !CommonObjects.testEmpty(e.getMessage()) && e.getMessage().trim().toLowerCase().contains(msg.trim().toLowerCase())) {
                                        isFound = true;
                                        break;
                                    }
                                }
                                if (!isFound) {
                                    // Starts a refresh if none is running, then queues the request
                                    // with its callback. The callback still receives the 401
                                    // exception below, and may be called again when the queue is
                                    // retried.
                                    handleTokenExpiration(request.getRequestType());
                                    FailedNetworkRequestManager.getInstance().addFailedNetworkRequests(request, iNetworkResponseCallBack);
                                }
                            }
                            // endregion
                        }
                    } catch (Exception ex) {
                        // If any step of the 401 handling throws, the error body is parsed again
                        // and reported, so the callback still gets an exception when parsing
                        // succeeds.
                        ex.printStackTrace();
                        try {
                            e = ServiceParser.getExceptionFromErrorResponse(result.getResult());
                            if (CrashlyticsManager.getInstance().isEnabled() && NetworkUtils.checkConnection(context)) {
                                FirebaseCrashlytics.getInstance().recordException(new Throwable(result.getResult()));
                            }
                        } catch (Exception ex1) {
                        }
                    }
                } else {
                    // Any other code turns the body text into the exception message, so a 403 with
                    // body "Forbidden" gives Exception("Forbidden"); an empty body gives
                    // "UnknownError".
                    if (!CommonObjects.testEmpty(result.getResult())) {
                        e = new Exception(result.getResult());
                    } else {
                        e = new Exception("UnknownError");
                    }
                }
            }

        } catch (Exception ex) {
        }

        // A null callback is allowed; the reply is then only logged and reported.
        if (iNetworkResponseCallBack != null) {
            // The first argument is the service type, not the request type.
            iNetworkResponseCallBack.onNetworkResponse(request.getServiceType(), e, resultBean);
        }

    }

    /**
     * Only the first 401 starts a refresh. The guard is set after the call because the refresh
     * runs asynchronously, and it is set only when an IDENEDI refresh is actually started.
     */
    private void handleTokenExpiration(BaseNetworkRequest.RequestType requestType) {
        if (!NetworkManager.getInstance().isGetRefreshTokenApiInProgress) {
            // Only the IDENEDI request type with a stored refresh token starts a refresh. Other
            // types start none here, and the guard stays false.
            if (requestType == BaseNetworkRequest.RequestType.IDENEDI && !CommonObjects.testEmpty(preferencesHelper.getIdenediRefreshAccessToken())) {
                handleIdenediTokenExpiration(false);
                NetworkManager.getInstance().isGetRefreshTokenApiInProgress = true;
            }
        }
    }

    /**
     * Sends the refresh request with service type -4 through execute and handles its reply in the
     * anonymous callback. Failures retry via handleTokenExpiration, a reply without an access
     * token opens the re-login dialog, and success stores the tokens and retries the queue.
     */
    private void handleIdenediTokenExpiration(boolean shouldCallForRefreshToken) {
        String refreshToken = preferencesHelper.getIdenediRefreshAccessToken();
        if (!CommonObjects.testEmpty(refreshToken)) {
            LoginWithAuthToRefreshAccessTokenNetworkRequest request = new LoginWithAuthToRefreshAccessTokenNetworkRequest(-4, refreshToken);
            NetworkManager.getInstance().execute(request, new INetworkResponseCallBack() {
                @Override
                public void onNetworkResponse(int requestType, Exception e, BaseNetworkResponseBean baseNetworkResponseBean) {
                    if (e != null) {
                        AppLogger.INSTANCE.d("onTokenExpire", "Failed to get Refresh Token.");
                        // Counter 0, 1 or 2 clears the guard so that handleTokenExpiration can
                        // send again, then increments. At 3 the error dialog is shown and the
                        // queue is not retried.
                        if (getRefreshTokenApiFailCount != 3) {
                            NetworkManager.getInstance().isGetRefreshTokenApiInProgress = false;
                            getRefreshTokenApiFailCount++;
                            handleTokenExpiration(BaseNetworkRequest.RequestType.IDENEDI);
                        } else {
                            NetworkManager.getInstance().isGetRefreshTokenApiInProgress = false;
                            CommonActions commonActions = new CommonActions(AndroidApplication.Companion.applicationContext());
                            commonActions.showErrorMessageDialog(commonActions.getResourceString(R.string.its_not_you));
                        }
                    } else {
                        try {
                            // The cast throws if the parser returned another bean type. The catch
                            // below then reports it and asks the user to log in again.
                            LoginAuthResponseBean loginAuthResponseBean = ((LoginAuthResponseBean) baseNetworkResponseBean);
                            if (!CommonObjects.testEmpty(loginAuthResponseBean.getAccess_token())) {
                                AppLogger.INSTANCE.d("onGetRefreshToken", "AccessToken refreshed.");
                                // Both tokens are stored before the guard is cleared and the
                                // queued requests are retried.
                                preferencesHelper.setIdenediAccessToken(loginAuthResponseBean.getAccess_token());
                                preferencesHelper.setIdenediRefreshAccessToken(loginAuthResponseBean.getRefresh_token());
                                NetworkManager.getInstance().isGetRefreshTokenApiInProgress = false;
                                FailedNetworkRequestManager.getInstance().retryFailedNetworkRequests();
                            } else {
                                AppLogger.INSTANCE.d("onTokenExpire", "Failed to get Refresh Token.");
                                // An empty access token counts as failure. showReLoginDialogToUser
                                // clears the guard and resets the counter.
                                showReLoginDialogToUser(false);
                            }
                        } catch (Exception ex) {
                            AppLogger.INSTANCE.d("onTokenExpire", "Failed to read Refresh Token reply.");
                            FirebaseCrashlytics.getInstance().recordException(ex);
                            showReLoginDialogToUser(false);
                        }
                    }
                }
            });
        }
    }

    private void handleTechnadoptTokenExpiration() {
        // Fetches a token with the user id and password from the remote settings, using service
        // type 116. It shares the failure counter with the other refresh, so earlier failures
        // shorten its retries, and at 3 it stops with a toast.
        GetTechnadoptAccessTokenNetworkRequest getTechnadoptAccessTokenNetworkRequest = new GetTechnadoptAccessTokenNetworkRequest(116, RemoteConfigManager.getInstance().getTechnadoptSettings().getUserId(), RemoteConfigManager.getInstance().getTechnadoptSettings().getPassword());
        NetworkManager.getInstance().execute(getTechnadoptAccessTokenNetworkRequest, (identifier, e, baseBean) -> {
            if (e != null) {
                if (getRefreshTokenApiFailCount != 3) {
                    NetworkManager.getInstance().isGetRefreshTokenApiInProgress = false;
                    getRefreshTokenApiFailCount++;
                    handleTechnadoptTokenExpiration();
                } else {
                    ToastUtils.showToast(AndroidApplication.Companion.applicationContext(), "AccessToken has Expired, and Unable to fetch it again");
                }
            } else {
                if (baseBean != null) {
                    TechnadoptAccessTokenBean tokenBean = (TechnadoptAccessTokenBean) baseBean;
                    AppLogger.INSTANCE.d("TechnaDoptToken", tokenBean.getUserName());
                    // The token bean is saved under this preference key, then the guard is cleared
                    // and the queue retried. A null bean on success does neither.
                    preferencesHelper.saveObject("PREF_TECHNADOPT_TOKEN_OBJECT", tokenBean);
                    NetworkManager.getInstance().isGetRefreshTokenApiInProgress = false;
                    FailedNetworkRequestManager.getInstance().retryFailedNetworkRequests();
                }
            }
        });

    }

    private void fetchTechnadoptTokenFromAddOns(){
        // Looks up add-ons with service type 118. On repeated failure, or when no matching add-on
        // exists, it falls back to handleTechnadoptTokenExpiration.
        GetAllAddOnsNetworkRequest allAddOnsNetworkRequest = new GetAllAddOnsNetworkRequest(118, RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
        NetworkManager.getInstance().execute(allAddOnsNetworkRequest, (identifier, e, baseNetworkResponseBean) -> {
            if (e != null) {
                if (getRefreshTokenApiFailCount!=3){
                    NetworkManager.getInstance().isGetRefreshTokenApiInProgress = false;
                    getRefreshTokenApiFailCount++;
                    fetchTechnadoptTokenFromAddOns();
                }else{
                    ToastUtils.showToast(AndroidApplication.Companion.applicationContext(),"AccessToken has Expired, and Unable to fetch it again");
                    AppLogger.INSTANCE.d(TAG, "Failed To Get Technadopt Settings from AddOns, Now Fetching it from AppConfigSettings");
                    handleTechnadoptTokenExpiration();
                }
            }else {
                if(baseNetworkResponseBean!=null){
                    try {
                        AddonModel myAddOn = null;
                        AddonsResponseBean addonsResponseBean = (AddonsResponseBean)  baseNetworkResponseBean;
                        if (addonsResponseBean.getAllAddonsList()!=null&&addonsResponseBean.getAllAddonsList().size()>0){
                            for (AddonModel addOn: addonsResponseBean.getAllAddonsList()) {
                                // The myAddOn null check keeps the first add-on whose type matches
                                // ignoring case, even if later entries also match.
                                if ( addOn.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)&&myAddOn==null){
                                    myAddOn = addOn;
                                }
                            }

                            if (myAddOn!=null){
                                TechnadoptAccessTokenBean tokenBean = new TechnadoptAccessTokenBean();

                                // If the product manager already holds this same access token,
                                // nothing is saved. The flag makes the next 401 fail with a fixed
                                // exception instead of looping into another refresh, and the queue
                                // is retried.
                                if (ProductsManager.getInstance().getTokenBean()!=null&&
                                        ProductsManager.getInstance().getTokenBean().getAccessToken().equals(myAddOn.getAccessToken())) {
                                    shouldNotCallForRefreshTokenApi = true;
                                    FailedNetworkRequestManager.getInstance().retryFailedNetworkRequests();
                                    return;
                                }
                                tokenBean.setAccessToken(myAddOn.getAccessToken());
                                tokenBean.setDomain(myAddOn.getBaseUrl());
                                RemoteAppSettings remoteAppSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
                                // The add-on's base URL becomes the token domain and is written
                                // back into the remote settings, so both stores agree.
                                remoteAppSettings.getTechnadoptSettings().setDomain(tokenBean.getDomain());
                                RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettings);
                                AppLogger.INSTANCE.d("TechnaDoptToken", tokenBean.getDomain());
                                preferencesHelper.saveObject("PREF_TECHNADOPT_TOKEN_OBJECT", tokenBean);
                                NetworkManager.getInstance().isGetRefreshTokenApiInProgress = false;
                                FailedNetworkRequestManager.getInstance().retryFailedNetworkRequests();
                            }else{
                                handleTechnadoptTokenExpiration();
                            }
                        }else{
                            handleTechnadoptTokenExpiration();
                        }


                    }catch (Exception ex){
                        // Errors here, such as a failed cast, are only printed. The guard is left
                        // unchanged.
                        ex.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Cancels every pending request first so that no queued reply arrives behind the dialog. It
     * then resets the guard and the counter so that a later session starts fresh.
     */
    private void showReLoginDialogToUser(boolean isLoginApp) {
        cancelAllNetworkRequests();
        NetworkManager.getInstance().isGetRefreshTokenApiInProgress = false;
        NetworkManager.getInstance().getRefreshTokenApiFailCount = 0;
        Intent intent = new Intent(context, AlertDialogActivity.class);
        intent.putExtra("isLoginApp", isLoginApp);
        // Required because the context is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
