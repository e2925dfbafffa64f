/*
 * Only EntityId is annotated, so Gson uses the Kotlin name entityType as the other JSON key.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class LinkedKRBody(
    @SerializedName("EntityId") val entityId: Int,
    val entityType: Int
)
