package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.UserOwner

/**
 * Tokens and owner are nullable regardless of isEnabled, so check each one separately.
 */
data class SharedCalendarCredential(
    @SerializedName("IsEnabled") val isEnabled: Boolean,
    @SerializedName("AccessToken") val accessToken: String?,
    @SerializedName("RefreshToken") val refreshToken: String?,
    @SerializedName("Owner") val owner: UserOwner?
)
