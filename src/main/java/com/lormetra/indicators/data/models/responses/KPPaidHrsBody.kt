package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * paidHours is an Int, so fractional paid hours cannot be represented.
 */
data class KPPaidHrsBody(@SerializedName("KeyPointId") val keyPointId: Int, @SerializedName("PaidHours") val paidHours: Int)
