package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * An empty formulaItems list is not rejected here.
 */
data class FormulaResponse(
    @SerializedName("ActualValueType") val actualValueType: Int,
    @SerializedName("FormulaItems") val formulaItems: List<FormulaItem>
)
