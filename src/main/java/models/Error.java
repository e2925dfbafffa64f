package models;

import com.google.gson.annotations.SerializedName;

/**
 * The error body of the token endpoint: an error code and its description.
 */
public class Error {
    private String error;
    @SerializedName("error_description")
    public String errorDescription;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
