/*
 * Holds a start date and an end date as unparsed strings, plus a local-period flag, which Gson
 * fills from PascalCase JSON keys.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class KeyPointDateResponse(
    @SerializedName("StartDate") val startDate: String,
    @SerializedName("EndDate") val endDate: String,
    @SerializedName("IsEffectivePeriodLocal") val isEffectivePeriodLocal: Boolean
)
