package com.lormetra.indicators.data.models.responses

import java.io.Serializable

/**
 * Only FieldId is required; the other three values default to null.
 */
data class FormulaValue(
    val FieldId: Int,
    val FieldValue: String? = null,
    val FieldName: String? = null,
    val OperatorType: Int? = null
): Serializable
