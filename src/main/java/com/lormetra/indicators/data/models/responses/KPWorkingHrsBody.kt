package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Same shape as KPPaidHrsBody, but the hours field is named hours.
 */
data class KPWorkingHrsBody(@SerializedName("KeyPointId") val keyPointId: Int, @SerializedName("Hours") val hours: Int)
