package com.lormetra.indicators.utils.java;

/**
 * How an error reaches the user: on a field, in a dialog, as a toast, or only in the log.
 */
public enum ErrorType {
    FIELD, DIALOG, TOAST, NONE
}
