package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.SourceSystemData

/**
 * All fields default to null; only sourceSystems is var, reassignable after construction.
 */
data class KeyPointDashBoardBody(
    @SerializedName("KeyPointId") val keyPointId: Int? = null,
    @SerializedName("IdenediGroupId") val idenediGroupId: String? = null,
    @SerializedName("SourceSystems") var sourceSystems: List<SourceSystemData>? = null
)
