/*
 * Holds two counts that Gson reads from the JSON keys EmptyMeasureCount and RevisedMeasureCount.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class KeyPointCloseDetailResponse(
    @SerializedName("EmptyMeasureCount") val emptyMeasureCount: Int,
    @SerializedName("RevisedMeasureCount") val revisedMeasureCount: Int
)
