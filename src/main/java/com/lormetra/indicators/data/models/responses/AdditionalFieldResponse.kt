package com.lormetra.indicators.data.models.responses

/**
 * Equality and hashCode compare all five properties, including every entry of Options.
 */
data class AdditionalFieldResponse(
    val Id: Int,
    val EnName: String,
    val ArName: String,
    val FieldTypeId: Int,
    val Options: List<AdditionalFieldOption>
)
