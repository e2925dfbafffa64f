package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * days may be empty; nothing here checks date order or duplicate dates.
 */
data class EstDistributionResponse(
    @SerializedName("Days") val days: List<EstDistributionEffortDay>
)
