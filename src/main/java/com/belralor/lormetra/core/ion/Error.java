package com.belralor.lormetra.core.ion;

/**
 * A failed request as the managers and screens see it: how it is shown (ErrorType), an optional title and the
 * message. The API error bodies (IdenediApiException, TechnadoptApiException, EspApiException, IntajyApiException)
 * are kinds of it, and any other failure reaches the callbacks wrapped in one (see {@link #from(Exception)}).
 */
public class Error extends RuntimeException {

    public ErrorType errorType = ErrorType.NONE;
    public String errorTitle;
    public String errorMessage;

    public Error() {
    }

    public Error(ErrorType errorType, String errorMessage) {
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public Error(ErrorType errorType, String errorTitle, String errorMessage) {
        this.errorType = errorType;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }

    /** Wraps a failure of the transport or of parsing; its message stays readable through getMessage(). */
    public Error(Throwable cause) {
        super(cause);
        this.errorMessage = cause.getMessage();
    }

    /** The failure as an Error: null stays null, an Error is kept as it is, anything else is wrapped. */
    public static Error from(Exception exception) {
        if (exception == null) {
            return null;
        }
        if (exception instanceof Error) {
            return (Error) exception;
        }
        return new Error(exception);
    }

    @Override
    public String getMessage() {
        return errorMessage != null ? errorMessage : super.getMessage();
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

    @Override
    public String toString() {
        return errorType + ": " + (errorTitle == null ? "" : errorTitle + " - ") + errorMessage;
    }
}
