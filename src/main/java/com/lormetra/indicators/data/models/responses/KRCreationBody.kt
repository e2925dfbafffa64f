package com.lormetra.indicators.data.models.responses

/**
 * Value and StartValue are strings, not numbers; ids, dates and FormulaItems may be null, but
 * Title, Description and Unit may not.
 */
data class KRCreationBody(
    val Owner_UserId: Int?,
    val AssignedBy_UserId: Int?,
    val GOOB_GOOBId: Int?,
    val Title: String,
    val Description: String,
    val Value: String,
    val Unit: String,
    val condition: Int,
    val definition: Int,
    val PlannexeProjectId: Int?,
    val Type: Int,
    val Weight: Int,
    val StartValue: String,
    val StartDate: String?,
    val DueDate: String?,
    val IsEffectivePeriodLocal: Boolean?,
    val EffectivePeriodStartDate: String?,
    val EffectivePeriodEndDate: String?,
    val ActualValueType: Int,
    val FormulaItems: List<FormulaItem>?,
)
