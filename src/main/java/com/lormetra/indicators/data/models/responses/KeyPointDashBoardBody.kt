package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.SourceSystemData

/**
 * All fields default to null; only SourceSystems is var, reassignable after construction.
 */
data class KeyPointDashBoardBody(
    val KeyPointId: Int? = null,
    val IdenediGroupId: String? = null,
    var SourceSystems: List<SourceSystemData>? = null
)
