package com.belralor.lormetra.features.main.simplestrataactivites.externalcalendar;

import com.microsoft.identity.client.AuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;

/**
 * Hears how a Microsoft sign-in for the user's calendar ended.
 */
public interface MSALAuthenticationCallback {
    void onSuccess(AuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onError(Exception exception);

    void onCancel();
}
