package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * actualValue is an optional Int, and formulaValues is always required.
 */
data class LogActualFormulaBody(
    @SerializedName("MeasureId") val measureId: Int,
    @SerializedName("ActualValue") val actualValue: Int?,
    @SerializedName("FormulaValues") val formulaValues: List<FormulaValue>
)
