package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.SourceSystemData

/**
 * SourceSystems is the only var and may be null, so it can be set after construction.
 */
data class CloseKeyPointBody(
    val KeyPointId: Int,
    val EmptyMeasureActionType: Int,
    val RevisedMeasureActionType: Int,
    val EffortEvaluation: Int,
    val Notes: String,
    val IdenediGroupId: String,
    val IsVREnabled: Boolean,
    var SourceSystems: List<SourceSystemData>?
)
