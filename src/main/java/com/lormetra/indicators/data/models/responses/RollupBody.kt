package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * rollupEntities cannot be null, though it may be empty.
 */
data class RollupBody(
    @SerializedName("Id") val id: Int,
    @SerializedName("RollupEntities") val rollupEntities: List<RollupEntry>
)
