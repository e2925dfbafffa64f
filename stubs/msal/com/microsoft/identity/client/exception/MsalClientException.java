// Stands in for MSAL's MsalClientException (Microsoft sign-in): a failed sign-in, with its error code.
package com.microsoft.identity.client.exception;

public class MsalClientException extends MsalException {

    public MsalClientException(String errorCode, String message) {
        super(errorCode, message);
    }
}
