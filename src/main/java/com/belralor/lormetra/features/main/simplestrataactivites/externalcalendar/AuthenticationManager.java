/*
 * Keeps one process-wide MSAL PublicClientApplication, built on the first getInstance call from
 * the application context and the client id read from the manifest. Each acquire call first stores
 * the screen's callback and then wraps it in an AuthenticationCallback. The wrapper captures that
 * callback when it is built, so a later request that replaces activityCallback does not redirect
 * the results of an earlier request still running. Errors and cancels are logged before anything
 * is passed on.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.externalcalendar;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.AuthenticationResult;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import app.App;

/**
 * Signs the user in to Microsoft for the Outlook calendar, interactively or silently, and hands the result to the
 * screen that asked. The client id comes from the manifest's MSAL meta-data.
 */
public class AuthenticationManager {

    private static final String TAG = "AuthenticationManager";
    private static final String CLIENT_ID_KEY = "com.microsoft.identity.client.ClientId";
    private static final String[] SCOPES = {"https://graph.microsoft.com/User.Read", "https://graph.microsoft.com/Calendars.ReadWrite"};

    /**
     * Created lazily inside the synchronized getInstance, so two threads asking at the same time
     * still get a single instance.
     */
    private static AuthenticationManager instance;

    private final PublicClientApplication publicClientApplication;
    private MSALAuthenticationCallback activityCallback;

    private AuthenticationManager(Context context) {
        // readClientId can return null when the meta-data is missing, and that null is handed to
        // MSAL unchanged.
        publicClientApplication = new PublicClientApplication(context, readClientId(context));
    }

    public static synchronized AuthenticationManager getInstance() {
        if (instance == null) {
            instance = new AuthenticationManager(App.getContext());
        }
        return instance;
    }

    public PublicClientApplication getPublicClient() {
        return publicClientApplication;
    }

    public void callAcquireToken(Activity activity, MSALAuthenticationCallback callback) {
        activityCallback = callback;
        publicClientApplication.acquireToken(activity, SCOPES, authenticationCallback(true));
    }

    /** A silent sign-in that is cancelled is only logged: the screen hears nothing. */
    public void callAcquireTokenSilent(IAccount account, boolean forceRefresh, MSALAuthenticationCallback callback) {
        activityCallback = callback;
        publicClientApplication.acquireTokenSilentAsync(SCOPES, account, null, forceRefresh, authenticationCallback(false));
    }

    private AuthenticationCallback authenticationCallback(final boolean reportCancel) {
        // Read once, here, before the request starts; reassigning activityCallback afterwards has
        // no effect on this request.
        final MSALAuthenticationCallback requestCallback = activityCallback;
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(AuthenticationResult authenticationResult) {
                // When no callback was given, the result is dropped without notice.
                if (requestCallback != null) {
                    requestCallback.onSuccess(authenticationResult);
                }
            }

            @Override
            public void onError(MsalException exception) {
                Log.d(TAG, "Authentication failed: " + exception);
                if (requestCallback != null) {
                    requestCallback.onError(exception);
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "User cancelled login.");
                if (reportCancel && requestCallback != null) {
                    requestCallback.onCancel();
                }
            }
        };
    }

    /**
     * Returns null instead of throwing in three cases: the package lookup fails, the manifest has
     * no meta-data bundle, or the key is absent from the bundle.
     */
    private static String readClientId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(CLIENT_ID_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
