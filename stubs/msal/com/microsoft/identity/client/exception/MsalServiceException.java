// Stands in for MSAL's MsalServiceException (Microsoft sign-in): a failed sign-in, with its error code.
package com.microsoft.identity.client.exception;

public class MsalServiceException extends MsalException {

    public MsalServiceException(String errorCode, String message) {
        super(errorCode, message);
    }
}
