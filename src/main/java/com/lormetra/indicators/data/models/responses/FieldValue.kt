package com.lormetra.indicators.data.models.responses

/**
 * Value is held as a String regardless of the field's kind.
 */
data class FieldValue(
    val FieldId: Int,
    val Value: String,
)
