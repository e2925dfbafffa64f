/*
 * A generic envelope that Gson fills from the ResponseCode, ResponseMessage and ResponseResult
 * JSON keys, with every field defaulting to null when absent.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata

import com.google.gson.annotations.SerializedName

data class MainResponse<T>(
		@SerializedName("ResponseCode")
		var responseCode: Int? = null,

		@SerializedName("ResponseMessage")
		var responseMessage: String? = null,

		@SerializedName("ResponseResult")
		var responseResult: T? = null)
