/*
 * Holds one error to show: how it is shown, an optional title and the message. An Error made with
 * the no-argument constructor has type NONE and a null title and message until the setters fill
 * them.
 */
package com.lormetra.indicators.utils.java;

/**
 * An error to show: how (ErrorType), an optional title and the message.
 */
public class Error {

    private ErrorType errorType = ErrorType.NONE;
    private String errorTitle;
    private String errorMessage;

    public Error() {
    }

    /**
     * The title stays null with this constructor, so whoever shows the error must cope with a
     * missing title.
     */
    public Error(ErrorType errorType, String errorMessage) {
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public Error(ErrorType errorType, String errorTitle, String errorMessage) {
        this.errorType = errorType;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
