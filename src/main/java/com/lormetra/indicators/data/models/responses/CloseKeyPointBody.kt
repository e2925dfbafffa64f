package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.SourceSystemData

/**
 * sourceSystems is the only var and may be null, so it can be set after construction.
 */
data class CloseKeyPointBody(
    @SerializedName("KeyPointId") val keyPointId: Int,
    @SerializedName("EmptyMeasureActionType") val emptyMeasureActionType: Int,
    @SerializedName("RevisedMeasureActionType") val revisedMeasureActionType: Int,
    @SerializedName("EffortEvaluation") val effortEvaluation: Int,
    @SerializedName("Notes") val notes: String,
    @SerializedName("IdenediGroupId") val idenediGroupId: String,
    @SerializedName("IsVREnabled") val isVREnabled: Boolean,
    @SerializedName("SourceSystems") var sourceSystems: List<SourceSystemData>?
)
