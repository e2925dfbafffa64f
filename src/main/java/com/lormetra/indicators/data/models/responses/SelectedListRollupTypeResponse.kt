package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.utils.getRelevantString
import java.io.Serializable

/**
 * weight is a var, so it can change after construction; the other fields cannot.
 */
data class SelectedListRollupTypeResponse(
    @SerializedName("EntityId") val entityId: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("Weight") var weight: Int,
): Serializable{
    /**
     * Recomputed from title on every read with no backing field, so it is never serialized.
     */
    val safeTitle: String
        get() = getRelevantString(title)
}
