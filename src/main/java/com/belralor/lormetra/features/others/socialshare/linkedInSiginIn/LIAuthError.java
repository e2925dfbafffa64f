package com.belralor.lormetra.features.others.socialshare.linkedInSiginIn;

/** Why a LinkedIn sign-in ended without a token: a short code and a message. */
public class LIAuthError {

    private final String errorCode;
    private final String errorMessage;

    public LIAuthError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
