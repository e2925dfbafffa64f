package com.belralor.lormetra.core.ion;

/**
 * An error body of the Technadopt API: its code in "error" and its text in "message".
 */
public class TechnadoptApiException extends Error {

    public static String EXCEPTION_TYPE_ERROR = "error";
    public static String EXCEPTION_TYPE_INVALID_CREDENTIALS = "invalid_grant";
    public static String EXCEPTION_TYPE_INVALID_CREDENTIALS_WITH_SPACE = "invalid grant";
    public static String EXCEPTION_TYPE_LOCKED = "locked";
    public static String EXCEPTION_TYPE_WRONG_API_URL = "Unable to resolve host";

    /** The codes the add-on sign-in maps to its own messages. */
    public static String[] ERROR_CODES = {"1003", "1040", "1041"};

    public static String messageForINVALID_URL = "The %s address is not valid.";
    public static String messageForInvalidUser = "The user name or password is not valid.";
    public static String messageForLOCKED = "This account is locked.";

    private String error;
    private String message;

    public String getError() {
        return error;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
