package com.lormetra.indicators.data.models.responses

/**
 * An empty FormulaItems list is not rejected here.
 */
data class FormulaResponse(
    val ActualValueType: Int,
    val FormulaItems: List<FormulaItem>
)
