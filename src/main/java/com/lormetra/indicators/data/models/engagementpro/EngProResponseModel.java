package com.lormetra.indicators.data.models.engagementpro;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The EngagementPro answer envelope (sign-in, add and read calls): its "Code" ("001" on success) and "Result".
 */
public class EngProResponseModel implements Serializable {
    @SerializedName(value = "Code", alternate = {"code"})
    private String Code;
    @SerializedName("Result")
    private Result Result;

    public String getCode() {
        return Code;
    }

    public Result getResult() {
        return Result;
    }
}
