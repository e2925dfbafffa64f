package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * signedOn is held as a raw string and is not parsed into a date here.
 */
data class SignatureResponse(
    @SerializedName("UserId") val userId: Int,
    @SerializedName("UserFullName") val userFullName: String,
    @SerializedName("SignedOn") val signedOn: String,
    @SerializedName("HasLoggedInUserSign") val hasLoggedInUserSign: Boolean,
)
