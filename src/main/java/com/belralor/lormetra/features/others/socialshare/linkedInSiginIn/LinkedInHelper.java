/*
 * Runs LinkedIn sign-in and sharing for a BaseActivity. performSignIn opens
 * LinkedInAuth2WebActivity for a result, and the host must pass that result to onActivityResult or
 * setData. These turn the returned token bean into an AccessToken, store it in the shared
 * LISessionManager and fire mAuthListener. That listener reports the token and fetches the
 * profile. getUserData then posts a share when isForSharing is set, or hands back a LinkedInUser.
 * performPublicSharing goes straight to the profile fetch while the stored session is valid.
 */
package com.belralor.lormetra.features.others.socialshare.linkedInSiginIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.INetworkResponseCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.linkedin.GetUserProfileRequest;
import com.belralor.lormetra.core.ion.requests.linkedin.PostShareRequest;
import com.belralor.lormetra.core.ion.responsebeans.linkedin.LinkedInAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.linkedin.ShareResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.linkedin.UserProfileResponseBean;
import com.belralor.lormetra.core.platform.BaseActivity;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkedInHelper {

    /**
     * Lets onActivityResult tell this helper's auth result apart from other results the host
     * forwards.
     */
    private static final int LI_SDK_AUTH_REQUEST_CODE = 3672;


    private static final String HOST = "api.linkedin.com";
    private static final String USER_DETAIL_URL = "https://api.linkedin.com/v2/me";

    /**
     * Decides what getUserData does with the profile. It is set by setForSharing or
     * performPublicSharing and is never reset here.
     */
    private boolean isForSharing;
    private BaseActivity mContext;
    private String sharingContent = "";
    private String sharingText = "";
    private LISessionManager mSessionManager;
    private LinkedInResponse mListener;
    /**
     * onAuthSuccess reads the token back from mSessionManager, so init must run before it is
     * called.
     */
    private AuthListener mAuthListener = new AuthListener() {
        @Override
        public void onAuthSuccess() {
            Log.d("LinkedInHelper", "onAuthSuccess: ");
            mListener.onLinkedInSignInSuccess(mSessionManager.getSession().getAccessToken() + "");
            getUserData();
        }

        @Override
        public void onAuthError(LIAuthError error) {
            mListener.onLinkedInSignInFail();
        }
    };

    /**
     * Leaves context, listener and session manager unset; setData can get the session manager from
     * its own context argument.
     */
    public LinkedInHelper(){

    }

    public LinkedInHelper(BaseActivity context, LinkedInResponse listener) {
        this.mContext             = context;
        this.mListener            = listener;
        // The session manager comes from the application context, so every helper sees the same
        // stored session.
        this.mSessionManager      = LISessionManager.getInstance(mContext.getApplicationContext());
    }

    public void setForSharing(boolean status) {
        this.isForSharing = status;
    }

    public void setSharingContent(String url) {
        this.sharingContent = url;
    }

    public void performSignIn() {
        Log.d("LinkedInHelper", "performSignIn: ");
        Intent intent = new Intent(mContext, LinkedInAuth2WebActivity.class);
        mContext.startActivityForResult(intent,LI_SDK_AUTH_REQUEST_CODE);
    }


    /**
     * Ignores other request codes. A result of RESULT_OK without the token extra also does
     * nothing.
     */
    public void onActivityResult(int reqeustCode, int resultCode, Intent data){
        if (reqeustCode == LI_SDK_AUTH_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Log.d("LinkedInHelper", "onActivityResult: ");
                if (data != null && data.hasExtra("liAccessTokenObject")) {
                    LinkedInAccessTokenResponseBean tokenBean = data.getParcelableExtra("liAccessTokenObject");
                    Calendar instance = Calendar.getInstance();
                    // expiresOn counts seconds from now, so 3600 gives an expiry one hour from the
                    // current time, in milliseconds.
                    instance.add(Calendar.SECOND, tokenBean.getExpiresOn());
                    long expireTime = instance.getTimeInMillis();
                    AccessToken liAccToken = new AccessToken(tokenBean.getAccessToken(), expireTime);
                    if (mSessionManager == null) {
                        mSessionManager = LISessionManager.getInstance(mContext.getApplicationContext());
                    }
                    mSessionManager.init(liAccToken);
                    if (mAuthListener != null)
                        mAuthListener.onAuthSuccess();
                }
            } else {
                // Any non-OK result, such as the user backing out, is reported as a cancel and
                // reaches the listener as onLinkedInSignInFail.
                Log.d("LinkedInHelper", "onActivityResult: Error");
                if (mAuthListener != null)
                    mAuthListener.onAuthError(new LIAuthError("Canceled", "User Canceled the process"));
            }
        }
    }


    /**
     * Works like onActivityResult without the request-code check. Here the cancel error is raised
     * when the result is OK but the token extra is absent, and a non-OK result does nothing.
     */
    public void setData(Intent data, int resultCode,Context context) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("liAccessTokenObject")) {
                LinkedInAccessTokenResponseBean tokenBean = data.getParcelableExtra("liAccessTokenObject");
                Calendar instance = Calendar.getInstance();
                instance.add(Calendar.SECOND, tokenBean.getExpiresOn());
                long expireTime = instance.getTimeInMillis();
                AccessToken liAccToken = new AccessToken(tokenBean.getAccessToken(), expireTime);
                if (mSessionManager == null) {
                    mSessionManager = LISessionManager.getInstance(context.getApplicationContext());
                }
                mSessionManager.init(liAccToken);
                if (mAuthListener != null)
                    mAuthListener.onAuthSuccess();
            } else {
                Log.d("LinkedInHelper", "onActivityResult: Error");
                if (mAuthListener != null)
                    mAuthListener.onAuthError(new LIAuthError("Canceled", "User Canceled the process"));
            }
        }
    }



    public void logout() {
        if (mSessionManager != null) {
            mSessionManager.clearSession();
        }
    }

    /**
     * Needs an initialised session, because the stored token's value authorises the request (id
     * 130).
     */
    private void getUserData() {

        Log.d("LinkedInHelper", "getUserData: ");
        GetUserProfileRequest request = new GetUserProfileRequest(130,USER_DETAIL_URL,mSessionManager.getSession()
                .getAccessToken().getValue());
        NetworkManager.getInstance().execute(request, (requestId, ex, response) -> {
            if (response != null) {
                try {
                    UserProfileResponseBean responseBean = (UserProfileResponseBean)response;
                    // A share only needs the member id, so the profile is reduced to getId here.
                    if (isForSharing) {
                        postShare(responseBean.getId());
                    } else {
                        LinkedInUser dataBean = new LinkedInUser();
                        dataBean.publicProfileUrl = responseBean.getPublicProfileUrl();
                        mListener.onLinkedInProfileReceived(dataBean);
                    }
                } catch (Exception e) {
                    Log.d("LinkedInHelper", "onNetworkResponse: Exception");
                    e.printStackTrace();
                    mListener.onLinkedInSignInFail();
                    logout();
                    performSignIn();
                }
            } else {
                // A null response reports failure without retrying.
                mListener.onLinkedInSignInFail();
            }
        });
    }

    public void setSharingText(String sharingText) {
        this.sharingText = sharingText;
    }

    /**
     * If the session is invalid, it clears it and signs in again. isForSharing stays true, so the
     * share runs after the new auth succeeds.
     */
    public void performPublicSharing(String shareContent) {
        this.isForSharing   = true;
        this.sharingContent = shareContent;
        if (mSessionManager.getSession().isValid()) {
            getUserData();
        } else {
            logout();
            performSignIn();
        }
    }


    /**
     * userId comes from the profile fetch. sharingContent and sharingText must be set beforehand,
     * or they stay empty strings.
     */
    private void postShare(String userId) {


        PostShareRequest request = new PostShareRequest(137,sharingContent,sharingText,userId
                ,mSessionManager.getSession()
                .getAccessToken().getValue());
        NetworkManager.getInstance().execute(request, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int requestId, Exception ex, BaseNetworkResponseBean response) {

                String defaultMessage = "Linked in Sharing Failed.";
                if (ex != null) {
                    // Uses the exception's message unless testEmpty rejects it, then falls back to
                    // the default text.
                    String errorMessage = !CommonObjects.testEmpty(ex.getMessage()) ? ex.getMessage() : defaultMessage;
                    mListener.onLinkedInShareFailed(errorMessage);
                } else {
                    try {
                        ShareResponseBean dataBean = (ShareResponseBean) response;
                        mListener.onLinkedInShareResponse(dataBean);
                    } catch (Exception e) {
                        mListener.onLinkedInShareFailed(defaultMessage);
                    }
                }
            }
        });
    }

    /**
     * getString throws JSONException if any of the three keys is absent.
     */
    private LinkedInUser parseUserResponse(JSONObject responseObj) throws JSONException {
        LinkedInUser dataBean = new LinkedInUser();
        dataBean.name = responseObj.getString("formattedName");
        dataBean.pictureUrl = responseObj.getString("pictureUrl");
        dataBean.publicProfileUrl = responseObj.getString("publicProfileUrl");
        return dataBean;
    }

    public boolean isSessionActive() {
        return mSessionManager.getSession().isValid();
    }
}
