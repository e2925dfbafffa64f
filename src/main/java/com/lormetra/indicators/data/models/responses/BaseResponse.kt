package com.lormetra.indicators.data.models.responses

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The server's envelope: ResponseCode 2000 is success, ResponseMessage says why not, ResponseResult holds the
 * answer as JSON, read by each caller into its own model.
 */
data class BaseResponse(
    @SerializedName("ResponseCode")
    var responseCode: Int? = null,

    @SerializedName("ResponseMessage")
    var responseMessage: String? = null,

    @SerializedName("ResponseResult")
    var responseResult: JsonElement? = null
)
