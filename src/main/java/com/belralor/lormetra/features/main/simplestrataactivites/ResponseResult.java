/*
 * Gson wrapper for the Results array that maps each element to a RecurrenceResponseModel; the list
 * stays null when the key is absent, so callers must check it before iterating.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseResult {
    @SerializedName("Results")
    @Expose
    private List<RecurrenceResponseModel> results = null;

    public List<RecurrenceResponseModel> getResults() {
        return results;
    }

    public void setResults(List<RecurrenceResponseModel> results) {
        this.results = results;
    }
}
