package com.lormetra.indicators.data.models.responses

/**
 * Property names serialize as JSON keys, so their casing must stay.
 */
data class AdditionalFieldCreationBody (
    val FieldValues: List<FieldValue>,
    val EntityId: Int,
    val EntityType: Int
)
