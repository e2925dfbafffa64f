/*
 * Pairs an entity id with an Int entityType, which has no SerializedName.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class SelectedListRollupTypeBody(
    @SerializedName("EntityId") val entityId: Int,
    val entityType: Int
)
