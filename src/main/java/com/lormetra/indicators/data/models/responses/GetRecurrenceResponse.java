package com.lormetra.indicators.data.models.responses;

import com.lormetra.indicators.data.models.RecurrenceResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of the recurring-results call: the dates an activity's recurrence falls on, in
 * {"ResponseResult": {"Results": [...]}}.
 */
public class GetRecurrenceResponse {

    @SerializedName("ResponseResult")
    @Expose
    private ResponseResult responseResult;

    public ResponseResult getResponseResult() {
        return responseResult;
    }

    public static class ResponseResult {
        /**
         * Null, not empty, when the answer has no "Results".
         */
        @SerializedName("Results")
        @Expose
        private List<RecurrenceResponseModel> results;

        public List<RecurrenceResponseModel> getResults() {
            return results;
        }
    }
}
