/*
 * Request body tying one key result id to a list of measure entries for Gson.
 */
package com.lormetra.indicators.data.models.requests

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.responses.AddKeyPointData

/**
 * Only keyResultId is renamed; measures goes out under its Kotlin name.
 */
data class MeasureRequestModel(
    @SerializedName("KeyResultId") val keyResultId: Int,
    val measures: ArrayList<AddKeyPointData>
)
