/*
 * Keeps one MSAL public client for the whole process, built on the first getInstance call from the
 * application context and the client id found in the manifest meta-data. callAcquireToken starts
 * an interactive token request for SCOPES. It relays success, error or cancel to the callback
 * given on the latest call, and on success also keeps the result on the instance. resetInstance
 * drops only the manager, so the next getInstance makes a new manager but reuses the same client.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectcommon;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.AuthenticationResult;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

/**
 * Holder of the Microsoft sign-in client the project's Outlook e-mails use: the client ID comes
 * from the manifest metadata, a token is asked for the mail scopes, and the outcome goes to the
 * caller's MSALAuthenticationCallback.
 */
public class AuthenticationManager {

    private static final String CLIENT_ID_KEY = "com.microsoft.identity.client.ClientId";
    private static final String[] SCOPES = {"https://graph.microsoft.com/User.Read", "https://graph.microsoft.com/Mail.Read"};

    private static AuthenticationManager INSTANCE;
    private static PublicClientApplication mPublicClientApplication;

    /**
     * Only one callback is held, and each call replaces it, so the outcome of an earlier request
     * that is still pending goes to the newer caller.
     */
    private MSALAuthenticationCallback mActivityCallback;
    private AuthenticationResult mAuthResult;

    private AuthenticationManager() {
    }

    /**
     * Synchronized so that two first calls cannot build two managers. The context is used only on
     * that first call, and its application context is the one kept, so the static client holds no
     * activity.
     */
    public static synchronized AuthenticationManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AuthenticationManager();
            if (mPublicClientApplication == null) {
                // ClientId gives null when the meta-data entry is absent, and that null is passed
                // on to the constructor as is.
                mPublicClientApplication = new PublicClientApplication(context.getApplicationContext(), ClientId(context));
            }
        }
        return INSTANCE;
    }

    public static synchronized void resetInstance() {
        INSTANCE = null;
    }

    public PublicClientApplication getPublicClient() {
        return mPublicClientApplication;
    }

    public void callAcquireToken(Activity activity, MSALAuthenticationCallback callback) {
        mActivityCallback = callback;
        try {
            mPublicClientApplication.acquireToken(activity, SCOPES, new AuthenticationCallback() {
                @Override
                public void onSuccess(AuthenticationResult authenticationResult) {
                    mAuthResult = authenticationResult;
                    if (mActivityCallback != null)
                        mActivityCallback.onSuccess(authenticationResult);
                }

                @Override
                public void onError(MsalException exception) {
                    if (mActivityCallback != null)
                        mActivityCallback.onError(exception);
                }

                @Override
                public void onCancel() {
                    if (mActivityCallback != null)
                        mActivityCallback.onCancel();
                }
            });
        } catch (Exception e) {
            if (mActivityCallback != null)
                mActivityCallback.onError(e);
        }
    }

    /**
     * GET_META_DATA is needed for metaData to be filled in. The method gives null when the package
     * is not found, when there is no meta-data, or when the key is absent.
     */
    private static String ClientId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(CLIENT_ID_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
