package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.SourceSystemData

/**
 * sourceSystems is mutable and nullable, so it can be set after construction.
 */
data class KeyPointDashboardActivityBody(
    @SerializedName("KeyPointId") val keyPointId: Int,
    @SerializedName("SortBy") val sortBy: Int,
    @SerializedName("PageIndex") val pageIndex: Int,
    @SerializedName("PageSize") val pageSize: Int,
    @SerializedName("SourceSystems") var sourceSystems: MutableList<SourceSystemData>?
)
