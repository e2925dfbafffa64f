package com.belralor.lormetra.core.ion;

/**
 * Errors of the Intajy add-on sign-in.
 */
public class IntajyApiException extends RuntimeException {

    public static String messageForInvalidDomain = "The Intajy domain is not valid.";
}
