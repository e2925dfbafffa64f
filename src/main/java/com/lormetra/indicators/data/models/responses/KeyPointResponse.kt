/*
 * Wraps the KeyPoints JSON array as a list of KeyPointData.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class KeyPointResponse(
    @SerializedName("KeyPoints") val keyPoints: List<KeyPointData>
)
