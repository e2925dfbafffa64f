package com.lormetra.indicators.data.models.responses

import java.io.Serializable

/**
 * Id defaults to null, so items can be built before they have one.
 */
data class FormulaItem(
    val Id: Int? = null,
    val FieldName: String,
    val OperatorType: Int
): Serializable
