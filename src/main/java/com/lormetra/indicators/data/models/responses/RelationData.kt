package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.UnGrouped

/**
 * Pairs a non-null relationId with its UnGrouped entities.
 */
data class RelationData(
    @SerializedName("RelationId") val relationId: Int,
    val genericEntities: UnGrouped
)
