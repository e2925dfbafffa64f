package com.lormetra.indicators.data.models.responses

/**
 * Target and actual values are carried as strings; only the dates may be null.
 */
data class UpdateMeasureBody(
    val MeasureId: Int,
    val TargetValue: String,
    val ActualValue: String,
    val KeyResultId: Int,
    val Owner_UserId: Int,
    val StartDate: String?,
    val EndDate: String?,
    val FormulaValues: List<FormulaValue>



)
