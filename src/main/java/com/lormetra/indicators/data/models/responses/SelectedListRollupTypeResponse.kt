package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.utils.getRelevantString
import java.io.Serializable

/**
 * Weight is a var, so it can change after construction; the other fields cannot.
 */
data class SelectedListRollupTypeResponse(
    val EntityId: Int,
    val Title: String,
    var Weight: Int,
): Serializable{
    /**
     * Recomputed from Title on every read with no backing field, so it is never serialized.
     */
    val safeTitle: String
        get() = getRelevantString(Title)
}
