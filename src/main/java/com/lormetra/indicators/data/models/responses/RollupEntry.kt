package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * weight is a plain Int, and no range is enforced here.
 */
data class RollupEntry(
    @SerializedName("TeamId") val teamId: Int,
    @SerializedName("Weight") val weight: Int
)
