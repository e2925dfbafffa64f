package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.SourceSystemData

/**
 * SourceSystems is mutable and nullable, so it can be set after construction.
 */
data class KeyPointDashboardActivityBody(
    val KeyPointId: Int,
    val SortBy: Int,
    val PageIndex: Int,
    val PageSize: Int,
    var SourceSystems: MutableList<SourceSystemData>?
)
