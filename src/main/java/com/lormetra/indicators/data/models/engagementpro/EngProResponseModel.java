package com.lormetra.indicators.data.models.engagementpro;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The EngagementPro answer envelope (sign-in, add and read calls): its "Code" ("001" on success) and "Result".
 */
public class EngProResponseModel implements Serializable {
    @SerializedName(value = "Code", alternate = {"code"})
    private String Code;
    @SerializedName(value = "Message", alternate = {"message"})
    private String Message;
    @SerializedName("Result")
    private Result Result;

    public String getCode() {
        return Code;
    }

    /** The server's message when the call did not succeed. */
    public String getMessage() {
        return Message;
    }

    public Result getResult() {
        return Result;
    }
}
