package com.lormetra.indicators.data.models.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the engagement service's GetSSUserInfo call: {"Result": {"UserId": ...}}.
 */
public class EngProSSUserModel {

    @SerializedName("Result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("UserId")
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
