package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.SourceSystemData

/**
 * filterModuleIds is mutable and nullable, so it can be set after construction. The dashboard sends its sort
 * choice, first page and page size as sortingType, offset and take.
 */
data class KeyPointDashboardActivityBody(
    @SerializedName("KeyPointId") val keyPointId: Int,
    @SerializedName("SortBy") val sortingType: Int,
    @SerializedName("PageIndex") val offset: Int,
    @SerializedName("PageSize") val take: Int,
    @SerializedName("SourceSystems") var filterModuleIds: List<SourceSystemData>?
)
