package com.lormetra.indicators.data.models.engagementpro;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The EngagementPro answer envelope (sign-in, add and read calls): its "Result".
 */
public class EngProResponseModel implements Serializable {
    @SerializedName("Result")
    private Result Result;

    public Result getResult() {
        return Result;
    }
}
