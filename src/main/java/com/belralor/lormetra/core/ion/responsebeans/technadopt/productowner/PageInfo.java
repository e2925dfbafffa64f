/*
 * Gson fills the two counts a YouTube listing reports: the total results and the results per page.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The result counts of a YouTube listing.
 */
public class PageInfo {
    /**
     * Both counts stay 0 when the response omits them.
     */
    @SerializedName("totalResults")
    @Expose
    private int totalResults;
    @SerializedName("resultsPerPage")
    @Expose
    private int resultsPerPage;

    public int getTotalResults() {
        return totalResults;
    }

    public int getResultsPerPage() {
        return resultsPerPage;
    }
}
