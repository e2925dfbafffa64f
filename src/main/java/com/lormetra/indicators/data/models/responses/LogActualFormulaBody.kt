package com.lormetra.indicators.data.models.responses

/**
 * ActualValue is an optional Int, and FormulaValues is always required.
 */
data class LogActualFormulaBody(
    val MeasureId: Int,
    val ActualValue: Int?,
    val FormulaValues: List<FormulaValue>
)
