// Stands in for MSAL's AuthenticationCallback (Microsoft sign-in): the three ways a sign-in ends.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface AuthenticationCallback {

    void onSuccess(AuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}
