/*
 * Keeps one MSAL PublicClientApplication behind a lazily created singleton, gets tokens from it
 * interactively or silently, and holds the latest AuthenticationResult for later token reads and
 * sign-out. Call getInstance first: it builds the client from the client ID in the app's manifest
 * metadata and the context held by IndicatorConfig. Each acquire call stores the caller's callback
 * in a field and then builds an MSAL callback that captures it. Both success paths write
 * mAuthResult, which getAccessToken and disconnect read.
 */
package com.lormetra.indicators.core;

import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lormetra.indicators.interfaces.MSALAuthenticationCallback;
import com.lormetra.indicators.interfaces.ManifestReader;
import com.lormetra.indicators.utils.Constants;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.AuthenticationResult;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.io.IOException;

public class AuthenticationManager {

    private static final String TAG = "AuthenticationManager";

    // Singleton pattern
    private static AuthenticationManager INSTANCE;

    // Default MSAL app
    private static PublicClientApplication mPublicClientApplication;

    private MSALAuthenticationCallback mActivityCallback;
    /**
     * Latest successful result from either acquire path; it stays null until the first success.
     */
    private AuthenticationResult mAuthResult;

    private AuthenticationManager() {

    }

    public static synchronized AuthenticationManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AuthenticationManager();
            // The client is static, so only INSTANCE is cleared by resetInstance, and the next
            // getInstance reuses the existing client instead of building a new one.
            if (mPublicClientApplication == null) {

                String clientID = new ManifestReader().getApplicationMetadataValueString("com.microsoft.identity.client.ClientId");
                mPublicClientApplication = new PublicClientApplication(IndicatorConfig.Companion.getContext(), clientID);

            }
        }
        return INSTANCE;
    }


    /**
     * Reset the Instance object on Signout
     */
    public static synchronized void resetInstance() {
        INSTANCE = null;
    }

    public String getAccessToken() throws AuthenticatorException, IOException, OperationCanceledException {
        // Requires an earlier successful acquisition, because mAuthResult is null until one
        // completes.
        return mAuthResult.getAccessToken();
    }

    public PublicClientApplication getPublicClient() {
        return mPublicClientApplication;
    }

    public void disconnect() {
        // Removes the account from the last result and then drops the singleton, so the next
        // getInstance gives a manager with no stored result or callback.
        mPublicClientApplication.removeAccount(mAuthResult.getAccount());
        resetInstance();
    }

    /**
     * Each request's result goes to the callback passed with that request.
     */
    public void callAcquireToken(Activity activity, MSALAuthenticationCallback callback) {
        final String[] SCOPES = Constants.SCOPES;
        // Must be set before the MSAL callback is built, because getAuthInteractiveCallback reads
        // this field when it creates the callback.
        mActivityCallback = callback;
        mPublicClientApplication.acquireToken(activity, SCOPES, getAuthInteractiveCallback());
    }

    public void callAcquireTokenSilent(IAccount account, boolean forceRefresh, MSALAuthenticationCallback callback) {

        final String[] SCOPES = Constants.SCOPES;
        mActivityCallback = callback;

        // forceRefresh is passed through unchanged, and the silent callback is built only after
        // the field is set.
        mPublicClientApplication.acquireTokenSilentAsync(SCOPES, account, null, forceRefresh, getAuthSilentCallback());
    }

    public Context getActivity() {
        return IndicatorConfig.Companion.getContext();
    }

    private AuthenticationCallback getAuthSilentCallback() {
        // Copying the field into a final local ties this callback to its own request, so a later
        // call that overwrites mActivityCallback cannot redirect this result.
        final MSALAuthenticationCallback requestCallback = mActivityCallback;
        return new AuthenticationCallback() {

            @Override
            public void onSuccess(AuthenticationResult authenticationResult) {
                Log.d(TAG, "Successfully authenticated");
                mAuthResult = authenticationResult;
                if (requestCallback != null) {
                    requestCallback.onSuccess(mAuthResult);
                }
            }

            @Override
            public void onError(MsalException exception) {
                Log.d(TAG, "Authentication failed: " + exception.toString());
                if (requestCallback != null) {
                    requestCallback.onError(exception);
                }
            }

            // On the silent path a cancel is only logged, and the caller's callback is not told,
            // unlike on the interactive path.
            @Override
            public void onCancel() {
                /* User canceled the authentication */
                Log.d(TAG, "User cancelled login.");
            }
        };
    }

    private AuthenticationCallback getAuthInteractiveCallback() {
        final MSALAuthenticationCallback requestCallback = mActivityCallback;
        return new AuthenticationCallback() {

            @Override
            public void onSuccess(AuthenticationResult authenticationResult) {
                Log.d(TAG, "Successfully authenticated");

                mAuthResult = authenticationResult;
                if (requestCallback != null) {
                    requestCallback.onSuccess(mAuthResult);
                }
            }

            @Override
            public void onError(MsalException exception) {
                Log.d(TAG, "Authentication failed: " + exception.toString());
                if (requestCallback != null) {
                    requestCallback.onError(exception);
                }
            }

            @Override
            public void onCancel() {
                // User cancelled the authentication
                Log.d(TAG, "User cancelled login.");
                // The interactive path forwards cancel to the caller, so a caller can tell a
                // dismissed sign-in from an error.
                if (requestCallback != null) {
                    requestCallback.onCancel();
                }
            }
        };
    }


}
