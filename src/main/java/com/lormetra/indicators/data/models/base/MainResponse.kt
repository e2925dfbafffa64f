package com.lormetra.indicators.data.models.base

import com.google.gson.annotations.SerializedName

/**
 * The server's envelope with a typed result: ResponseCode 2000 is success, ResponseMessage says why not.
 */
data class MainResponse<T>(
    @SerializedName("ResponseCode")
    var responseCode: Int? = null,

    @SerializedName("ResponseMessage")
    var responseMessage: String? = null,

    @SerializedName("ResponseResult")
    var responseResult: T? = null
)
