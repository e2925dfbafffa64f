// Stands in for MSAL's MsalUiRequiredException (Microsoft sign-in): a failed sign-in, with its error code.
package com.microsoft.identity.client.exception;

public class MsalUiRequiredException extends MsalException {

    public MsalUiRequiredException(String errorCode, String message) {
        super(errorCode, message);
    }
}
