/*
 * Holds a measure update; Gson maps each property to a capitalized JSON key, such as MeasureId.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Only the start and end dates may be null, and Gson by default leaves null fields out of the JSON
 * it writes.
 */
data class UpdateMeasureBody(
    @SerializedName("MeasureId") val measureId: Int,
    @SerializedName("TargetValue") val targetValue: String,
    @SerializedName("ActualValue") val actualValue: String,
    @SerializedName("KeyResultId") val keyResultId: Int,
    @SerializedName("Owner_UserId") val owner_UserId: Int,
    @SerializedName("StartDate") val startDate: String?,
    @SerializedName("EndDate") val endDate: String?,
    @SerializedName("FormulaValues") val formulaValues: List<FormulaValue>



)
