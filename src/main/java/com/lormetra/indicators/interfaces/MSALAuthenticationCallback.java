/*
 * Splits a sign-in outcome into success with its result, an MSAL or other exception, or
 * cancellation.
 */
package com.lormetra.indicators.interfaces;

import com.microsoft.identity.client.AuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;

/**
 * Outcome of a Microsoft sign-in started through AuthenticationManager.
 */
public interface MSALAuthenticationCallback {
    void onSuccess(AuthenticationResult authenticationResult);

    void onError(MsalException exception);

    /**
     * Overload for errors that aren't MsalException.
     */
    void onError(Exception exception);

    void onCancel();
}
