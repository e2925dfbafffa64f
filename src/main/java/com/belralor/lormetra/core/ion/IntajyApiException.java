package com.belralor.lormetra.core.ion;

/**
 * Errors of the Intajy add-on sign-in.
 */
public class IntajyApiException extends Error {

    public static String messageForInvalidDomain = "The Intajy domain is not valid.";
}
