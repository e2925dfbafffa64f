package com.lormetra.indicators.data.models.responses

/**
 * No field is validated here; nullable fields may be null, and Value and StartValue stay text
 * rather than numbers.
 */
data class KRUpdateBody(
    val Id: Int,
    val Title: String,
    val Description: String,
    val Weight: Int,
    val definition: Int,
    val condition: Int,
    val PlannexeProjectId: Int?,
    val Type: Int,
    val Value: String,
    val Unit: String,
    val StartDate: String?,
    val DueDate: String?,
    val StartValue: String,
    val Owner_UserId: Int?,
    val IsEffectivePeriodLocal: Boolean?,
    val EffectivePeriodStartDate: String?,
    val EffectivePeriodEndDate: String?,
    val ActualValueType: Int,
    val FormulaItems: List<FormulaItem>?
)
