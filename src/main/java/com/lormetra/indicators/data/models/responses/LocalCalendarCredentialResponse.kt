package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * configs may hold several credentials, each carrying its own Id.
 */
data class LocalCalendarCredentialResponse(
    @SerializedName("Configs") val configs: List<LocalCalendarCredential>
)
