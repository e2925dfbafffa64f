/*
 * Lists four error kinds: FIELD, DIALOG, TOAST and NONE.
 */
package com.belralor.lormetra.core.ion;

public enum ErrorType {
    FIELD, DIALOG, TOAST, NONE
}
