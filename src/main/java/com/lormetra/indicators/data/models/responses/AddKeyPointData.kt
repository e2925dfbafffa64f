package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Names are the JSON keys; keyPointId is the only nullable field.
 */
data class AddKeyPointData(
    @SerializedName("KeyPointId") val keyPointId: Int?,
    @SerializedName("KeyPointTitle") val keyPointTitle: String,
    @SerializedName("StartDate") val startDate: String,
    @SerializedName("DueDate") val dueDate: String,
    @SerializedName("Target") var target: Int
)
